/*
 * Pages upload batches through BasePageEntity with only a name filter. Equality includes the
 * inherited fields.
 */
package com.crm.rely.backend.core.entity.web.upload;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WebUploadCidSearchPageEntity extends BasePageEntity {
    private String name;
}
