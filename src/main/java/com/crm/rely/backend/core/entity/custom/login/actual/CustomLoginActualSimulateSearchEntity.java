/*
 * Paged filter of cId, login, name and platform, each optional. Equals compares only these four
 * fields.
 */
package com.crm.rely.backend.core.entity.custom.login.actual;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class CustomLoginActualSimulateSearchEntity extends BasePageEntity {
    private Long cId;
    private Long login;
    private String name;
    private String platform;
}
