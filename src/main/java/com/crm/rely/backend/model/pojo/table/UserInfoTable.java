package com.crm.rely.backend.model.pojo.table;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
@Entity
@Table(name = "user_info")
public class UserInfoTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String username;
    private String password;
    private String email;
    private String name;
    private Long roleId;
    private Long pid;
    private String stamp;
    private Long groupId;
    private Integer userType;
    private Integer valid;
    private Integer ipLimit;
    private String limitIp;
    private String lang;
    private String ibNo;
    @Column(name = "c_id")
    private Long CId;
    private Integer salesType;
    private String salaryPlatform;
    private Long salaryLogin;
    private Float balance;
    private Long leaderId;
    private Long attachId;
    private String country;
    private Date entryDate;
    private Integer commissionApproval;
    private Integer hide;
    private BigDecimal salesShare;
    private String lastIp;
    private Date lastTime;
    private String lastAddress;
    private String addIp;
    private Date addTime;
    private Long addUser;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
