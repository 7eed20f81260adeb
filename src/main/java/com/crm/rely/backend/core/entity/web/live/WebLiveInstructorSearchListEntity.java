/*
 * Pages instructor records through BasePageEntity with name, lang and status filters. Equality
 * includes the inherited fields.
 */
package com.crm.rely.backend.core.entity.web.live;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WebLiveInstructorSearchListEntity extends BasePageEntity {
    private String name;
    private String lang;
    private Integer status;
}
