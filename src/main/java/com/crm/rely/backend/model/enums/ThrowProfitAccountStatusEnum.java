package com.crm.rely.backend.model.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * States of an account a profit rule hit: not thrown yet, thrown.
 */
@Getter
@AllArgsConstructor
public enum ThrowProfitAccountStatusEnum {
    UNDO(0), THROWING(1);

    private final Integer code;
}
