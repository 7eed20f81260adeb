/*
 * Contract for a role's node links: updating them from UserRoleNodeTable rows, deleting them by
 * role id, and reading back the linked nodes as SysNodeView objects.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.core.pojo.table.UserRoleNodeTable;
import com.crm.rely.backend.core.pojo.view.SysNodeView;

import java.util.List;

    public interface UserRoleNodeService {

        void update(List<UserRoleNodeTable> userRoleNodes, Long roleId) throws ServiceException;

        List<SysNodeView> getSysNodesByRoleId(Long roleId) throws ServiceException;

        void deleteRoleNodeByRoleId(Long roleId) throws ServiceException;
}
