/*
 * Holds an id, two Integer statuses, approveDesc and the modify fields, none of them validated.
 */
package com.crm.rely.backend.core.entity.custom.info;

import lombok.Data;

import java.util.Date;

@Data
public class CustomApproveEntity {
    private Long id;
    private Integer status;
    private Integer applyRealStatus;
    private String approveDesc;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
