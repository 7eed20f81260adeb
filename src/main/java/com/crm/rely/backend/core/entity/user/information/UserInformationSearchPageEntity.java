/*
 * Adds userId and an Integer status to BasePageEntity; callSuper = true makes equals and hashCode
 * include the superclass's result.
 */
package com.crm.rely.backend.core.entity.user.information;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserInformationSearchPageEntity extends BasePageEntity {
    private Long userId;
    private Integer status;
}
