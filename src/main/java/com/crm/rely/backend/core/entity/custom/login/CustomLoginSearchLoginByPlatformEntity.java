/*
 * One optional platform string with Lombok-generated accessors.
 */
package com.crm.rely.backend.core.entity.custom.login;

import lombok.Data;

@Data
public class CustomLoginSearchLoginByPlatformEntity {
    private String platform;
}
