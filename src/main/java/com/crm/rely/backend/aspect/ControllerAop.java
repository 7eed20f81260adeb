/*
 * Around every method of a class annotated @RestController, it reads the current request, gets the
 * caller's IP and logged-in user through HttpServletRequestUtil and RedisService, and writes them
 * with one shared timestamp into fields of each project argument before the controller runs.
 * Stamping never overwrites a value the caller already sent, because only null fields are set. As
 * a RestControllerAdvice, the same class turns thrown exceptions into BaseResultDto replies. Login
 * failures get code 401 with a prefixed key. Every other exception gets code 500, with the
 * exception's message, the first validation message or a fixed key.
 */
package com.crm.rely.backend.aspect;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.exception.LoginException;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.entity.user.info.UserInfoEntity;
import com.crm.rely.backend.service.RedisService;
import com.crm.rely.backend.util.HttpServletRequestUtil;

import java.lang.reflect.Field;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.validation.BindException;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Stamps request bodies with who sent them, from where and when, and answers every exception of a controller or an
 * interceptor as a BaseResultDto error.
 */
@Slf4j
@Aspect
@RestControllerAdvice
public class ControllerAop {
    /**
     * Only passed on to HttpServletRequestUtil.getLoginInfo so the login session can be looked up.
     */
    @Autowired
    private RedisService redisService;

    @Around("@within(org.springframework.web.bind.annotation.RestController)")
    public Object stamp(ProceedingJoinPoint point) throws Throwable {
        // Null when the thread has no bound request; then nothing is stamped, but the call still
        // proceeds.
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (attributes != null) {
            HttpServletRequest request = attributes.getRequest();
            String ip = HttpServletRequestUtil.getIp(request);
            // No session yields null and so a null userId; fill ignores null values, so addUser
            // and modifyUser stay as sent.
            UserInfoEntity user = HttpServletRequestUtil.getLoginInfo(UserInfoEntity.class, request, redisService, false);
            Long userId = user == null ? null : user.getId();
            // One Date serves all fields and arguments, so time, addTime and modifyTime of one
            // call are equal.
            Date now = new Date();
            for (Object arg : point.getArgs()) {
                // Only instances of classes whose names start with com.crm are stamped; Strings,
                // numbers and framework objects pass untouched.
                if (arg == null || !arg.getClass().getName().startsWith("com.crm")) {
                    continue;
                }
                // Both add and modify fields are offered; a field that already holds a value, such
                // as an addTime sent by the client, keeps it.
                fill(arg, "ip", ip);
                fill(arg, "time", now);
                fill(arg, "addIp", ip);
                fill(arg, "addTime", now);
                fill(arg, "addUser", userId);
                fill(arg, "modifyIp", ip);
                fill(arg, "modifyTime", now);
                fill(arg, "modifyUser", userId);
            }
        }
        // Proceeds with the original arguments, which were changed in place, so the controller
        // sees the stamped objects.
        return point.proceed();
    }

    /**
     * Sets the field when the class has it with that type and it is still empty.
     */
    private void fill(Object target, String name, Object value) {
        // A null value never sets anything, so a missing user leaves the user fields as they were
        // rather than clearing them.
        if (value == null) {
            return;
        }
        // Walks from the runtime class up to, but not including, Object, and the first class
        // declaring the name decides. For example, an addTime declared only in a base class is
        // found after the subclass throws NoSuchFieldException.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                // isInstance is false for primitive field types and for mismatched ones, such as a
                // String time field given a Date, so those fields are skipped.
                if (!field.getType().isInstance(value)) {
                    return;
                }
                field.setAccessible(true);
                if (field.get(target) == null) {
                    field.set(target, value);
                }
                // Stops at the first declaration even when it already held a value, so a
                // same-named field higher up is never touched.
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return;
            }
        }
    }

    @ExceptionHandler(LoginException.class)
    public BaseResultDto<Object> login(LoginException e) {
        // Code 401 with the message prefixed, e.g. a message expired becomes login_expired.
        return BaseResultDto.error(401, "login_" + e.getMessage());
    }

    @ExceptionHandler(ServiceException.class)
    public BaseResultDto<Object> service(ServiceException e) {
        // Code 500 with the exception's own message as the key.
        return BaseResultDto.error(e.getMessage());
    }

    @ExceptionHandler(MethodArgumentNotValidException.class)
    public BaseResultDto<Object> invalid(MethodArgumentNotValidException e) {
        // getFieldError returns the first field error, or null when there are only object-level
        // errors, which falls back to parameter_error.
        FieldError error = e.getBindingResult().getFieldError();
        return BaseResultDto.error(error == null ? "parameter_error" : error.getDefaultMessage());
    }

    @ExceptionHandler(BindException.class)
    public BaseResultDto<Object> bind(BindException e) {
        // Same rule as invalid: the first field error's message, else parameter_error.
        FieldError error = e.getBindingResult().getFieldError();
        return BaseResultDto.error(error == null ? "parameter_error" : error.getDefaultMessage());
    }

    @ExceptionHandler(ConstraintViolationException.class)
    public BaseResultDto<Object> violated(ConstraintViolationException e) {
        // Takes the first violation the set yields; with several, which one that is depends on the
        // set's iteration order. An empty set gives parameter_error.
        return BaseResultDto.error(e.getConstraintViolations().stream().findFirst()
                .map(ConstraintViolation::getMessage).orElse("parameter_error"));
    }

    @ExceptionHandler(HttpMessageNotReadableException.class)
    public BaseResultDto<Object> unreadable(HttpMessageNotReadableException e) {
        // Raised when the body can't be read, such as malformed JSON; the cause is dropped and a
        // fixed key is returned.
        return BaseResultDto.error("parameter_error");
    }

    @ExceptionHandler(Exception.class)
    public BaseResultDto<Object> other(Exception e) {
        // Spring picks the closest matching handler, so this one only sees exceptions none of the
        // above match; the trace is logged and the reply hides the message.
        log.error("request failed", e);
        return BaseResultDto.error("system_error");
    }
}
