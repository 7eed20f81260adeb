/*
 * Holds a salesId's Float amount for a ym, with sales number and name, remark and add time.
 */
package com.crm.rely.backend.core.dto.sales;

import java.util.Date;
import lombok.Data;

@Data
public class SalesDpsBasicSalaryDto {
    private Long id;
    private Long salesId;
    private String salesNo;
    private String salesName;
    private String ym;
    private Float amount;
    private String remark;
    private Date addTime;
}
