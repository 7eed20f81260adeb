/*
 * Carries an Integer type tied to one Long login on a platform, plus add time.
 */
package com.crm.rely.backend.core.dto.risk.group.type;

import java.util.Date;

import lombok.Data;

@Data
public class RiskGroupTypeLoginDto {
    private Long id;
    private Integer type;
    private String platform;
    private Long login;
    private Date addTime;
}
