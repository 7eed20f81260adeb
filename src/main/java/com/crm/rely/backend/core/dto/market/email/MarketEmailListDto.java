/*
 * Lombok @Data row for one email job: name, subject, content, the ids of its email config,
 * template and upload list, a list of country strings, a status and the time it was added.
 */
package com.crm.rely.backend.core.dto.market.email;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class MarketEmailListDto {
    private Long id;
    private String name;
    private String subject;
    private String content;
    private Long emailConfigId;
    private Long templateId;
    private Long uploadEmailId;
    /**
     * Lombok's setter stores the list reference it is given, so later changes to the caller's list
     * show through here.
     */
    private List<String> countrys;
    private Integer status;
    private Date addTime;
}
