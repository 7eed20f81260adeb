/*
 * Lombok @Data row for one entry: login, name, a BigDecimal percent, an Integer status and the
 * time it was added.
 */
package com.crm.rely.backend.core.dto.pamm;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class PammInfoDto {
    private Long id;
    private Long login;
    private String name;
    private BigDecimal percent;
    private Integer status;
    private Date addTime;
}
