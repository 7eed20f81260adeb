package com.crm.rely.backend.model.pojo.view;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class UserInfoView implements Serializable {
    private Long id;
    private String username;
    private String name;
    private String ibNo;
    private String email;
    private Long roleId;
    private String roleName;
    private String roleCode;
    private Long pid;
    private String stamp;
    private Long groupId;
    private Integer valid;
    private Integer ipLimit;
    private String limitIp;
    private String lang;
    private String lastIp;
    private Date lastTime;
    private String lastAddress;
    private Date addTime;
}
