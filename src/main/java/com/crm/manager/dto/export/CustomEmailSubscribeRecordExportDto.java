package com.crm.manager.dto.export;

import lombok.Data;

import java.util.Date;

@Data
public class CustomEmailSubscribeRecordExportDto {
    /**
     * Named as its bean property (getCId: CId), which the Excel writer looks the column's value up by.
     */
    private Long CId;
    private String email;
    private Integer subscribe;
    private Date addTime;
}
