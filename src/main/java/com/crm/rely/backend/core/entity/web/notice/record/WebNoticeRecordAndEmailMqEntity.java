/*
 * Bundles a SysEmailSendEntity with a cId so the two travel as one object. Lombok @Data adds
 * accessors, equality and toString around them.
 */
package com.crm.rely.backend.core.entity.web.notice.record;

import com.crm.rely.backend.core.entity.system.email.SysEmailSendEntity;
import lombok.Data;

@Data
public class WebNoticeRecordAndEmailMqEntity {
    private SysEmailSendEntity email;
    private Long cId;

    /**
     * The only constructor, so every instance must be built with both values; Lombok generates no
     * constructor once one is written by hand.
     */
    public WebNoticeRecordAndEmailMqEntity(SysEmailSendEntity email, Long cId) {
        this.email = email;
        this.cId = cId;
    }
}
