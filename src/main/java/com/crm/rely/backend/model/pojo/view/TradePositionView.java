package com.crm.rely.backend.model.pojo.view;

import java.util.Date;
import lombok.Data;

@Data
public class TradePositionView {
    private Float commission;
    private Float storage;
    private Float profit;
    private Float tp;
    private Float sl;
    private Float openPrice;
    private Date openTime;
    private Float volume;
    private Integer cmd;
    private String symbol;
    private String platform;
    private Long login;
    private Long order;
}
