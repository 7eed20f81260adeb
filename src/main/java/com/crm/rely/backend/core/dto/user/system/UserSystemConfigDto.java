/*
 * Serializable record of a sysCode, sysName, sysUrl and an Integer sysType; @Data adds accessors
 * and equality.
 */
package com.crm.rely.backend.core.dto.user.system;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserSystemConfigDto implements Serializable {
    private Long id;
    private String sysCode;
    private String sysName;
    private String sysUrl;
    private Integer sysType;
}
