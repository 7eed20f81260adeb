/*
 * Records a login on a platform with its cId, a BigDecimal balance and deleteTime, with no remark
 * or status.
 */
package com.crm.rely.backend.core.dto.custom.login;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class CustomLoginDeleteDto {
    private Long id;
    private Long login;
    private String platform;
    private Long cId;
    private BigDecimal balance;
    private Date deleteTime;
}
