package com.crm.rely.backend.exception;

/**
 * The same refusal as core's ServiceException, under the name most services import.
 */
public class ServiceException extends com.crm.rely.backend.core.exception.ServiceException {

    public ServiceException(String message) {
        super(message);
    }

    public static ServiceException exception(String message) {
        return new ServiceException(message);
    }

    public static ServiceException notFoundException() {
        return exception("data_not_found");
    }
}
