/*
 * Holds a single platform string with no validation, so it may be null.
 */
package com.crm.rely.backend.core.entity.custom.group;

import lombok.Data;

@Data
public class CustomGroupPlatformListEntity {
    private String platform;
}
