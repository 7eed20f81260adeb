/*
 * Holds one ip String and its add time.
 */
package com.crm.rely.backend.core.dto.system.ip;

import java.util.Date;

import lombok.Data;

@Data
public class SysIpLimitDto {
    private Long id;
    private String ip;
    private Date addTime;
}
