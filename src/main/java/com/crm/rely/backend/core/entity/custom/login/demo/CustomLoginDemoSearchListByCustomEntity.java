/*
 * Optional customId, stamp and groupId lookup keys.
 */
package com.crm.rely.backend.core.entity.custom.login.demo;

import lombok.Data;

@Data
public class CustomLoginDemoSearchListByCustomEntity {
    private Long customId;
    private String stamp;
    private Long groupId;
}
