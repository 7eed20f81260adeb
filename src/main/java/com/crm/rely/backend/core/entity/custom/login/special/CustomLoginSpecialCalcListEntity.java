/*
 * Optional login and platform filters over BasePageEntity, with equals limited to these two
 * fields.
 */
package com.crm.rely.backend.core.entity.custom.login.special;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class CustomLoginSpecialCalcListEntity extends BasePageEntity {
    private Long login;
    private String platform;
}
