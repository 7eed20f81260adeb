/*
 * Paged filter for push massage entries with the same four criteria, adding BasePageEntity's
 * paging fields.
 */
package com.crm.rely.backend.core.entity.system.push.massage;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysPushMassageSearchPageEntity extends BasePageEntity {
    private String title;
    private String lang;
    private Integer type;
    private Integer valid;
}
