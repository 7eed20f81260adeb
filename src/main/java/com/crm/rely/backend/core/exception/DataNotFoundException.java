/*
 * A checked ServiceException subtype; ServiceException.notFoundException creates it with the given
 * message.
 */
package com.crm.rely.backend.core.exception;

public class DataNotFoundException extends ServiceException {
    public DataNotFoundException(String message) {
        super(message);
    }
}
