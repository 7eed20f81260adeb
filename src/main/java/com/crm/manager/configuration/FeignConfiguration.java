/*
 * Adds headers to each outgoing Feign request, copying Access-Token and Language from the inbound
 * servlet request when one is bound to the current thread. Each call also gets a fresh UUID as
 * Feign-Token, and Redis stores that UUID mapped to the access token. When there is no inbound
 * token, the UUID doubles as the Access-Token.
 */
package com.crm.manager.configuration;

import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.service.RedisService;
import com.crm.rely.backend.util.UUIDUtil;
import com.google.common.base.Strings;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Configuration
public class FeignConfiguration implements RequestInterceptor {
    @Autowired
    private RedisService redisService;

    @Override
    public void apply(RequestTemplate requestTemplate) {
        // RequestContextHolder gives null when no web request is bound to the thread, such as a
        // call made from a scheduled task. Both headers then stay null.
        ServletRequestAttributes attributes = (ServletRequestAttributes)RequestContextHolder.getRequestAttributes();
        String token = null, language = null;
        if (null != attributes) {
            HttpServletRequest request = attributes.getRequest();
            token = request.getHeader("Access-Token");
            language = request.getHeader("Language");
        }
        String feignToken = UUIDUtil.getUUID();
        // Example: no inbound token and UUID "u" gives Access-Token "u" and Feign-Token "u", and
        // Redis stores u → u.
        if (Strings.isNullOrEmpty(token)) { token = feignToken; }

        requestTemplate.header("Access-Token", token);
        requestTemplate.header("Feign-Token", feignToken);
        requestTemplate.header("Language", language);

        try {
            // The lifetime argument evaluates to 300000. A failed save is printed and swallowed,
            // so the request still goes out, but its Feign-Token then has no Redis entry.
            redisService.saveObject(feignToken, token, 5 * 60 * 1000L);
        } catch (ServiceException e) { e.printStackTrace(); }
    }
}
