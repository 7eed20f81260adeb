/*
 * Pairs a currency string with a boxed Integer enable that may be null.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class GlobalCurrenciesConfigEntity {
    private String currency;
    private Integer enable;
}
