/*
 * Query result row for a leverage change on a customer's trading login. It keeps both the old and
 * the new leverage, two status codes, an operation type, an approval note and audit fields.
 */
package com.crm.rely.backend.core.pojo.view;

import java.util.Date;

import lombok.Data;

@Data
public class AccountLeverageChangeView {
    private Long id;
    private Long customId;
    private Long login;
    private String platform;
    private String stamp;
    private Integer oldLeverage;
    private Integer newLeverage;
    private Integer status;
    private Integer leverageStatus;
    private Integer operationType;
    private String approveDesc;
    private Date addTime;
    private Date modifyTime;
    private Long modifyUser;
}
