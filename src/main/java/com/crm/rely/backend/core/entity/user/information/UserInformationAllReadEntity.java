/*
 * Carries only a userId, unvalidated, with Lombok-generated accessors.
 */
package com.crm.rely.backend.core.entity.user.information;

import lombok.Data;

@Data
public class UserInformationAllReadEntity {
    private Long userId;
}
