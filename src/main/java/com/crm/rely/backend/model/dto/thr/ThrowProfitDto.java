/*
 * Throw profit setting: a Double rate and profit, a type code, a note, and add and modify times.
 */
package com.crm.rely.backend.model.dto.thr;

import java.util.Date;

import lombok.Data;

@Data
public class ThrowProfitDto {
    private Long id;
    private Double rate;
    private Double profit;
    private Integer type;
    private String note;
    private Date addTime;
    private Date modifyTime;
}
