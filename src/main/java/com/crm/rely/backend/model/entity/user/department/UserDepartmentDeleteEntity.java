/*
 * Ids of the departments to delete; under bean validation the list must hold at least one id.
 */
package com.crm.rely.backend.model.entity.user.department;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

@Data
public class UserDepartmentDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
