package com.crm.rely.backend.model.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * What a throw websocket listens to.
 */
@Getter
@AllArgsConstructor
public enum ThrowProfitSocketTypeEnum {
    THROW_PROFIT(1);

    private final Integer code;
}
