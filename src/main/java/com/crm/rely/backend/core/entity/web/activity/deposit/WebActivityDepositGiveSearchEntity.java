/*
 * Adds optional title, lang and status filters to BasePageEntity paging. equals and hashCode
 * include the inherited fields.
 */
package com.crm.rely.backend.core.entity.web.activity.deposit;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WebActivityDepositGiveSearchEntity extends BasePageEntity {
    private String title;
    private String lang;
    private Integer status;
}
