package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The login types an agent's clients may open for one commission point and hide setting; loginTypes is comma-joined.
 */
@Data
@Entity
@Table(name = "sys_agent_login_type")
public class SysAgentLoginTypeTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long agentId;
    private Integer comPoint;
    private Integer hide;
    private String loginTypes;
}
