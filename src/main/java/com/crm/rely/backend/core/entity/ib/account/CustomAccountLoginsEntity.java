/*
 * Pairs an account login with a platform string.
 */
package com.crm.rely.backend.core.entity.ib.account;

import lombok.Data;

@Data
public class CustomAccountLoginsEntity {
    private Long login;
    private String platform;
}
