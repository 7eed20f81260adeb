package com.crm.rely.backend.model.constant;

/**
 * Whether a throw record opens or closes a position.
 */
public class ThrowConstants {
    public static final int THROW_ENTRY_OPEN = 0;
    public static final int THROW_ENTRY_CLOSE = 1;
}
