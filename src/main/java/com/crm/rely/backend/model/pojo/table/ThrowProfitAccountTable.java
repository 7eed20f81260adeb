package com.crm.rely.backend.model.pojo.table;

import java.util.Date;

import lombok.Data;

@Data
public class ThrowProfitAccountTable {
    private Long id;
    private Long login;
    private String platform;
    private Double rate;
    private Integer status;
    private Integer delFlag;
    private Long tpId;
    private Long trId;
    private Double win;
    private Double loss;
    private Double profit;
    private Double balance;
    private Double equity;
    private Double credit;
    private Date addTime;
}
