/*
 * Runtime-retained parameter marker that CurrentUserArgumentResolver looks for to inject the
 * current UserInfoEntity.
 */
package com.crm.manager.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface GetCurrentUserInfo { }
