/*
 * Paging filter for MAM applications by login and status; equality includes inherited paging
 * fields.
 */
package com.crm.rely.backend.core.entity.mam;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MamApplyListEntity extends BasePageEntity {
    private Long login;
    private Integer status;
}
