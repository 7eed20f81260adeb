/*
 * Keeps the detail rows of each role. update replaces a role's rows wholesale in one transaction,
 * deleting the existing ones through the mapper and then saving the new list through the
 * repository. Lookup and delete-by-role go through the repository.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.UserRoleDetailMapper;
import com.crm.manager.dao.repository.UserRoleDetailRepository;
import com.crm.manager.service.UserRoleDetailService;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.core.pojo.table.UserRoleDetailTable;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserRoleDetailServiceImpl implements UserRoleDetailService {

    @Autowired
    private UserRoleDetailRepository userRoleDetailRepository;
    @Autowired
    private UserRoleDetailMapper userRoleDetailMapper;

    /**
     * Passing a null or empty list simply clears the role's rows.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void update(List<UserRoleDetailTable> sellerRoleDetailTables, Long roleId) throws ServiceException {
        List<UserRoleDetailTable> deleteSellerRoleDetailTables = userRoleDetailMapper.findAllByRoleId(roleId);
        if (deleteSellerRoleDetailTables != null && deleteSellerRoleDetailTables.size() > 0) {
            userRoleDetailMapper.delete(deleteSellerRoleDetailTables);
        }

        // Rows are saved as given, so the caller must already have set their roleId.
        if (sellerRoleDetailTables != null && sellerRoleDetailTables.size() > 0) {
            userRoleDetailRepository.saveAll(sellerRoleDetailTables);
        }
    }

    @Override
    public List<UserRoleDetailTable> getUserRoleDetailsByRoleId(Long roleId) throws ServiceException {

        List<UserRoleDetailTable> roleDetailTables = userRoleDetailRepository.findAllByRoleId(roleId);

        return roleDetailTables;
    }

    /**
     * Does nothing when the role has no rows.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void deleteRoleDetailByRoleId(Long roleId) throws ServiceException {
        List<UserRoleDetailTable> sellerRoleDetailTables = userRoleDetailRepository.findAllByRoleId(roleId);
        if (sellerRoleDetailTables == null || sellerRoleDetailTables.size() == 0) {
            return;
        }
        userRoleDetailRepository.deleteAll(sellerRoleDetailTables);
    }
}
