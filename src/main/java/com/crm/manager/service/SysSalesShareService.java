/*
 * Defines sales share operations: add records a share from a UserShareUpdateEntity, and searchList
 * returns a paged list of SysSalesShareDto.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.sales.SysSalesShareDto;
import com.crm.rely.backend.core.entity.system.sales.SysSalesShareListEntity;
import com.crm.rely.backend.core.entity.user.info.UserShareUpdateEntity;

import java.util.List;

public interface SysSalesShareService {

    void add(UserShareUpdateEntity userShareUpdateEntity) throws Exception;


    /**
     * The result wraps a List of SysSalesShareDto as a single pager payload.
     */
    BaseResultWithPagerDto<List<SysSalesShareDto>> searchList(SysSalesShareListEntity sysUserSharelistEntity) throws Exception;

}
