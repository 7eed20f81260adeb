/*
 * Title, lang and status filters over BasePageEntity paging. Because callSuper is true, equality
 * compares the inherited paging fields too.
 */
package com.crm.rely.backend.core.entity.web.activity.dollar;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WebActivityDollarSearchEntity extends BasePageEntity {
    private String title;
    private String lang;
    private Integer status;
}
