/*
 * Lombok @Data row for one entry of an upload, linked by uploadEmailId, with a name and an email.
 */
package com.crm.rely.backend.core.dto.market.upload.email.detail;

import java.util.Date;

import lombok.Data;

@Data
public class MarketUploadEmailDetailListDto {
    private Long id;
    private Long uploadEmailId;
    private String name;
    private String email;
    private Date addTime;
}
