/*
 * Paging filter for IB info by a start-to-end date range, email and ibNo; equality includes
 * inherited paging fields.
 */
package com.crm.rely.backend.core.entity.ib.info;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class IbInfoSearchListEntity extends BasePageEntity {
    private Date startDate;
    private Date endDate;
    private String email;
    private String ibNo;
}
