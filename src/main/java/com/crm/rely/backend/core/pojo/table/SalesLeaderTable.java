/*
 * Maps a row of sales_leader: a leader's sales number with an Integer send flag, the CC and BCC
 * address strings and the time it was added; id is generated by the database on insert.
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
@Table(name = "sales_leader")
public class SalesLeaderTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String salesNo;
    private Integer send;
    private String ccEmail;
    private String bccEmail;
    private Date addTime;
}
