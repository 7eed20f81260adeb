/*
 * Lombok @Data row for one uploaded email file: a name, the file name, an Integer number and the
 * time it was added.
 */
package com.crm.rely.backend.core.dto.market.upload.email;

import java.util.Date;

import lombok.Data;

@Data
public class MarketUploadEmailListDto {
    private Long id;
    private String name;
    private String fileName;
    private Integer number;
    private Date addTime;
}
