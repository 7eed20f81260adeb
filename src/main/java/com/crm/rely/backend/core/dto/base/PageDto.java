/*
 * Paging info for a reply: current page, rows, total and pages; format builds it from an entity's
 * page and a count through FormatPage.
 */
package com.crm.rely.backend.core.dto.base;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import com.crm.rely.backend.util.FormatPage;

import java.io.Serializable;

import lombok.Data;

@Data
public class PageDto implements Serializable {
    private Integer current;
    private Integer row;
    private Integer total;
    private Integer pages;

    /**
     * A null entity passes a null page on to FormatPage.
     */
    public static PageDto format(BasePageEntity entity, Integer count) {
        return FormatPage.format(entity == null ? null : entity.getPage(), count);
    }
}
