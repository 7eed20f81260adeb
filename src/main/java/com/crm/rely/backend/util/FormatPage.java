/*
 * Normalizes page requests into a PageDto summary or a Spring Pageable, with current defaulting to
 * 1 and row to 10 when either is missing or below 1.
 */
package com.crm.rely.backend.util;

import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.entity.base.PageEntity;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;

public class FormatPage {

    public static PageDto format(PageEntity page, Integer count) {
        PageEntity p = page == null ? new PageEntity() : page;
        int row = p.getRow() == null || p.getRow() < 1 ? 10 : p.getRow();
        int total = count == null ? 0 : count;
        PageDto dto = new PageDto();
        dto.setCurrent(p.getCurrent() == null || p.getCurrent() < 1 ? 1 : p.getCurrent());
        dto.setRow(row);
        dto.setTotal(total);
        // Ceiling division: a total of 25 with row 10 gives 3 pages; a total of 0 gives 0.
        dto.setPages((total + row - 1) / row);
        return dto;
    }

    public static Pageable formatPageable(PageEntity page) {
        PageEntity p = page == null ? new PageEntity() : page;
        int current = p.getCurrent() == null || p.getCurrent() < 1 ? 1 : p.getCurrent();
        // Spring pages count from 0, so current page 1 maps to index 0.
        return PageRequest.of(current - 1, p.getRow() == null || p.getRow() < 1 ? 10 : p.getRow());
    }
}
