/*
 * Holds a mail server entry: name, host, Integer port, account, and Integer sslValid and valid
 * codes.
 */
package com.crm.rely.backend.core.dto.system.email.config;

import lombok.Data;


@Data
public class SysEmailConfigSearchDto {
    private Long id;
    private String name;
    private String host;
    private Integer port;
    private String account;
    private Integer sslValid;
    private Integer valid;
}
