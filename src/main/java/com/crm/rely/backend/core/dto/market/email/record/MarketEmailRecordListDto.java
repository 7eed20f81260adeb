/*
 * Lombok @Data row for one sent-email record: its parent marketEmailId, the recipient name and
 * user, subject and content, the sending config and account, status, error code and message, the
 * send date and type, and a recordId.
 */
package com.crm.rely.backend.core.dto.market.email.record;

import java.util.Date;

import lombok.Data;

@Data
public class MarketEmailRecordListDto {
    private Long id;
    private Long marketEmailId;
    private String name;
    private String user;
    private String subject;
    private String content;
    private Long emailConfigId;
    private String fromAccount;
    private Integer status;
    /**
     * errorCode and errorMsg are plain Strings that stay null unless they are set.
     */
    private String errorCode;
    private String errorMsg;
    private Date sendDate;
    private Integer sendType;
    private Long recordId;
    private Date addTime;
}
