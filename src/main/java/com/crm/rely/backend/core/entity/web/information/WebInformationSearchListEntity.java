/*
 * Adds title, lang, status and type filters to BasePageEntity paging. Because callSuper is true,
 * equals and hashCode include the inherited fields.
 */
package com.crm.rely.backend.core.entity.web.information;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WebInformationSearchListEntity extends BasePageEntity {
    private String title;
    private String lang;
    private Integer status;
    private Integer type;
}
