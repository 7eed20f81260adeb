/*
 * Entry for a customId with an integer status and addTime.
 */
package com.crm.rely.backend.core.dto.ib.apply;

import lombok.Data;

import java.util.Date;

@Data
public class AgentApplyDto {
    private Long id;
    private Long customId;
    private Integer status;
    private Date addTime;
}
