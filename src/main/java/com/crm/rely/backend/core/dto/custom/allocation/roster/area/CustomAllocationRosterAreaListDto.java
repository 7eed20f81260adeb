/*
 * Named area with a remark and a List of country strings. The equals method from @Data compares
 * that list element by element in order.
 */
package com.crm.rely.backend.core.dto.custom.allocation.roster.area;

import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class CustomAllocationRosterAreaListDto {
    private Long id;
    private String name;
    private List<String> country;
    private String remark;
    private Date addTime;
}
