/*
 * Paging search for PAMM info by name and status; equality includes inherited paging fields.
 */
package com.crm.rely.backend.core.entity.pamm;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PammInfoListEntity extends BasePageEntity {
    private String name;
    private Integer status;
}
