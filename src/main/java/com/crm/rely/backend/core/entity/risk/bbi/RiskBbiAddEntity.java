/*
 * Input for adding a Bbi entry with platform, login and note.
 */
package com.crm.rely.backend.core.entity.risk.bbi;

import lombok.Data;

@Data
public class RiskBbiAddEntity {
    private String platform;
    private Long login;
    private String note;
}
