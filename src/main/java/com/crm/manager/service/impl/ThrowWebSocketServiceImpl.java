package com.crm.manager.service.impl;

import com.crm.manager.service.ThrowWebSocketService;
import com.crm.manager.websocket.ThrowWebSocket;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.service.RedisService;
import com.crm.rely.backend.util.AESUtil;
import com.google.common.base.Strings;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The open throw websockets by what they listen to and the login token (uuid) that opened them.
 */
@Service
public class ThrowWebSocketServiceImpl implements ThrowWebSocketService {

    private final Map<String, Set<ThrowWebSocket>> sockets = new ConcurrentHashMap<>();

    @Autowired
    private RedisService redisService;

    /**
     * Only a token of a live login session may listen.
     */
    @Override
    public void addNewThrowSocket(ThrowWebSocket socket, String uuid, Integer tradeStatus) throws ServiceException {
        String decrypt = AESUtil.decrypt(uuid);
        if (Strings.isNullOrEmpty(decrypt) || Strings.isNullOrEmpty(redisService.getString(decrypt.split("!@#")[0]))) {
            throw ServiceException.exception("login_error");
        }
        sockets.computeIfAbsent(key(uuid, tradeStatus), k -> ConcurrentHashMap.newKeySet()).add(socket);
    }

    @Override
    public void removeThrowSocket(ThrowWebSocket socket, String uuid, Integer tradeStatus) throws ServiceException {
        Set<ThrowWebSocket> set = sockets.get(key(uuid, tradeStatus));
        if (set != null) {
            set.remove(socket);
        }
    }

    /**
     * Sends to the sockets of uuid, or with uuid null to every socket listening to tradeStatus; a socket that
     * can no longer take a message is dropped.
     */
    @Override
    public void sendMsg(String uuid, Integer tradeStatus, String msg) throws ServiceException {
        String prefix = uuid == null ? tradeStatus + ":" : key(uuid, tradeStatus);
        sockets.forEach((key, set) -> {
            if (uuid == null ? key.startsWith(prefix) : key.equals(prefix)) {
                set.removeIf(socket -> !send(socket, msg));
            }
        });
    }

    private boolean send(ThrowWebSocket socket, String msg) {
        try {
            return socket.sendMessage(msg);
        } catch (IOException e) {
            return false;
        }
    }

    private String key(String uuid, Integer tradeStatus) {
        return tradeStatus + ":" + uuid;
    }
}
