/*
 * Paged remit channel search filter by name, code and valid.
 */
package com.crm.rely.backend.core.entity.system.remit;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysRemitChannelSearchEntity extends BasePageEntity {
    private String name;
    private String code;
    private Integer valid;
}
