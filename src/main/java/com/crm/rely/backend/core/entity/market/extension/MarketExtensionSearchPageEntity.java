/*
 * Paging search for extensions by name; inherited paging fields are included in equality.
 */
package com.crm.rely.backend.core.entity.market.extension;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MarketExtensionSearchPageEntity extends BasePageEntity {
    private String name;
}
