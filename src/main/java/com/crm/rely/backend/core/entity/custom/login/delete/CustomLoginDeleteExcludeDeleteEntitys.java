/*
 * Id list that @NotEmpty requires to hold at least one element, reporting ids_not_null otherwise.
 */
package com.crm.rely.backend.core.entity.custom.login.delete;

import lombok.Data;

import java.util.List;
import javax.validation.constraints.NotEmpty;

@Data
public class CustomLoginDeleteExcludeDeleteEntitys {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
