/*
 * JPA entity for user_role_qa that pairs a question id with a role id, together with a user id, an
 * IP and a time.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A role that may read a question.
 */
@Data
@Entity
@Table(name = "user_role_qa")
public class UserRoleQaTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long qaId;
    private Long roleId;
    private Long userId;
    /**
     * Named ip and time here, where the role tables use addIp and addTime.
     */
    private String ip;
    private Date time;
}
