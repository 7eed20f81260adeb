/*
 * Paged search by name, code and valid.
 */
package com.crm.rely.backend.core.entity.system.bank;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysBankSearchListEntity extends BasePageEntity {
    private String name;
    private String code;
    private Integer valid;
}
