package com.crm.manager.dto.export;

import lombok.Data;

import java.util.Date;

@Data
public class CustomEmailSubscribeRecordExportDto {
    private Long cId;
    private String email;
    private Integer subscribe;
    private Date addTime;
}
