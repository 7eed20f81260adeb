package com.crm.manager.dto.export;

import lombok.Data;

import java.util.Date;

@Data
public class CustomListExportDto {
    private Long CID;
    private String name;
    private String email;
    private String phone;
    private String country;
    private String ibNo;
    private String PIBNO;
    private Integer status;
    private Date addTime;
}
