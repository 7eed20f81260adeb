/*
 * Pairs an id with a userId; both are boxed Longs that may be null.
 */
package com.crm.rely.backend.core.entity.user.information;

import lombok.Data;

@Data
public class UserInformationReadEntity {
    private Long id;
    private Long userId;
}
