/*
 * Entry for a customId holding beforeContent and afterContent strings, an integer type,
 * operateName and addTime.
 */
package com.crm.rely.backend.core.dto.custom.operate;

import lombok.Data;

import java.util.Date;

@Data
public class CustomOperateRecordDto {
    private Long id;
    private Long customId;
    private Integer type;
    private String beforeContent;
    private String afterContent;
    private String operateName;
    private Date addTime;
}
