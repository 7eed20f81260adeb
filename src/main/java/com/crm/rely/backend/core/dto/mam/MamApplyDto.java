/*
 * Lombok @Data row of one application: customer id, login, name, a BigDecimal percent, an Integer
 * status, the approval description and the time it was added.
 */
package com.crm.rely.backend.core.dto.mam;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class MamApplyDto {
    private Long id;
    private Long customId;
    private Long login;
    private String name;
    /**
     * Lombok's equals uses BigDecimal.equals, which compares scale, so 1.0 and 1.00 make two rows
     * unequal.
     */
    private BigDecimal percent;
    private Integer status;
    private String approveDesc;
    private Date addTime;
}
