/*
 * Pages notice records through BasePageEntity, filtering by noticeId, cId and status. Equality
 * includes the inherited paging fields.
 */
package com.crm.rely.backend.core.entity.web.notice.record;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WebNoticeRecordSearchPageEntity extends BasePageEntity {
    private Long noticeId;
    private Long cId;
    private Integer status;
}
