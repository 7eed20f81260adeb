/*
 * Adds a CurrentUserArgumentResolver to Spring MVC's resolver list, so handlers can receive the
 * caller's UserInfoEntity through @GetCurrentUserInfo.
 */
package com.crm.manager.configuration;

import java.util.List;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 注册自定义的参数解析器
 */
@Configuration
public class WebConfig implements WebMvcConfigurer {
    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        // Created with new rather than injected, which is why the resolver fetches RedisService
        // itself.
        resolvers.add(new CurrentUserArgumentResolver());
    }
}
