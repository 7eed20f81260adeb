/*
 * Adds name, email, referralCode and two Integer statuses, entryStatus and manageStatus, to
 * BasePageEntity; equality also calls BasePageEntity's equals.
 */
package com.crm.rely.backend.core.entity.user.info;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserEntrySearchEntity extends BasePageEntity {
    private String name;
    private String email;
    private Integer entryStatus;
    private Integer manageStatus;
    private String referralCode;
}
