/*
 * Logs a login's oldGroup and newGroup on a platform, with the time added.
 */
package com.crm.rely.backend.core.dto.custom.login.group;

import lombok.Data;

import java.util.Date;

@Data
public class CustomLoginGroupHistoryDto {
    private Long id;
    private Long login;
    private String platform;
    private String oldGroup;
    private String newGroup;
    private Date addTime;
}
