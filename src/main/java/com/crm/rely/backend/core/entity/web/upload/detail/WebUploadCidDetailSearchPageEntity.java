/*
 * Filters detail rows by uploadCidId, cId and name over BasePageEntity paging. Because callSuper
 * is true, equals and hashCode include the inherited fields.
 */
package com.crm.rely.backend.core.entity.web.upload.detail;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WebUploadCidDetailSearchPageEntity extends BasePageEntity {
    private Long uploadCidId;
    private Long cId;
    private String name;
}
