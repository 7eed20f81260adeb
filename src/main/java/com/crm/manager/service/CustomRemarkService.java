/*
 * Keeps remarks with two calls. add writes one record from a CustomRemarkAddEntity, and searchList
 * reads records back one page at a time as CustomRemarkSearchListDto rows. Both report failure
 * through ServiceException, and add returns nothing, so a caller learns of success only because no
 * exception is thrown.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.remark.CustomRemarkSearchListDto;
import com.crm.rely.backend.core.entity.custom.remark.CustomRemarkAddEntity;
import com.crm.rely.backend.core.entity.custom.remark.CustomRemarkSearchListEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface CustomRemarkService {
    /**
     * 添加记录
     *
     * @param addEntity
     * @throws ServiceException
     */
    void add(CustomRemarkAddEntity addEntity) throws ServiceException;


    /**
     * 查询
     *
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    ResultWithPagerDto<CustomRemarkSearchListDto> searchList(CustomRemarkSearchListEntity searchEntity) throws ServiceException;
}
