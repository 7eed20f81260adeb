package com.crm.rely.backend.core.dto.base;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class BaseResultWithPagerDto<T> extends BaseResultDto<T> {
    private PageDto page;

    public BaseResultWithPagerDto(PageDto page, T data) {
        super(200, "search_success", data);
        this.page = page;
    }

    public BaseResultWithPagerDto(int code, String msg, PageDto page) {
        this(code, msg, page, null);
    }

    public BaseResultWithPagerDto(int code, String msg, PageDto page, T data) {
        super(code, msg, data);
        this.page = page;
    }

    public static <T> BaseResultWithPagerDto<T> success(PageDto page, T data) {
        return new BaseResultWithPagerDto<>(page, data);
    }

    public static <T> BaseResultWithPagerDto<T> success(T data, PageDto page) {
        return new BaseResultWithPagerDto<>(page, data);
    }
}
