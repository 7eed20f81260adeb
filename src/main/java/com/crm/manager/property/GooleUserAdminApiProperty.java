package com.crm.manager.property;

import lombok.Data;

/**
 * The GOOGLE_USER_ADMIN_API_PROPERTY setting: the service account's e-mail and key, and the admin it acts for.
 */
@Data
public class GooleUserAdminApiProperty {
    private String adminEmail;
    private String clientEmail;
    private String privateKey;
}
