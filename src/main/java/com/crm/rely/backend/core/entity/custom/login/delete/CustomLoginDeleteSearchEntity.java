/*
 * Optional login, cId and platform filters on top of BasePageEntity.
 */
package com.crm.rely.backend.core.entity.custom.login.delete;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class CustomLoginDeleteSearchEntity extends BasePageEntity {
    private Long login;
    private Long cId;
    private String platform;
}
