/*
 * Lombok @Data holder for one salesId on a reportDate; unlike SalesPerformanceDto, its deposit
 * figures are Float and its counts are Integer rather than BigDecimal and Long.
 */
package com.crm.rely.backend.core.dto.sales;

import java.util.Date;
import lombok.Data;

@Data
public class SalesPerformanceInfoDto {
    private Long id;
    private Long salesId;
    private String salesNo;
    private String salesName;
    private Integer salesType;
    private String salesTypeName;
    private Date reportDate;
    private Float depositTarget;
    private Float depositAmount;
    private Float withdrawAmount;
    private Float worthDepositAmount;
    private Integer customTarget;
    private Integer addCustomNum;

    /**
     * Each call builds a fresh instance with all fields null.
     */
    public static SalesPerformanceInfoDto getInstance() {
        return new SalesPerformanceInfoDto();
    }
}
