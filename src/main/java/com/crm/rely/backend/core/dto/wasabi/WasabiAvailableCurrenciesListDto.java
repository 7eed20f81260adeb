/*
 * Holds a currency and country with an Integer enable; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.wasabi;

import lombok.Data;

@Data
public class WasabiAvailableCurrenciesListDto {
    private Long id;
    private String currency;
    private String country;
    private Integer enable;
}
