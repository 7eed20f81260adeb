/*
 * NotEmpty rejects a null or empty id list with ids_not_null.
 */
package com.crm.rely.backend.core.entity.system.action;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

@Data
public class SysActionDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
