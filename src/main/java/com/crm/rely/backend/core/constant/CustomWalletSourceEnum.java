package com.crm.rely.backend.core.constant;

/**
 * Who changed a custom's wallet balance.
 */
public enum CustomWalletSourceEnum {
    MANAGER
}
