/*
 * Declares hiring record operations: add, update, status update, single and paged search, a URL
 * lookup and a referral list. getUrl, update and updateStatus all take UserHireUpdateEntity.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.info.UserHireSearchListDto;
import com.crm.rely.backend.core.dto.user.info.UserReferralDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.user.info.UserHireAddEntity;
import com.crm.rely.backend.core.entity.user.info.UserHireSearchEntity;
import com.crm.rely.backend.core.entity.user.info.UserHireUpdateEntity;
import com.crm.rely.backend.core.entity.user.info.UserReferralEntity;

public interface UserHireService {
    String getUrl(UserHireUpdateEntity pojo) throws Exception;

    void add(UserHireAddEntity pojo) throws Exception;

    void update(UserHireUpdateEntity pojo) throws Exception;

    UserHireSearchListDto searchSingle(SingleLongEntity pojo) throws Exception;

    ResultWithPagerDto<UserHireSearchListDto> searchPageList(UserHireSearchEntity pojo) throws Exception;

    void updateStatus(UserHireUpdateEntity pojo) throws Exception;

    /**
     * The only method here declaring no checked exception; it takes UserReferralEntity and returns
     * UserReferralDto rows, the same types as UserReferralService.searchPageList.
     */
    ResultWithPagerDto<UserReferralDto> getReferralList(UserReferralEntity pojo);
}
