/*
 * Pages live-session records through BasePageEntity, filtering by title, lang, status and
 * instructorId. Equality includes the inherited fields.
 */
package com.crm.rely.backend.core.entity.web.live;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WebLiveInformationSearchListEntity extends BasePageEntity {
    private String title;
    private String lang;
    private Integer status;
    private Long instructorId;
}
