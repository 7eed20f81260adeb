/*
 * Input for a marketing email campaign, where only name is checked as non-blank. It refers to an
 * email config, a template and an uploaded email list by id and holds a list of country strings.
 */
package com.crm.rely.backend.core.entity.market.email;

import java.util.Date;
import java.util.List;
import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class MarketEmailAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    private String subject;
    private String content;
    private Long emailConfigId;
    private Long templateId;
    private Long uploadEmailId;
    private List<String> countrys;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
