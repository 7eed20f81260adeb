/*
 * Runs a paged news search: a CustomNewsSearchEntity carries the filters and paging, and the
 * result comes back as a ResultWithPagerDto of CustomNewsSearchDto rows, or a ServiceException on
 * failure.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.news.CustomNewsSearchDto;
import com.crm.rely.backend.core.entity.custom.news.CustomNewsSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface CustomNewsService {
    /**
     * 搜索
     *
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    ResultWithPagerDto<CustomNewsSearchDto> searchPageList(CustomNewsSearchEntity searchEntity) throws ServiceException;
}
