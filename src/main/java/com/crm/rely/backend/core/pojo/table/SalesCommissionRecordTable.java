/*
 * Maps sales_commission_record, holding for one sales id, number and ym several Float averages and
 * volumes alongside four amount fields; getInstance returns a fresh row.
 */
package com.crm.rely.backend.core.pojo.table;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import lombok.Data;

@Data
@Entity
@Table(name = "sales_commission_record")
public class SalesCommissionRecordTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long salesId;
    private String salesNo;
    private Integer salesType;
    private String salesLeaderNo;
    private String ym;
    private Float salaryDwAvg;
    /**
     * salaryAmount, kpiAmount, personalVolumeAmount and teamVolumeAmount start at 0f on a new
     * instance while the other Floats start null, so code can add to an amount without a null
     * check; rows loaded from the table take the stored value instead, which may be null.
     */
    private Float salaryAmount = 0f;
    private Float personalKpiDwAvg;
    private Float teamKpiDw;
    private Float kpiAmount = 0f;
    private Float personalVolume;
    private Float personalVolumeAmount = 0f;
    private Float teamVolume;
    private Float teamVolumeAmount = 0f;

    /**
     * Same as the no-argument constructor: a new instance with only the four amount fields at
     * zero.
     */
    public static SalesCommissionRecordTable getInstance() {
        return new SalesCommissionRecordTable();
    }
}
