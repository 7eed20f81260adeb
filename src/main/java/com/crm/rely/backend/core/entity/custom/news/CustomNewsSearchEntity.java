/*
 * Paged filters in which status and types are lists, so several values can be given per filter.
 * Stamp and the startDate/endDate pair are single optional values.
 */
package com.crm.rely.backend.core.entity.custom.news;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class CustomNewsSearchEntity extends BasePageEntity {
    private String stamp;
    private List<Integer> status;
    private List<Integer> types;
    private Date startDate;
    private Date endDate;
}
