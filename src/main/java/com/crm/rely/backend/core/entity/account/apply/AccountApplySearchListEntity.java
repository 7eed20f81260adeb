/*
 * Search filter that extends BasePageEntity with stamp, customId, status, email and platform
 * criteria; @Data adds accessors.
 */
package com.crm.rely.backend.core.entity.account.apply;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = true, equals and hashCode also use BasePageEntity's own equals and hashCode,
 * not just the five fields declared here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AccountApplySearchListEntity extends BasePageEntity {
    private String stamp;
    private Long customId;
    private Integer status;
    private String email;
    private String platform;
}
