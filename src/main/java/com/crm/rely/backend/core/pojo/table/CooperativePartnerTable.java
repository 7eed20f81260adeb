/*
 * JPA entity for the cooperative_partner table, holding a type code, contact details, country,
 * company and remark, then a status with its approval remark, time and user, and audit fields for
 * adding and modifying.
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
@Table(name = "cooperative_partner")
public class CooperativePartnerTable {
    /**
     * The database assigns this identity value on insert, so it is null until the entity is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Integer type;
    private String name;
    private String email;
    private String phone;
    private String country;
    private String company;
    private String remark;
    private Integer status;
    private String approveRemark;
    private Date approveTime;
    private Long approveUser;
    private Date addTime;
    private Long addUser;
    private Date modifyTime;
    private Long modifyUser;
}
