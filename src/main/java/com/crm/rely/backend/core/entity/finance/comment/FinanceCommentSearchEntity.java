/*
 * A single optional serial, with no paging and no validation.
 */
package com.crm.rely.backend.core.entity.finance.comment;

import lombok.Data;

@Data
public class FinanceCommentSearchEntity {
    private String serial;
}
