package com.crm.rely.backend.core.entity.system.config;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import java.util.Date;

import lombok.Data;

/**
 * A change of a setting, allowed with the code last mailed to the manager (email is the manager's).
 */
@Data
public class SysConfigUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private String name;
    @NotBlank(message = "value_not_null")
    private String value;
    private String remark;
    private String email;
    private String emailCode;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
