/*
 * Wraps a PageEntity so that searches inherit paging; current 3 with row 10 gives offset 20.
 */
package com.crm.rely.backend.core.entity.base;

import java.io.Serializable;

import lombok.Data;

@Data
public class BasePageEntity implements Serializable {
    private PageEntity page;
}
