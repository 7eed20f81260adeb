/*
 * Contract for a role's detail rows: updating them from a list, reading them, and deleting them,
 * each keyed by role id.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.core.pojo.table.UserRoleDetailTable;

import java.util.List;

    public interface UserRoleDetailService {

        void update(List<UserRoleDetailTable> userRoleDetails, Long roleId) throws ServiceException;

        List<UserRoleDetailTable> getUserRoleDetailsByRoleId(Long roleId) throws ServiceException;

        void deleteRoleDetailByRoleId(Long roleId) throws ServiceException;
}
