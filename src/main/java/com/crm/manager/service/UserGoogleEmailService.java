/*
 * Declares management of user Google email records. add returns a String, and reads return
 * UserGoogleEmailListDto either paged or as a single row. refresh takes no argument and returns an
 * Integer. Every method declares Exception except searchSingle, which declares ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.google.UserGoogleEmailListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.user.google.UserGoogleEmailAddEntity;
import com.crm.rely.backend.core.entity.user.google.UserGoogleEmailDeleteEntitys;
import com.crm.rely.backend.core.entity.user.google.UserGoogleEmailSearchEntity;
import com.crm.rely.backend.core.entity.user.google.UserGoogleEmailUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface UserGoogleEmailService {
    String add(UserGoogleEmailAddEntity add) throws Exception;

    void delete(UserGoogleEmailDeleteEntitys deleteEntity) throws Exception;

    void update(UserGoogleEmailUpdateEntity updateEntity) throws Exception;

    /**
     * Takes the same UserGoogleEmailUpdateEntity as update, so one entity type serves both update
     * paths.
     */
    void updateRemark(UserGoogleEmailUpdateEntity updateEntity) throws Exception;

    ResultWithPagerDto<UserGoogleEmailListDto> searchPageList(UserGoogleEmailSearchEntity searchEntity) throws Exception;

    UserGoogleEmailListDto searchSingle(SingleLongEntity entity) throws ServiceException;

    Integer refresh() throws Exception;
}
