package com.crm.login.rely.backend.controller;

import com.crm.rely.backend.service.RedisService;
import com.crm.rely.backend.util.AESUtil;
import com.crm.rely.backend.util.HttpServletRequestUtil;
import com.crm.rely.backend.util.UUIDUtil;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Keeps login sessions: a session key holds the login, a random Redis key leads to the session key, and the token
 * handed to the caller is AES of that random key joined with "!@#".
 */
public class BaseLoginController {
    @Autowired
    protected RedisService redisService;

    /**
     * Stores the login of the manager with this id (replacing an earlier session of the same manager).
     * @return the token the caller sends back as Access-Token
     */
    protected String saveLoginInfo(Long id, Object loginInfo) {
        String sessionKey = "LOGIN_INFO_MANAGER_" + id;
        String redisKey = UUIDUtil.getUUID();
        redisService.save(sessionKey, loginInfo, HttpServletRequestUtil.SESSION_MILLIS);
        redisService.save(redisKey, sessionKey, HttpServletRequestUtil.SESSION_MILLIS);
        return AESUtil.encrypt(redisKey + "!@#" + System.currentTimeMillis());
    }
}
