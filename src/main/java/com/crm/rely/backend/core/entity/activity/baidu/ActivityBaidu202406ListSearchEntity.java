/*
 * Filters for a paged list of activity entries by name, email, wechat and a startDate to endDate
 * range. The page counts in equality.
 */
package com.crm.rely.backend.core.entity.activity.baidu;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ActivityBaidu202406ListSearchEntity extends BasePageEntity {
    private String name;
    private String email;
    private String wechat;
    private Date startDate;
    private Date endDate;
}
