/*
 * Holds a sales entry with Integer type and send codes, cc and bcc email Strings and a salesDate
 * String.
 */
package com.crm.rely.backend.core.dto.sales;

import lombok.Data;

@Data
public class SalesLeaderListDto {
    private Long id;
    private String salesNo;
    private String salesName;
    private Integer type;
    private Integer send;
    private String ccEmail;
    private String bccEmail;
    private String salesDate;
}
