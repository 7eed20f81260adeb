/*
 * Carries CardPermissionAddEntity's cId and permission plus a boxed Long id.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardPermissionUpdateEntity {
    private Long id;
    private Long cId;
    private String permission;
}
