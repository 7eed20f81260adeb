/*
 * Pairs a currency with a country; both are plain unvalidated strings.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class GlobalCurrenciesFieldListEntity {
    private String currency;
    private String country;
}
