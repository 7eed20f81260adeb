/*
 * Basic-salary input for one sales person and ym, carrying salesId, salesNo and salesName
 * together; no field is validated.
 */
package com.crm.rely.backend.core.entity.sales;

import java.util.Date;
import lombok.Data;

@Data
public class SalesDpsBasicSalaryAddEntity {
    private Long salesId;
    private String salesNo;
    private String salesName;
    private String ym;
    private Float amount;
    private String remark;
    private Date addTime;
    private Long addUser;
}
