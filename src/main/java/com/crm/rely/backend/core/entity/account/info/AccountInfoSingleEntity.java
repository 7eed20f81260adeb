/*
 * Identifies one account by login, stamp and groupId.
 */
package com.crm.rely.backend.core.entity.account.info;

import lombok.Data;

@Data
public class AccountInfoSingleEntity {
    private Long login;
    private String stamp;
    private Long groupId;
}
