/*
 * Extends the paged result with a sum of type S next to rows of type T; each constructor passes
 * code, message, page and data up to BaseResultWithPagerDto.
 */
package com.crm.rely.backend.core.dto.base;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A report page: the rows (data), the sums over all rows (sum) and the page.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class BaseReportResultDto<T, S> extends BaseResultWithPagerDto<T> {
    private S sum;

    /**
     * Neither data nor page is set here, and sum stays null.
     */
    public BaseReportResultDto(int code, String msg) {
        super(code, msg, null);
    }

    public BaseReportResultDto(int code, String msg, PageDto page) {
        super(code, msg, page);
    }

    /**
     * Success defaults: code 200 and search_success.
     */
    public BaseReportResultDto(T data, S sum, PageDto page) {
        this(200, "search_success", data, sum, page);
    }

    public BaseReportResultDto(int code, String msg, T data, S sum, PageDto page) {
        super(code, msg, page, data);
        this.sum = sum;
    }
}
