package com.crm.rely.backend.core.entity.base;

import java.io.Serializable;

import lombok.Data;

/**
 * The page a search asks for: current counts from 1, row is the page size.
 */
@Data
public class PageEntity implements Serializable {
    private Integer current = 1;
    private Integer row = 10;

    public Integer getOffset() {
        int page = current == null || current < 1 ? 1 : current;
        return (page - 1) * (row == null ? 10 : row);
    }
}
