/*
 * Maps custom_login_delete_exclude, a login, platform and c_id entry with a remark and the adding
 * user and time.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.util.Date;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Entity
@Table(name = "custom_login_delete_exclude")
public class CustomLoginDeleteExcludeTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long login;
    private String platform;
    /**
     * Unlike the cId fields of the delete record and mark delete entities, this one names its
     * column explicitly as c_id.
     */
    @Column(name = "c_id")
    private Long CId;
    private String remark;
    private Date addTime;
    private Long addUser;
}
