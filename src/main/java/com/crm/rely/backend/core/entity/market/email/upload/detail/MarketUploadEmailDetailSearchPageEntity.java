/*
 * Paging search for detail rows inside one uploaded list by uploadEmailId and email; equality
 * includes inherited paging fields.
 */
package com.crm.rely.backend.core.entity.market.email.upload.detail;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MarketUploadEmailDetailSearchPageEntity extends BasePageEntity {
    private Long uploadEmailId;
    private String email;
}
