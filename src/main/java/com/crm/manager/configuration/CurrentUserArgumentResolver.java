/*
 * Turns the Access-Token request header into the current user for controller parameters marked
 * @GetCurrentUserInfo. The header is AES-decrypted and split on "!@#". Its first part is a Redis
 * key whose value is a second key, and that second key holds the stored UserInfoEntity. Any failed
 * step yields null rather than an error, so the handler receives a null user. WebConfig registers
 * an instance of this class.
 */
package com.crm.manager.configuration;

import com.crm.rely.backend.configuration.ApplicationContextProvider;
import com.crm.rely.backend.model.entity.user.info.UserInfoEntity;
import com.crm.rely.backend.service.RedisService;
import com.crm.rely.backend.util.AESUtil;
import com.google.common.base.Strings;

import javax.servlet.http.HttpServletRequest;

import org.springframework.core.MethodParameter;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

@Component
public class CurrentUserArgumentResolver implements HandlerMethodArgumentResolver {
    /**
     * Both conditions must hold, so an annotated parameter of any other type is left to other
     * resolvers.
     */
    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        return parameter.hasParameterAnnotation(GetCurrentUserInfo.class) &&
                parameter.getParameterType().equals(UserInfoEntity.class);
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer, NativeWebRequest webRequest, WebDataBinderFactory binderFactory) {
        HttpServletRequest request = webRequest.getNativeRequest(HttpServletRequest.class);
        String token = request.getHeader("Access-Token");
        // A missing or empty header ends resolution with null.
        if (Strings.isNullOrEmpty(token)) { return null; }

        String decryptStr = AESUtil.decrypt(token);
        // A decryption result that is null or empty also yields null.
        if (Strings.isNullOrEmpty(decryptStr)) { return null; }

        // "!@#" has no regex metacharacters, so it splits literally. A decrypted value of exactly
        // "!@#" gives an empty array, because trailing empty strings are dropped, and the length
        // check below catches that.
        String[] tokenParts = decryptStr.split("!@#");
        if (tokenParts.length < 1) { return null; }

        String redisKey = tokenParts[0];
        // WebConfig creates this resolver with new, so nothing is injected into it; RedisService
        // is fetched from the application context on each call instead.
        RedisService redisService = ApplicationContextProvider.getBean(RedisService.class);
        // First lookup maps the token's first part to another key. An absent or empty value
        // returns null.
        String nowKey = redisService.getString(redisKey);
        if (Strings.isNullOrEmpty(nowKey)) { return null; }

        // Second lookup reads the user entity stored under the key found above.
        UserInfoEntity entity = redisService.getEntity(nowKey, UserInfoEntity.class);
        return entity;
    }
}
