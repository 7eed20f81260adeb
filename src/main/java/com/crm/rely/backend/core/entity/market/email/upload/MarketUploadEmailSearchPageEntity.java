/*
 * Paging search for uploaded email lists by name; equality includes the inherited paging fields.
 */
package com.crm.rely.backend.core.entity.market.email.upload;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MarketUploadEmailSearchPageEntity extends BasePageEntity {
    private String name;
}
