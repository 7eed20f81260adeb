/*
 * Binds the login.excludePathPatterns setting into a string array; with the setting absent the
 * array stays empty, never null.
 */
package com.crm.login.rely.backend.property;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * login.excludePathPatterns: the paths reached without a login.
 */
@Data
@Component
@ConfigurationProperties(prefix = "login")
public class LoginConfigureProperty {
    private String[] excludePathPatterns = new String[0];
}
