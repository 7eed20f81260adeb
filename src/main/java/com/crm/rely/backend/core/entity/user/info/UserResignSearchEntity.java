/*
 * Adds userId, userName and an Integer manageStatus to BasePageEntity; equality also calls
 * BasePageEntity's equals and hashCode.
 */
package com.crm.rely.backend.core.entity.user.info;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserResignSearchEntity extends BasePageEntity {
    private Long userId;
    private String userName;
    private Integer manageStatus;
}
