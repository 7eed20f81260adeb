/*
 * A change of a login's ibNo and group on a platform, holding old and new values, a remark, the
 * status, the approval remark, and who added and modified it.
 */
package com.crm.rely.backend.core.dto.account.belong;

import java.util.Date;

import lombok.Data;

@Data
public class AccountBelongChangeDto {
    private Long id;
    private Long login;
    private String platform;
    private String oldIbNo;
    private String newIbNo;
    private String oldGroup;
    private String newGroup;
    private String remark;
    private Integer status;
    private String approveDesc;
    private Date addTime;
    private Long addUser;
    private Date modifyTime;
    private Long modifyUser;
}
