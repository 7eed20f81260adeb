package com.crm.rely.backend.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Sealed login names, kept in Redis under BLACK_LIST: and the prefixed login name.
 */
@Service
public class BlackListLoginService {
    private static final String KEY = "BLACK_LIST:";

    @Autowired
    private RedisService redisService;

    public boolean checkSeal(String loginName) {
        return redisService.hasKey(KEY + loginName);
    }

    public void removeFromList(String loginName, String prefix) {
        redisService.remove(KEY + loginName);
    }
}
