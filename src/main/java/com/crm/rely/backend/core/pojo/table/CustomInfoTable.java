/*
 * Holds a custom_info row with a customer's account, contact, status and verification fields;
 * CustomOperateRecordTable.build reads its getId and getCId to fill audit rows.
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
@Table(name = "custom_info")
public class CustomInfoTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * The explicit column name pins this field to c_id; Lombok names its accessors getCId and
     * setCId, which CustomOperateRecordTable.build calls.
     */
    @Column(name = "c_id")
    private Long CId;
    private Long agentId;
    private String email;
    private String password;
    private String firstName;
    private String lastName;
    private String middle;
    private String nameEn;
    private String phone;
    private String country;
    private String lang;
    private String identity;
    private String addressLine;
    private String sourceCode;
    /**
     * status, potentialStatus, applyRealStatus, hide, ibInvalid and authStatus are boxed Integers,
     * so an unset column reads back as null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer status;
    private Integer potentialStatus;
    private Integer applyRealStatus;
    private String approveDesc;
    private Integer hide;
    private Integer ibInvalid;
    private Integer authStatus;
    private String kycVerifyUrl;
    private String applicantId;
    private String addIp;
    private Date addTime;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
