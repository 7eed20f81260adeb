package com.crm.rely.backend.model.pojo.table;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class ThrowRulesTable {
    private Long id;
    private String name;
    private Long throwLogin;
    private String platform;
    private Integer cmd;
    private BigDecimal volumeRate;
    private String symbols;
    private String suffix;
    private String note;
    private Date addTime;
    private Long addUser;
    private String addIp;
    private Date modifyTime;
    private Long modifyUser;
    private String modifyIp;
}
