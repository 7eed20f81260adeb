/*
 * Carries one ibNo string; Lombok generates getIbNo and setIbNo for it.
 */
package com.crm.rely.backend.core.entity.user.info;

import lombok.Data;

@Data
public class UserInfoIbSearchEntity {
    private String ibNo;
}
