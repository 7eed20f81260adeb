/*
 * Maps a row of sales_performance_config, holding a salesperson's deposit target (Float) and
 * client target (Integer), together with who added and last modified the row and when.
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
@Table(name = "sales_performance_config")
public class SalesPerformanceConfigTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long salesId;
    private String salesNo;
    private String salesName;
    private Integer salesType;
    private Float depositTarget;
    private Integer customTarget;
    private Date addTime;
    private Long addUser;
    private Date modifyTime;
    private Long modifyUser;

    /**
     * Returns a new empty row on each call with every field null, so callers fill it in; id stays
     * null until the database assigns it on insert.
     */
    public static SalesPerformanceConfigTable getInstance() {
        return new SalesPerformanceConfigTable();
    }
}
