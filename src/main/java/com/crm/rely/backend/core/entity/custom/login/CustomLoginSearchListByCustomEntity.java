/*
 * Four optional lookup keys: customId, cId, stamp and groupId.
 */
package com.crm.rely.backend.core.entity.custom.login;

import lombok.Data;

@Data
public class CustomLoginSearchListByCustomEntity {
    private Long customId;
    private Long cId;
    private String stamp;
    private Long groupId;
}
