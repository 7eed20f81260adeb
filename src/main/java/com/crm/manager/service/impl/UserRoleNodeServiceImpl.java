/*
 * Maintains which system nodes a role holds and reads them back as SysNodeView rows. update
 * replaces a role's node rows inside one transaction: the old rows are removed through the mapper
 * and the new ones stored through the repository. A failure while saving therefore also rolls back
 * the removal.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysNodeMapper;
import com.crm.manager.dao.mapper.UserRoleNodeMapper;
import com.crm.manager.dao.repository.UserRoleNodeRepository;
import com.crm.manager.service.UserRoleNodeService;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.core.pojo.table.UserRoleNodeTable;
import com.crm.rely.backend.core.pojo.view.SysNodeView;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserRoleNodeServiceImpl implements UserRoleNodeService {
    @Autowired
    private UserRoleNodeRepository userRoleNodeRepository;
    @Autowired
    private UserRoleNodeMapper userRoleNodeMapper;
    @Autowired
    private SysNodeMapper sysNodeMapper;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void update(List<UserRoleNodeTable> userRoleNodes, Long roleId) throws ServiceException {
        // roleId only selects the rows to remove; the new rows are saved with whatever roleId they
        // already carry.
        List<UserRoleNodeTable> olds = userRoleNodeMapper.findAllByRoleId(roleId);
        if (olds != null && olds.size() > 0) {
            userRoleNodeMapper.delete(olds);
        }
        // A null or empty list leaves the role with no node rows at all.
        if (userRoleNodes != null && userRoleNodes.size() > 0) {
            userRoleNodeRepository.saveAll(userRoleNodes);
        }
    }

    /**
     * All nodes for a null, 0 or -1 role (the full tree), else the nodes the role holds.
     */
    @Override
    public List<SysNodeView> getSysNodesByRoleId(Long roleId) throws ServiceException {
        return sysNodeMapper.getSysNodesByRoleId(roleId);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void deleteRoleNodeByRoleId(Long roleId) throws ServiceException {
        // Unlike update, both the lookup and the removal here go through the repository.
        List<UserRoleNodeTable> tables = userRoleNodeRepository.findAllByRoleId(roleId);
        if (tables != null && tables.size() > 0) {
            userRoleNodeRepository.deleteAll(tables);
        }
    }
}
