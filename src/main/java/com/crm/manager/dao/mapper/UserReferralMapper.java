/*
 * Pairs two count queries with two list queries, each taking the same UserReferralEntity filter,
 * so a caller can get a total and its matching rows.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.dto.user.info.UserReferralDto;
import com.crm.rely.backend.core.entity.user.info.UserReferralEntity;

import java.util.List;

public interface UserReferralMapper {

    Integer countList(UserReferralEntity requestData);

    List<UserReferralDto> getReferralList(UserReferralEntity requestData);

    Integer getSuccessRefeeralCount(UserReferralEntity requestData);

    List<UserReferralDto> getSuccessRefeeralList(UserReferralEntity requestData);
}
