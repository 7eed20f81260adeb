package com.crm.rely.backend.core.constant;

/**
 * The kind of caller a session belongs to, derived from the role code.
 */
public enum PrefixEnum {
    PREFIX_SYSTEM, PREFIX_ADMIN, PREFIX_SALE, PREFIX_FINANCE, PREFIX_MARKET, PREFIX_LEGAL_AFFAIRS, PREFIX_USER, PREFIX_CUSTOM;

    public String getCode() {
        return name();
    }
}
