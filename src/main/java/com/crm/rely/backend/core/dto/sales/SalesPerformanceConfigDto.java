/*
 * Holds a salesId's Float depositTarget and Integer customTarget, with its type code and name.
 */
package com.crm.rely.backend.core.dto.sales;

import java.util.Date;
import lombok.Data;

@Data
public class SalesPerformanceConfigDto {
    private Long id;
    private Long salesId;
    private String salesNo;
    private String salesName;
    private Integer salesType;
    private String salesTypeName;
    private Float depositTarget;
    private Integer customTarget;
    private Date addTime;

    /**
     * Returns a new empty instance on every call, the same as the no-argument constructor, not a
     * shared singleton.
     */
    public static SalesPerformanceConfigDto getInstance() {
        return new SalesPerformanceConfigDto();
    }
}
