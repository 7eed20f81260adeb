/*
 * JPA entity for the agent_custom_exclude table, pairing cId with an ibNo, with a remark and the
 * IP, time and user of adding and of the last change.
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
@Table(name = "agent_custom_exclude")
public class AgentCustomExcludeTable {
    /**
     * Generated by the database's identity column on insert, null on an unsaved instance.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long cId;
    private String ibNo;
    private String remark;
    private String addIp;
    private Date addTime;
    private Long addUser;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
