/*
 * Reads and writes the role rows tied to question ids. A read for one question returns DTO copies,
 * while a read for several questions returns the stored rows. save and delete each run in a
 * transaction, so removing the old rows and writing the new ones succeed or roll back together.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.UserRoleQaRepository;
import com.crm.manager.service.UserRoleQaService;
import com.crm.rely.backend.core.dto.user.role.qa.UserRoleQaDto;
import com.crm.rely.backend.core.entity.user.role.qa.UserRoleQaSaveEntity;
import com.crm.rely.backend.core.pojo.table.UserRoleQaTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The roles that may read a question; saving replaces the question's roles with the given ones.
 */
@Service
public class UserRoleQaServiceImpl implements UserRoleQaService {
    @Autowired
    private UserRoleQaRepository repository;

    @Override
    public List<UserRoleQaDto> getByQaId(Long qaId) throws ServiceException {
        List<UserRoleQaDto> dtos = new ArrayList<>();
        for (UserRoleQaTable table : repository.getAllByQaId(qaId)) {
            UserRoleQaDto dto = new UserRoleQaDto();
            BeanUtils.copyProperties(table, dto);
            dtos.add(dto);
        }
        return dtos;
    }

    @Override
    public List<UserRoleQaTable> getByQaIdIn(List<Long> qaId) throws ServiceException {
        return repository.getAllByQaIdIn(qaId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(List<UserRoleQaSaveEntity> entity, Long qaId) throws ServiceException {
        repository.deleteAll(repository.findAllByQaId(qaId));
        List<UserRoleQaTable> tables = new ArrayList<>();
        // The list must not be null; an empty list leaves the question with no role rows after the
        // removal above.
        for (UserRoleQaSaveEntity saveEntity : entity) {
            UserRoleQaTable table = new UserRoleQaTable();
            BeanUtils.copyProperties(saveEntity, table);
            // Clearing the id makes each row insert as new instead of updating a row whose id was
            // copied from the caller. The qaId parameter also overrides any qaId the entity
            // carried.
            table.setId(null);
            table.setQaId(qaId);
            tables.add(table);
        }
        repository.saveAll(tables);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(List<Long> qaId) throws ServiceException {
        // Removes the rows of all the given questions in one call.
        repository.deleteAll(repository.findAllByQaIdIn(qaId));
    }
}
