/*
 * Platform and groupName strings, both optional, with Lombok accessors.
 */
package com.crm.rely.backend.core.entity.custom.login;

import lombok.Data;

@Data
public class CustomLoginSearchLoginByGroupEntity {
    private String platform;
    private String groupName;
}
