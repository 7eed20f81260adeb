/*
 * Declares resignation record handling: add, update, single and paged search, and approveManage.
 * All methods declare the broad Exception.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.info.UserResignSearchListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.user.info.UserResignAddEntity;
import com.crm.rely.backend.core.entity.user.info.UserResignSearchEntity;
import com.crm.rely.backend.core.entity.user.info.UserResignUpdateEntity;

public interface UserResignService {
    void add(UserResignAddEntity pojo) throws Exception;

    void update(UserResignUpdateEntity pojo) throws Exception;

    /**
     * Keyed by a SingleLongEntity; returns the same dto as the paged rows.
     */
    UserResignSearchListDto searchSingle(SingleLongEntity pojo) throws Exception;

    ResultWithPagerDto<UserResignSearchListDto> searchPageList(UserResignSearchEntity pojo) throws Exception;

    /**
     * Takes the same UserResignUpdateEntity type as update.
     */
    void approveManage(UserResignUpdateEntity pojo) throws Exception;
}
