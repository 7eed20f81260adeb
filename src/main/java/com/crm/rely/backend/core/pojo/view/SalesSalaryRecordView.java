/*
 * One salary movement for a salesperson: a Float amount, record and operate type codes, a serial,
 * a status, a note, a remark and a time.
 */
package com.crm.rely.backend.core.pojo.view;

import java.util.Date;
import lombok.Data;

@Data
public class SalesSalaryRecordView {
    private Long id;
    private Long salesId;
    private String salesNo;
    private String salesName;
    private Float amount;
    private Integer recordType;
    private Integer operateType;
    private String serial;
    private Integer status;
    private String note;
    private String remark;
    private Date addTime;
}
