package com.crm.rely.backend.core.exception;

/**
 * No valid login session; answered with code 401.
 */
public class LoginException extends ServiceException {
    public LoginException(String message) {
        super(message);
    }
}
