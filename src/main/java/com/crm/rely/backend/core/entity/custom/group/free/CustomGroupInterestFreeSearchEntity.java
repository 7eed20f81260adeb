/*
 * Adds three optional string filters to BasePageEntity; without callSuper, equals and hashCode use
 * only these.
 */
package com.crm.rely.backend.core.entity.custom.group.free;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class CustomGroupInterestFreeSearchEntity extends BasePageEntity {
    private String platform;
    private String groupName;
    private String symbol;
}
