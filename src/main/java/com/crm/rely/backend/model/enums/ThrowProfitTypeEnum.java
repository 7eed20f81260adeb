package com.crm.rely.backend.model.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Whether a profit rule watches winning or losing accounts.
 */
@Getter
@AllArgsConstructor
public enum ThrowProfitTypeEnum {
    PROFIT(1), LOSS(2);

    private final Integer code;
}
