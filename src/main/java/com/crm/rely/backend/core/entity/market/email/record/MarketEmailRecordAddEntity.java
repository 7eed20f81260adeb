/*
 * A send record tied to marketEmailId, holding name, user, subject, content, emailConfigId and the
 * add ip and time.
 */
package com.crm.rely.backend.core.entity.market.email.record;

import java.util.Date;

import lombok.Data;

@Data
public class MarketEmailRecordAddEntity {
    private Long marketEmailId;
    private String name;
    private String user;
    private String subject;
    private String content;
    private Long emailConfigId;
    private String addIp;
    private Date addTime;
}
