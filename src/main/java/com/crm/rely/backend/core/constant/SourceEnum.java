package com.crm.rely.backend.core.constant;

/**
 * Where a call comes from.
 */
public enum SourceEnum {
    WEB;

    public String getCode() {
        return name();
    }
}
