/*
 * Targets a record by id with a new password. @NotBlank rejects a null, empty or whitespace-only
 * password, while modifyIp, modifyTime and modifyUser carry no constraint.
 */
package com.crm.rely.backend.core.entity.custom.info;

import lombok.Data;

import java.util.Date;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class CustomUpdatePasswordByManagerEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotBlank(message = "password_not_null")
    private String password;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
