/*
 * JPA entity for user_role_node: each row pairs one roleId with one nodeId and records who added
 * the link, from which IP and when.
 */
package com.crm.rely.backend.core.pojo.table;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
@Entity
@Table(name = "user_role_node")
public class UserRoleNodeTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long roleId;
    private Long nodeId;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
