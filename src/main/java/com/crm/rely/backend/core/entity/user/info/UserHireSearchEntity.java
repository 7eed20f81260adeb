/*
 * Adds hireName, email, an Integer hireStatus and referralCode to BasePageEntity; callSuper = true
 * makes equality also call BasePageEntity's.
 */
package com.crm.rely.backend.core.entity.user.info;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserHireSearchEntity extends BasePageEntity {
    private String hireName;
    private String email;
    private Integer hireStatus;
    private String referralCode;
}
