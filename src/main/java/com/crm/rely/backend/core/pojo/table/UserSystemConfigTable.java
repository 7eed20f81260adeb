package com.crm.rely.backend.core.pojo.table;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import java.io.Serializable;

import lombok.Data;

/**
 * Another system a manager can switch to: sysRequest is where the signed token request goes.
 */
@Data
@Entity
@Table(name = "user_system_config")
public class UserSystemConfigTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String sysCode;
    private String sysName;
    private String sysUrl;
    private String sysRequest;
    private String sysSecretKey;
    private Integer sysType;
    private Integer valid;
}
