/*
 * Keeps a running total of balance operations per login in Redis, under a key made from a fixed
 * prefix and the login.
 */
package com.crm.manager.service.impl;

import com.crm.manager.service.DwService;
import com.crm.rely.backend.service.RedisService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * A login's running total of balance operations (deposits and withdrawals), kept in Redis.
 */
@Service
public class DwServiceImpl implements DwService {

    @Autowired
    private RedisService redisService;

    @Override
    public synchronized void updateLoginDw(Long login, Double dw) {
        // The read-add-write is serialized by synchronized on this service object. A null amount
        // adds 0 and a missing key starts from 0. Example: stored 100.0 and dw -30.0 save 70.0.
        redisService.save(key(login), getByLogin(login) + (dw == null ? 0 : dw));
    }

    @Override
    public Double getByLogin(Long login) {
        Double dw = redisService.getEntity(key(login), Double.class);
        return dw == null ? 0.0 : dw;
    }

    private String key(Long login) {
        return "THROW_LOGIN_DW_" + login;
    }
}
