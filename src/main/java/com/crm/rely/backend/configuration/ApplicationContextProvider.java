/*
 * Spring calls setApplicationContext when it creates this component, storing the context in a
 * static field that getBean queries by type for objects Spring does not manage; before that call
 * the field is null and getBean throws NullPointerException.
 */
package com.crm.rely.backend.configuration;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Hands beans to code that Spring does not create.
 */
@Component
public class ApplicationContextProvider implements ApplicationContextAware {
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    public static <T> T getBean(Class<T> clazz) {
        return context.getBean(clazz);
    }
}
