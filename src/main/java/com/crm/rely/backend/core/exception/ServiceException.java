package com.crm.rely.backend.core.exception;

/**
 * A refusal by the service; its message is the key the caller gets back as msg.
 */
public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }

    public static ServiceException exception(String message) {
        return new ServiceException(message);
    }

    public static DataNotFoundException notFoundException(String message) {
        return new DataNotFoundException(message);
    }
}
