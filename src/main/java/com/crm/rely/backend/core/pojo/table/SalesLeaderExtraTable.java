/*
 * Maps a row of sales_leader_extra that pairs a leaderSalesNo with another salesNo, with an
 * Integer type and the time the pair was added; id is generated by the database.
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
@Table(name = "sales_leader_extra")
public class SalesLeaderExtraTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String leaderSalesNo;
    private String salesNo;
    private Integer type;
    private Date addTime;
}
