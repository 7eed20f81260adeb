/*
 * JPA entity for the account_leverage_change table, storing both oldLeverage and newLeverage for a
 * login on a platform along with status codes, an approval note and add and modify audit data.
 */
package com.crm.rely.backend.core.pojo.table;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "account_leverage_change")
public class AccountLeverageChangeTable implements Serializable {
    /**
     * The database fills this identity column on insert; an unsaved instance has a null id.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long customId;
    private Long login;
    private String platform;
    private String stamp;
    private Integer status;
    /**
     * Kept beside newLeverage so the row shows both values of the change.
     */
    private Integer oldLeverage;
    private Integer newLeverage;
    private Integer leverageStatus;
    private Integer operationType;
    private String approveDesc;
    private String addIp;
    private Date addTime;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
