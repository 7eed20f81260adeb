/*
 * Lombok @Data row for one entry: customer id, login, name, a BigDecimal percent, a status and the
 * time it was added.
 */
package com.crm.rely.backend.core.dto.mam;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class MamListDto {
    private Long id;
    private Long customId;
    private Long login;
    private String name;
    /**
     * BigDecimal keeps its scale, and Lombok's equals treats 5.0 and 5.00 as different values.
     */
    private BigDecimal percent;
    private Integer status;
    private Date addTime;
}
