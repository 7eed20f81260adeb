/*
 * Runs a paged search over login group history records. It returns a ResultWithPagerDto of
 * CustomLoginGroupHistoryDto rows, or throws ServiceException on failure.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.login.group.CustomLoginGroupHistoryDto;
import com.crm.rely.backend.core.entity.custom.login.group.CustomLoginGroupHistorySearchEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * ResultWithPagerDto takes the row type directly, not a List of rows as BaseResultWithPagerDto
 * does.
 */
public interface CustomLoginGroupHistoryService {
    /**
     * 分页查询
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    ResultWithPagerDto<CustomLoginGroupHistoryDto> searchPageList(CustomLoginGroupHistorySearchEntity searchEntity) throws ServiceException;
}
