/*
 * Resolves the logged-in user from the Access-Token header through two Redis lookups, optionally
 * extending both entries, and reads the client address.
 */
package com.crm.rely.backend.util;

import com.crm.rely.backend.service.RedisService;
import com.google.common.base.Strings;

import javax.servlet.http.HttpServletRequest;

/**
 * Reads the caller's session: the Access-Token header is AES of a Redis key joined with "!@#"; that key leads to
 * the session key, which holds the login.
 */
public class HttpServletRequestUtil {
    public static final long SESSION_MILLIS = 2 * 60 * 60 * 1000L;

    public static <T> T getLoginInfo(Class<T> clazz, HttpServletRequest request, RedisService redisService, boolean refresh) {
        String token = request.getHeader("Access-Token");
        if (Strings.isNullOrEmpty(token)) {
            return null;
        }
        String decrypt = AESUtil.decrypt(token);
        if (Strings.isNullOrEmpty(decrypt)) {
            return null;
        }
        // The text before the first "!@#" is the Redis key; without the separator the whole text
        // is used.
        String redisKey = decrypt.split("!@#")[0];
        String sessionKey = redisService.getString(redisKey);
        if (Strings.isNullOrEmpty(sessionKey)) {
            return null;
        }
        T info = redisService.getEntity(sessionKey, clazz);
        // Only a found login is refreshed; both keys get SESSION_MILLIS, so neither outlives the
        // other.
        if (info != null && refresh) {
            redisService.expire(redisKey, SESSION_MILLIS);
            redisService.expire(sessionKey, SESSION_MILLIS);
        }
        return info;
    }

    public static String getIp(HttpServletRequest request) {
        String ip = request.getHeader("X-Forwarded-For");
        if (Strings.isNullOrEmpty(ip)) {
            return request.getRemoteAddr();
        }
        // Proxies append to X-Forwarded-For, so its first entry is the client: "client, proxy1"
        // gives "client".
        return ip.split(",")[0].trim();
    }
}
