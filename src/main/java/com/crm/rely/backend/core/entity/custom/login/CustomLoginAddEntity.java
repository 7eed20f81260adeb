/*
 * Seven unvalidated fields keyed by customId, including a Long type and Integer leverage and
 * loginStatus. Any of them may be null.
 */
package com.crm.rely.backend.core.entity.custom.login;

import lombok.Data;

@Data
public class CustomLoginAddEntity {
    private Long customId;
    private String platform;
    private Long type;
    private String groupCode;
    private Integer leverage;
    private String currency;
    private Integer loginStatus;
}
