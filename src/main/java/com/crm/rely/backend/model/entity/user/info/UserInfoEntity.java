/*
 * A manager account with its role name and code, its prefix, its department, group and parent
 * links, and the IP, time and address of its current and previous login; because it is
 * Serializable, every field type must stay serializable too.
 */
package com.crm.rely.backend.model.entity.user.info;

import com.crm.rely.backend.core.constant.PrefixEnum;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class UserInfoEntity implements Serializable {
    private Long id;
    private String username;
    private String name;
    private String email;
    private Long roleId;
    private String roleName;
    private String roleCode;
    private PrefixEnum prefix;
    private Long departmentId;
    private Long groupId;
    private Long pid;
    private String stamp;
    private String ibNo;
    private Integer valid;
    private String lang;
    private String thisIp;
    private Date thisTime;
    private String thisAddress;
    private String lastIp;
    private Date lastTime;
    private String lastAddress;
}
