/*
 * Wires role checking and CORS into Spring MVC. A RoleInterceptor, built from the Redis, user-role
 * and controller-aspect services, runs on every path except the union of the login and role
 * exclude lists. CORS accepts POST from any origin pattern with credentials.
 */
package com.crm.manager.configuration;

import com.crm.login.rely.backend.property.LoginConfigureProperty;
import com.crm.manager.interceptor.RoleInterceptor;
import com.crm.manager.property.RoleConfigureProperty;
import com.crm.manager.service.UserRoleService;
import com.crm.rely.backend.aspect.ControllerAop;
import com.crm.rely.backend.service.RedisService;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.web.servlet.config.annotation.CorsRegistry;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
@Order(3)
public class InterceptorRoleConfiguration implements WebMvcConfigurer {
    @Autowired
    LoginConfigureProperty loginConfigureProperty;
    @Autowired
    RoleConfigureProperty roleConfigureProperty;
    @Autowired
    private RedisService redisService;
    @Autowired
    private UserRoleService roleInfoService;
    @Autowired
    private ControllerAop controllerAop;


    @Bean
    RoleInterceptor loginInterceptor() {
        return new RoleInterceptor(redisService, roleInfoService, controllerAop);
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        List<String> stringList = new ArrayList<>();

        // Login exclusions are copied as they are; only the role list is filtered for null or
        // empty entries.
        for (String value : loginConfigureProperty.getExcludePathPatterns()) {
            stringList.add(value);
        }

        for (String value : roleConfigureProperty.getExcludePathPatterns()) {
            if (!Strings.isNullOrEmpty(value)) {
                stringList.add(value);
            }
        }

        // The array is sized to the list, so toArray fills it in place and the varargs
        // excludePathPatterns receives it directly.
        final String[] excludeList = new String[stringList.size()];
        stringList.toArray(excludeList);

        registry.addInterceptor(new RoleInterceptor(redisService, roleInfoService, controllerAop))
                .addPathPatterns("/**")
                .excludePathPatterns(excludeList);
    }

    @Override
    public void addCorsMappings(CorsRegistry registry) {
        // Spring only lets the "*" wildcard combine with allowCredentials(true) through
        // allowedOriginPatterns, not allowedOrigins. Only POST passes CORS checks, and preflight
        // answers may be cached for 3600 seconds.
        registry
                .addMapping("/**")
                .allowedOriginPatterns("*")
                .allowCredentials(true)
                .allowedMethods("POST")
                .maxAge(3600);
    }
}
