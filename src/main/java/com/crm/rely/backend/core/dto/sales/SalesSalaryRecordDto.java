/*
 * Lombok @Data holder for one salary record: Float amount, recordType and operateType codes each
 * paired with a name String, a serial, Integer status, note, remark and add time.
 */
package com.crm.rely.backend.core.dto.sales;

import java.util.Date;
import lombok.Data;

@Data
public class SalesSalaryRecordDto {
    private Long id;
    private Long salesId;
    private String salesNo;
    private String salesName;
    private Float amount;
    private Integer recordType;
    private String recordTypeName;
    private Integer operateType;
    private String operateTypeName;
    private String serial;
    private Integer status;
    private String note;
    private String remark;
    private Date addTime;
}
