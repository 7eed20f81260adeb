/*
 * Looks up the caller's address by delegating to HttpServletRequestUtil.getIp, optionally using
 * the request bound to the current thread.
 */
package com.crm.rely.backend.util;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The caller's address, from the given request or the one being served.
 */
public class GetIpAndMac {

    public static String getIp() {
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        // Outside a request-bound thread there are no attributes, so the answer is null.
        return attributes == null ? null : getIp(attributes.getRequest());
    }

    public static String getIp(HttpServletRequest request) {
        return HttpServletRequestUtil.getIp(request);
    }
}
