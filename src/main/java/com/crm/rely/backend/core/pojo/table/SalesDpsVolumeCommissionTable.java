/*
 * Maps one row of sales_dps_volume_commission: a trade (ticket, symbol, volume, close time) of an
 * account login, stored with a salesperson's id and number, an ibNo, an amount and a ym value; the
 * database assigns id on insert.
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
@Table(name = "sales_dps_volume_commission")
public class SalesDpsVolumeCommissionTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long salesId;
    private String salesNo;
    private String ibNo;
    private Long login;
    private Integer groupType;
    private String symbol;
    private Long ticket;
    private Date closeTime;
    private Float volume;
    private Float amount;
    private String ym;
}
