/*
 * Paged remittance channel search filter by name, code and valid.
 */
package com.crm.rely.backend.core.entity.system.remittance;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysRemittanceChannelSearchEntity extends BasePageEntity {
    private String name;
    private String code;
    private Integer valid;
}
