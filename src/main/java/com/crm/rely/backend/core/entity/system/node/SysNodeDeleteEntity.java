/*
 * Ids of nodes to delete. A null or empty list fails validation.
 */
package com.crm.rely.backend.core.entity.system.node;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

@Data
public class SysNodeDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
