/*
 * Contract for user roles: add, update, delete and fetch a role, list roles paged or unpaged,
 * adjust role numbers singly or in bulk, read a role code by id, and build the node display for a
 * role.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.role.UserAllRoleDto;
import com.crm.rely.backend.core.dto.user.role.UserNodeDisplayDto;
import com.crm.rely.backend.core.dto.user.role.UserRoleDto;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.entity.user.role.UserRoleAddEntity;
import com.crm.rely.backend.model.entity.user.role.UserRoleOperateListEntity;
import com.crm.rely.backend.model.entity.user.role.UserRoleSearchEntity;
import com.crm.rely.backend.model.entity.user.role.UserRoleUpdateEntity;
import com.crm.rely.backend.model.entity.user.role.UserRoleUpdateNumberEntity;

import java.util.List;

public interface UserRoleService {

    List<UserNodeDisplayDto> getUserNodeDisplay(Long roleId) throws ServiceException;

    /**
     * Returns nothing, so a caller learns the outcome only from a normal return or a thrown
     * ServiceException.
     */
    void existRole(Long id) throws ServiceException;

    void addRoleInfo(UserRoleAddEntity addEntity) throws ServiceException;

    void updateRoleInfo(UserRoleUpdateEntity updateEntity) throws ServiceException;

    /**
     * Overload of updateRoleInfo chosen by a UserRoleOperateListEntity argument.
     */
    void updateRoleInfo(UserRoleOperateListEntity updateEntity) throws ServiceException;

    void deleteRoleInfo(Long roleId) throws ServiceException;

    UserRoleDto getRoleInfo(Long roleId) throws ServiceException;

    ResultWithPagerDto<UserRoleDto> getListInfo(UserRoleSearchEntity searchEntity) throws ServiceException;

    /**
     * No-argument overload returning UserAllRoleDto items without paging, unlike the search-entity
     * version above.
     */
    List<UserAllRoleDto> getListInfo() throws ServiceException;

    void updateNumber(List<UserRoleUpdateNumberEntity> updateNumberEntity) throws ServiceException;

    void updateNumber(UserRoleUpdateNumberEntity updateNumberEntity) throws ServiceException;

    String getRoleCodeById(Long id) throws ServiceException;
}
