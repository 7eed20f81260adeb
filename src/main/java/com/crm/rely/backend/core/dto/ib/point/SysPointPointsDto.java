/*
 * Holds a list of BigDecimal point values, and Lombok's equals compares them element by element,
 * in order.
 */
package com.crm.rely.backend.core.dto.ib.point;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class SysPointPointsDto {
    private List<BigDecimal> points;
}
