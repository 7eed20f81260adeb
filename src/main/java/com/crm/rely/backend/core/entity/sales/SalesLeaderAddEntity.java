/*
 * Leader input with a required salesNo; send, ccEmail, bccEmail and the three IB-number lists
 * addIbNo, excludeIbNo and delIbNo arrive in the same request.
 */
package com.crm.rely.backend.core.entity.sales;

import java.util.Date;
import java.util.List;
import javax.validation.constraints.NotBlank;
import lombok.Data;

@Data
public class SalesLeaderAddEntity {
    @NotBlank(message = "sales_no_not_null")
    private String salesNo;
    private Integer send;
    private String ccEmail;
    private String bccEmail;
    private Date addTime;
    private List<String> addIbNo;
    private List<String> excludeIbNo;
    private List<String> delIbNo;
}
