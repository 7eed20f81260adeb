/*
 * Paging search over MAM lists by login, name and status; inherited paging fields are part of
 * equality.
 */
package com.crm.rely.backend.core.entity.mam;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MamListSearchEntity extends BasePageEntity {
    private Long login;
    private String name;
    private Integer status;
}
