/*
 * Lombok @Data row that tags one login on a platform with a note and the time it was added.
 */
package com.crm.rely.backend.core.dto.risk.bbi;

import java.util.Date;

import lombok.Data;

@Data
public class RiskBbiDto {
    private Long id;
    private String platform;
    private Long login;
    private String note;
    private Date addTime;
}
