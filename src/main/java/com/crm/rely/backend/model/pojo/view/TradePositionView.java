package com.crm.rely.backend.model.pojo.view;

import java.util.Date;

import lombok.Data;

@Data
public class TradePositionView {
    private Long order;
    private Long login;
    private String symbol;
    private Integer cmd;
    private Integer volume;
    private Date openTime;
    private Double openPrice;
    private Double sl;
    private Double tp;
    private Double profit;
    private Double storage;
    private Double commission;
    private String platform;
}
