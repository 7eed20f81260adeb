/*
 * Lombok @Data holder of four Integer counts: total, processing, completed and fail.
 */
package com.crm.rely.backend.core.dto.market;

import lombok.Data;

@Data
public class MarketEmailStatusNumberDto {
    private Integer total;
    private Integer processing;
    private Integer completed;
    private Integer fail;
}
