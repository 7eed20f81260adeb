/*
 * Attaches a String permission to a cId, keyed by id; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class CardPermissionDto {
    private Long id;
    private Long cId;
    private String permission;
}
