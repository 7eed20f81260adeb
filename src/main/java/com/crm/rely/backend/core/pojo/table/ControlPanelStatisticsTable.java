/*
 * JPA entity for the control_panel_statistics table: figures for a date covering deposit and
 * withdrawal amounts, net deposit, counts of added customs and logins, and volume.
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
@Table(name = "control_panel_statistics")
public class ControlPanelStatisticsTable {
    /**
     * Assigned by the database's identity column on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Date date;
    private Float depositAmount;
    private Float withdrawAmount;
    /**
     * Stored as its own column; nothing here derives it from depositAmount and withdrawAmount, so
     * code that writes one must set the others consistently.
     */
    private Float netDeposit;
    private Integer addCustomNum;
    private Integer addLoginNum;
    private Float volume;
}
