/*
 * Extends BasePageEntity with referralUserId, referralName and referralCode; callSuper = true
 * makes equals and hashCode also call the superclass's.
 */
package com.crm.rely.backend.core.entity.user.info;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserReferralEntity extends BasePageEntity {
    private Long referralUserId;
    private String referralName;
    private String referralCode;
}
