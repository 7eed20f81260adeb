/*
 * Search filter that extends BasePageEntity with login, platform, newIbNo and status criteria;
 * @Data adds accessors.
 */
package com.crm.rely.backend.core.entity.account.belong;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = true, equals and hashCode also use BasePageEntity's own equals and hashCode,
 * not only the fields declared here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AccountBelongChangeListEntity extends BasePageEntity {
    private Long login;
    private String platform;
    private String newIbNo;
    private Integer status;
}
