/*
 * One ticket on a login and platform, with close time, amount and dwType, credited to a
 * salesperson and leader under a ym value.
 */
package com.crm.rely.backend.core.pojo.view;

import java.util.Date;
import lombok.Data;

@Data
public class SalesDwCommissionView {
    private Long id;
    private Long salesId;
    private String salesNo;
    private String salesLeaderNo;
    private Long login;
    private String platform;
    private Long ticket;
    private Date closeTime;
    private Float amount;
    private Integer dwType;
    private String ym;
}
