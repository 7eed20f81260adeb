/*
 * A role id paired with changeNumber, an Integer amount of change.
 */
package com.crm.rely.backend.model.entity.user.role;

import lombok.Data;

@Data
public class UserRoleUpdateNumberEntity {
    private Long id;
    private Integer changeNumber;
}
