/*
 * Trading login with platform, remark and type, joined with the owning customer's ids, name and
 * creation time.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

import java.util.Date;

@Data
public class CustomLoginActualSimulatevView {
    private Long id;
    private Long login;
    private String platform;
    private String remark;
    private Long customId;
    private Long cId;
    private String name;
    private Long type;
    private Date addTime;
}
