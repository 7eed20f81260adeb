/*
 * Row keyed by customId and cId, with integer type and status codes, content text and addTime.
 */
package com.crm.rely.backend.core.dto.custom.news;

import lombok.Data;

import java.util.Date;

@Data
public class CustomNewsSearchDto {
    private Long id;
    private Long customId;
    private Long cId;
    private Integer type;
    private String content;
    private Integer status;
    private Date addTime;
}
