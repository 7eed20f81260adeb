/*
 * Request to add an IP entry. The ip must be non-blank but has no format check, and the add audit
 * fields are unconstrained.
 */
package com.crm.rely.backend.core.entity.system.ip;

import javax.validation.constraints.NotBlank;

import java.util.Date;

import lombok.Data;

@Data
public class SysIpLimitAddEntity {
    @NotBlank(message = "ip_not_null")
    private String ip;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
