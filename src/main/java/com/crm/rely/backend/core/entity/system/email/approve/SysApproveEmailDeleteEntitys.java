/*
 * NotEmpty rejects a null or empty id list with ids_not_null.
 */
package com.crm.rely.backend.core.entity.system.email.approve;

import lombok.Data;

import java.util.List;
import javax.validation.constraints.NotEmpty;

@Data
public class SysApproveEmailDeleteEntitys {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
