/*
 * Maps custom_login_group_history, a row per recorded group change of a login on a platform,
 * keeping the old and new group strings and when it was added.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Entity
@Table(name = "custom_login_group_history")
public class CustomLoginGroupHistoryTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long login;
    private String platform;
    /**
     * Both groups are plain strings with no relation, so a history row does not depend on any
     * group row.
     */
    private String oldGroup;
    private String newGroup;
    private Date addTime;
}
