/*
 * Throw profit data with rate, profit, type and note. It carries user, IP and time for both adding
 * and modifying.
 */
package com.crm.rely.backend.model.entity.thr;

import java.util.Date;

import lombok.Data;

@Data
public class ThrowProfitAddEntity {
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
