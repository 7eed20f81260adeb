/*
 * Declares create, delete, update and search operations for login type records, all declaring
 * ServiceException; reads return SysLoginTypeListDto either in a pager result or singly.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.logintype.SysLoginTypeListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeAddEntity;
import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeDeleteEntitys;
import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeSearchEntity;
import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface SysLoginTypeService {

    void add(SysLoginTypeAddEntity pojo) throws ServiceException;

    void delete(SysLoginTypeDeleteEntitys pojo) throws ServiceException;

    void update(SysLoginTypeUpdateEntity pojo) throws ServiceException;

    /**
     * Results come back wrapped in ResultWithPagerDto, the same pager type used by the other page
     * searches in these services.
     */
    ResultWithPagerDto<SysLoginTypeListDto> searchPageList(SysLoginTypeSearchEntity pojo) throws ServiceException;

    /**
     * The single lookup is keyed by the long value inside a SingleLongEntity.
     */
    SysLoginTypeListDto searchSingle(SingleLongEntity pojo) throws ServiceException;

}
