/*
 * Paged search filter for sent email configurations by name and account, with no valid filter.
 */
package com.crm.rely.backend.core.entity.system.email.sent.config;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysEmailSentConfigSearchEntity extends BasePageEntity {
    private String name;
    private String account;
}
