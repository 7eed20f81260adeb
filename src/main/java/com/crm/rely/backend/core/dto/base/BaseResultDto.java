/*
 * Wraps a reply as a code, a message key and data, with factories that fix the code: 200 for
 * success, and 500 for error unless a code is given.
 */
package com.crm.rely.backend.core.dto.base;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The result every controller answers: code 200 with data, or an error code with the message key.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseResultDto<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public static <T> BaseResultDto<T> success() {
        return new BaseResultDto<>(200, "success", null);
    }

    /**
     * A lone String argument binds here as data, so success("done") returns message success with
     * data done; use success(msg, data) to set the message.
     */
    public static <T> BaseResultDto<T> success(T data) {
        return new BaseResultDto<>(200, "success", data);
    }

    public static <T> BaseResultDto<T> success(String msg, T data) {
        return new BaseResultDto<>(200, msg, data);
    }

    /**
     * No-argument error: code 500 with the key error.
     */
    public static <T> BaseResultDto<T> error() {
        return error("error");
    }

    public static <T> BaseResultDto<T> error(String msg) {
        return new BaseResultDto<>(500, msg, null);
    }

    public static <T> BaseResultDto<T> error(int code, String msg) {
        return new BaseResultDto<>(code, msg, null);
    }
}
