/*
 * Paging filter for the new IB report by stamp, ibNo and a start-to-end date range; equality
 * includes inherited paging fields.
 */
package com.crm.rely.backend.core.entity.ib.info;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class IbReportNewEntity extends BasePageEntity {
    private String stamp;
    private String ibNo;
    private Date startDate;
    private Date endDate;
}
