/*
 * Holds content text with the customId and userId it belongs to, and addTime.
 */
package com.crm.rely.backend.core.dto.custom.remark;

import lombok.Data;

import java.util.Date;

@Data
public class CustomRemarkSearchListDto {
    private Long id;
    private Long customId;
    private Long userId;
    private String content;
    private Date addTime;
}
