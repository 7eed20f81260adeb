package com.crm.manager.service;

import com.crm.rely.backend.core.dto.account.type.AccountTypeListDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.account.type.AccountTypeListUpdateEntity;

import java.util.List;

/**
 * 操作账户类型服务类
 */
public interface AccountTypeService {

    /**
     * 获取所有的账户类型
     *
     * @return
     * @throws Exception
     */
    List<AccountTypeListDto> getList() throws Exception;

    /**
     * 批量更新账户类型
     */
    BaseResultDto<Object> updateList(List<AccountTypeListUpdateEntity> accountTypeList) throws Exception;
}
