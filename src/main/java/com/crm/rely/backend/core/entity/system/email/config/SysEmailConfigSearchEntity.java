/*
 * Filter for a paged email configuration list by name, account and valid, on top of
 * BasePageEntity's paging fields.
 */
package com.crm.rely.backend.core.entity.system.email.config;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysEmailConfigSearchEntity extends BasePageEntity {
    private String name;
    private String account;
    private Integer valid;
}
