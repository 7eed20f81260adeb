/*
 * Carries one sysCode string with a Lombok-generated getter, setter and toString.
 */
package com.crm.rely.backend.core.entity.user.system;

import lombok.Data;

@Data
public class UserSystemConfigEntity {
    private String sysCode;
}
