package com.crm.rely.backend.core.entity.chat.common;

/**
 * Chat open API user types; MANAGER is the only constant defined.
 */
public enum ChatOpenApiUserTypeEnum {
    MANAGER
}
