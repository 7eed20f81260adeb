/*
 * A checked ServiceException subtype that only passes its message to the parent constructor.
 */
package com.crm.rely.backend.core.exception;

public class ControllerException extends ServiceException {
    public ControllerException(String message) {
        super(message);
    }
}
