/*
 * Uses the same keys as CustomLoginDeleteDto (login, platform, cId) but holds a remark and addTime
 * instead of a balance.
 */
package com.crm.rely.backend.core.dto.custom.login;

import lombok.Data;

import java.util.Date;

@Data
public class CustomLoginDeleteExcludeListDto {
    private Long id;
    private Long login;
    private String platform;
    private Long cId;
    private String remark;
    private Date addTime;
}
