/*
 * Blacklist add fields and constraints plus a required id.
 */
package com.crm.rely.backend.core.entity.system.blacklist;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysCustomBlacklistUpdateEntity extends SysCustomBlacklistAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
