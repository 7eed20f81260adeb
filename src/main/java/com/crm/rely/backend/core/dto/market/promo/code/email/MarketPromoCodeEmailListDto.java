/*
 * Lombok @Data row for one promo-code email job: name, subject, content, its email config and
 * upload list ids, Integer seniorSetting and expire values, a status and the time it was added.
 */
package com.crm.rely.backend.core.dto.market.promo.code.email;

import java.util.Date;

import lombok.Data;

@Data
public class MarketPromoCodeEmailListDto {
    private Long id;
    private String name;
    private String subject;
    private String content;
    private Long emailConfigId;
    private Long uploadEmailId;
    private Integer seniorSetting;
    private Integer expire;
    private Integer status;
    private Date addTime;
}
