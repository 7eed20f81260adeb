/*
 * Input for changing a department: under bean validation, id must be present and name must not be
 * blank, while subIndex and the modify fields may stay null.
 */
package com.crm.rely.backend.model.entity.user.department;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import java.util.Date;

import lombok.Data;

@Data
public class UserDepartmentUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotBlank(message = "name_not_null")
    private String name;
    private Integer subIndex;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
