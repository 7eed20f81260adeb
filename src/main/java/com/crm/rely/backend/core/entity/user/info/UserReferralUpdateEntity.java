/*
 * Carries an id with a referralName and email, none of them validated.
 */
package com.crm.rely.backend.core.entity.user.info;

import lombok.Data;

@Data
public class UserReferralUpdateEntity {
    private Long id;
    private String referralName;
    private String email;
}
