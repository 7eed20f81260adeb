/*
 * Input for adding a department: name must not be blank under bean validation, while subIndex and
 * the add fields may stay null.
 */
package com.crm.rely.backend.model.entity.user.department;

import javax.validation.constraints.NotBlank;

import java.util.Date;

import lombok.Data;

@Data
public class UserDepartmentAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    private Integer subIndex;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
