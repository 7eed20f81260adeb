/*
 * Paged search of deposit give records by cId, login and status. The inherited page counts in
 * equality.
 */
package com.crm.rely.backend.core.entity.custom.activity.deposit;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomActivityDepositGiveSearchEntity extends BasePageEntity {
    private Long cId;
    private Long login;
    private Integer status;
}
