/*
 * Approval entry for a customId: status code, approveDesc text, approveUser id with
 * approveUserName, and approveTime.
 */
package com.crm.rely.backend.core.dto.custom.approve;

import lombok.Data;

import java.util.Date;

@Data
public class CustomApproveDto {
    private Long id;
    private Long customId;
    private Integer status;
    private String approveDesc;
    private Long approveUser;
    private String approveUserName;
    private Date approveTime;
}
