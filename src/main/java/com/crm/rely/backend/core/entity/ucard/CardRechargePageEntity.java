/*
 * Adds cId, cardNo and a String status to BasePageEntity; callSuper = true makes equals and
 * hashCode also call the superclass's versions.
 */
package com.crm.rely.backend.core.entity.ucard;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CardRechargePageEntity extends BasePageEntity {
    private Long cId;
    private String cardNo;
    private String status;
}
