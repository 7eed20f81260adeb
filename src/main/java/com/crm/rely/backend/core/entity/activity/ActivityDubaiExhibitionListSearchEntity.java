/*
 * Filters for a paged list of exhibition activity entries by user and contact fields, referrer,
 * countryCode and a startDate to endDate range.
 */
package com.crm.rely.backend.core.entity.activity;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ActivityDubaiExhibitionListSearchEntity extends BasePageEntity {
    private String userEmail;
    private String name;
    private String email;
    private String number;
    private String referrer;
    private String countryCode;
    private Date startDate;
    private Date endDate;
}
