/*
 * Maps sales_dps_dw, a row for one ticket on a login and platform attributed to a sales id and
 * number, with its close time, Float amount, dwType and ym.
 */
package com.crm.rely.backend.core.pojo.table;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import lombok.Data;

@Data
@Entity
@Table(name = "sales_dps_dw")
public class SalesDpsDwTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long salesId;
    private String salesNo;
    private Long login;
    private String platform;
    private Long ticket;
    private Date closeTime;
    private Float amount;
    private Integer dwType;
    /**
     * Stored alongside closeTime rather than derived from it, so the two agree only if the code
     * writing them keeps them so.
     */
    private String ym;
}
