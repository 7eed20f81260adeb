/*
 * Supplies the chat open API configuration entity, reporting failure through ServiceException
 * rather than a generic Exception.
 */
package com.crm.manager.service.chat;

import com.crm.rely.backend.core.entity.chat.common.ChatOpenApiConfigEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface ChatOpenApiConfigService {

    /**
     * 获取聊天开放接口配置。
     */
    ChatOpenApiConfigEntity getConfig() throws ServiceException;
}
