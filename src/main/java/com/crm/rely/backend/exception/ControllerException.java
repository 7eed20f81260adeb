/*
 * Carries only a message, and because it extends ServiceException, any handler that catches
 * ServiceException also catches it.
 */
package com.crm.rely.backend.exception;

public class ControllerException extends ServiceException {
    public ControllerException(String message) {
        super(message);
    }
}
