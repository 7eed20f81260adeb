/*
 * Declares the user entry operations: add, update, single and paged search, plus separate status,
 * HR audit status and manage updates, a BaseResultDto-returning link call and a string lookup.
 * Every method declares the broad Exception.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.info.UserEntrySearchListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.user.info.UserEntryAddEntity;
import com.crm.rely.backend.core.entity.user.info.UserEntrySearchEntity;
import com.crm.rely.backend.core.entity.user.info.UserEntryUpdateEntity;
import com.crm.rely.backend.core.entity.user.info.UserEntryUpdateStatusEntity;

public interface UserEntryService {
    void add(UserEntryAddEntity pojo) throws Exception;

    void update(UserEntryUpdateEntity pojo) throws Exception;

    UserEntrySearchListDto searchSingle(SingleLongEntity pojo) throws Exception;

    ResultWithPagerDto<UserEntrySearchListDto> searchPageList(UserEntrySearchEntity pojo) throws Exception;

    /**
     * updateStatus and updateHrAuditStatus take the same UserEntryUpdateStatusEntity type, so the
     * argument type alone does not say which change is meant.
     */
    void updateStatus(UserEntryUpdateStatusEntity pojo) throws Exception;

    /**
     * Takes the update entity yet returns the same dto as the search methods.
     */
    UserEntrySearchListDto getInfoUseFlag(UserEntryUpdateEntity pojo) throws Exception;

    void updateHrAuditStatus(UserEntryUpdateStatusEntity pojo) throws Exception;

    /**
     * Returns the generic BaseResultDto rather than a typed dto.
     */
    BaseResultDto getWebsdkLink(UserEntryUpdateEntity pojo) throws Exception;

    void updateManage(UserEntryUpdateEntity pojo) throws Exception;

    /**
     * The only method here taking plain strings, three of them, and returning a String.
     */
    String getGooglemail(String email,String password,String loginUserId) throws Exception;
}
