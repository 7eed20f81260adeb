package com.crm.rely.backend.core.pojo.table;

import java.util.Date;

import lombok.Data;

/**
 * A mail's record at the email service, as its callback messages carry it.
 */
@Data
public class SysEmailRecordTable {
    private Long id;
    private String note;
    private Long emailConfigId;
    private String fromAccount;
    private Integer status;
    private Integer sendType;
    private String errorCode;
    private String errorMsg;
    private Date sendDate;
}
