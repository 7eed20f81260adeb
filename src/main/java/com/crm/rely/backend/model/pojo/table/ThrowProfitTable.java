package com.crm.rely.backend.model.pojo.table;

import java.util.Date;

import lombok.Data;

@Data
public class ThrowProfitTable {
    private Long id;
    private Double rate;
    private Double profit;
    private Integer type;
    private String note;
    private Date addTime;
    private Long addUser;
    private String addIp;
    private Date modifyTime;
    private Long modifyUser;
    private String modifyIp;
}
