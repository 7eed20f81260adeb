/*
 * Contract for user departments: add, update and delete, a paged search, an unpaged list, and a
 * single department looked up by id.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.department.UserDepartmentSearchDto;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.entity.user.department.UserDepartmentAddEntity;
import com.crm.rely.backend.model.entity.user.department.UserDepartmentDeleteEntity;
import com.crm.rely.backend.model.entity.user.department.UserDepartmentSearchEntity;
import com.crm.rely.backend.model.entity.user.department.UserDepartmentUpdateEntity;

public interface UserDepartmentService {

    void add(UserDepartmentAddEntity addEntity) throws ServiceException;
    void update(UserDepartmentUpdateEntity updateEntity) throws ServiceException;
    void delete(UserDepartmentDeleteEntity deleteEntity) throws ServiceException;

    /**
     * Both search results use BaseResultWithPagerDto and BaseResultDto without a type argument, so
     * callers get no compile-time element type and cast the payload themselves.
     */
    BaseResultWithPagerDto searchPage(UserDepartmentSearchEntity searchEntity) throws ServiceException;
    BaseResultDto searchList() throws ServiceException;
    /**
     * Takes a bare Long id, where the write methods take entity objects.
     */
    UserDepartmentSearchDto searchSingle(Long id) throws ServiceException;

}
