/*
 * Declares links between user roles and QA ids: read for one id or for a batch, save a list for
 * one QA id, and delete by a list of QA ids.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.user.role.qa.UserRoleQaDto;
import com.crm.rely.backend.core.entity.user.role.qa.UserRoleQaSaveEntity;
import com.crm.rely.backend.core.pojo.table.UserRoleQaTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface UserRoleQaService {

    /**
     * Returns dto rows for one id, whereas getByQaIdIn returns table rows for several ids.
     */
    List<UserRoleQaDto> getByQaId(Long qaId) throws ServiceException;

    List<UserRoleQaTable> getByQaIdIn(List<Long> qaId) throws ServiceException;

    void save(List<UserRoleQaSaveEntity> entity, Long qaId) throws ServiceException;

    void delete(List<Long> qaId) throws ServiceException;

}
