/*
 * Shared field set for email configuration requests. Name, host and account must be non-blank and
 * port non-null, while id, password, sslValid and valid may be null.
 */
package com.crm.rely.backend.core.entity.system.email.config;

import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class SysEmailConfigBaseUpdateEntity {
    private Long id;
    @NotBlank(message = "name_not_null")
    private String name;
    @NotBlank(message = "host_not_null")
    private String host;
    @NotNull(message = "port_not_null")
    private Integer port;
    @NotBlank(message = "account_not_null")
    private String account;
    /**
     * There is no constraint here, so a null or empty password passes validation.
     */
    private String password;
    private Integer sslValid;
    private Integer valid;
}
