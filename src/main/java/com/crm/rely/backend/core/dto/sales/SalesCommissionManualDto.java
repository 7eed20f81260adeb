/*
 * Lombok @Data holder for a manual entry against a salesId and salesNo, with ym, Integer
 * salaryType, Float amount, remark and add time.
 */
package com.crm.rely.backend.core.dto.sales;

import java.util.Date;
import lombok.Data;

@Data
public class SalesCommissionManualDto {
    private Long id;
    private Long salesId;
    private String salesNo;
    private String ym;
    private Integer salaryType;
    private Float amount;
    private String remark;
    private Date addTime;
}
