/*
 * Declares referral record operations: add, update, and two paged searches that both take
 * UserReferralEntity and return UserReferralDto rows. Every method declares Exception.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.info.UserReferralDto;
import com.crm.rely.backend.core.entity.user.info.UserReferralAddEntity;
import com.crm.rely.backend.core.entity.user.info.UserReferralEntity;
import com.crm.rely.backend.core.entity.user.info.UserReferralUpdateEntity;

public interface UserReferralService {
    void add(UserReferralAddEntity pojo) throws Exception;

    ResultWithPagerDto<UserReferralDto> searchPageList(UserReferralEntity pojo) throws Exception;

    void update(UserReferralUpdateEntity pojo) throws Exception;

    /**
     * Same input and output types as searchPageList, so the method name is the only distinction at
     * this level.
     */
    ResultWithPagerDto<UserReferralDto> getSuccessPageList(UserReferralEntity userReferralEntity) throws Exception;
}
