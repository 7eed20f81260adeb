/*
 * Paged search by code and name; equality includes BasePageEntity's fields because callSuper is
 * true.
 */
package com.crm.rely.backend.core.entity.system.config;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SysConfigSearchEntity extends BasePageEntity {
    private String code;
    private String name;
}
