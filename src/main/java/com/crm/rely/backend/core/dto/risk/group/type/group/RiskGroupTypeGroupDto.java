/*
 * Carries an Integer type tied to a group code on a platform, plus add time.
 */
package com.crm.rely.backend.core.dto.risk.group.type.group;

import java.util.Date;

import lombok.Data;

@Data
public class RiskGroupTypeGroupDto {
    private Long id;
    private Integer type;
    private String platform;
    private String groupCode;
    private Date addTime;
}
