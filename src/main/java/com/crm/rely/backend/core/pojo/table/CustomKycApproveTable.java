/*
 * Maps custom_kyc_approve, a row tied to a customer id and an external user id that carries the
 * verify type and mode, a bank id, a status, approval text, the approver and audit fields.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Entity
@Table(name = "custom_kyc_approve")
public class CustomKycApproveTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long customId;
    private String externalUserId;
    private Integer verifyType;
    private Integer verifyMode;
    private Long bankId;
    private Integer status;
    private String approveDesc;
    private Long approveUser;
    /**
     * approveTime is kept apart from addTime and modifyTime, so a row can exist with no approval
     * time set.
     */
    private Date approveTime;
    private Date addTime;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
