/*
 * Links a login to an ibNo, with note and add and modify timestamps.
 */
package com.crm.rely.backend.core.dto.sys;

import lombok.Data;

import java.util.Date;

@Data
public class SysSalesLoginDto {
    private Long id;
    private Long login;
    private String ibNo;
    private String note;
    private Date addTime;
    private Date modifyTime;
}
