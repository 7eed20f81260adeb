package com.crm.rely.backend.core.dto.base;

import java.util.List;

import lombok.NoArgsConstructor;

/**
 * A page of rows: data is the list of the page, page tells where it stands.
 */
@NoArgsConstructor
public class ResultWithPagerDto<T> extends BaseResultWithPagerDto<List<T>> {

    public ResultWithPagerDto(int code, String msg, List<T> data, PageDto page) {
        super(page, data);
        setCode(code);
        setMsg(msg);
    }

    public static <T> ResultWithPagerDto<T> success(PageDto page) {
        return new ResultWithPagerDto<>(200, "search_success", null, page);
    }

    public static <T> ResultWithPagerDto<T> success(PageDto page, List<T> data) {
        return new ResultWithPagerDto<>(200, "search_success", data, page);
    }
}
