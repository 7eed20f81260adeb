/*
 * JPA entity for the agent_balance_record table: one entry for an agentId with a type code, an
 * amount, a balanceType code, a comment and the time it was added.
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
@Table(name = "agent_balance_record")
public class AgentBalanceRecordTable {
    /**
     * The database fills this identity column on insert, so new records carry a null id until
     * saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long agentId;
    private Integer type;
    private Float amount;
    private Integer balanceType;
    private String comment;
    private Date addTime;
}
