/*
 * Requires a non-blank name and a non-empty country list when validated; the other fields are
 * unconstrained.
 */
package com.crm.rely.backend.core.entity.custom.allocation.roster.area;

import lombok.Data;

import java.util.Date;
import java.util.List;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

@Data
public class CustomAllocationRosterAreaAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    /**
     * Only the list size is checked, so blank country strings inside it still pass.
     */
    @NotEmpty(message = "parameter_error")
    private List<String> country;
    private String remark;
    private Date addTime;
    private Long addUser;
}
