/*
 * Loads the chat open-API settings from a Redis cache, falling back to the repository row with
 * code CHAT_CONFIG and caching that row on a miss, then AES-decrypts its value and parses the JSON
 * into the config entity. The cache holds the still-encrypted row, so every call decrypts again.
 */
package com.crm.manager.service.impl.chat;

import com.alibaba.fastjson.JSON;
import com.crm.manager.dao.repository.chat.ChatOpenApiConfigRepository;
import com.crm.manager.service.chat.ChatOpenApiConfigService;
import com.crm.rely.backend.core.entity.chat.common.ChatOpenApiConfigEntity;
import com.crm.rely.backend.core.pojo.table.ChatOpenApiConfigTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.service.RedisService;
import com.crm.rely.backend.util.AESUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 聊天开放接口配置服务实现。
 */
@Service
public class ChatOpenApiConfigServiceImpl implements ChatOpenApiConfigService {

    @Autowired
    private ChatOpenApiConfigRepository configRepository;

    @Autowired
    private RedisService redisService;

    @Override
    public ChatOpenApiConfigEntity getConfig() throws ServiceException {
        String key = "chat:open-api:config:CHAT_CONFIG";
        ChatOpenApiConfigTable configTable = redisService.getEntity(key, ChatOpenApiConfigTable.class);
        // On a cache miss the database is read; if no row exists, info_not_found is thrown and
        // nothing is written to the cache.
        if (configTable == null) {
            configTable = configRepository.getByCode("CHAT_CONFIG");
            if (configTable == null) {
                throw ServiceException.exception("info_not_found");
            }
            redisService.save(key, configTable);
        }
        // Any decryption or JSON parsing failure is reported as system_error, and the original
        // exception is not attached.
        try {
            String decryptValue = AESUtil.decrypt(configTable.getValue());
            return JSON.parseObject(decryptValue, ChatOpenApiConfigEntity.class);
        } catch (Exception e) {
            throw ServiceException.exception("system_error");
        }
    }
}
