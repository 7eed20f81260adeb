/*
 * Maintains the sending mailbox rows. Each write first calls emailService.validateCode with the
 * email and code in the request, so nothing is read or saved once it throws. Each write also runs
 * in a transaction rolled back on any exception. save reconciles the whole table against one list
 * in a single pass. sendEmailCode hands the request to SysConfigService, so changes here use the
 * same mailed code as settings changes.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysEmailConfigMapper;
import com.crm.manager.dao.repository.SysEmailConfigRepository;
import com.crm.manager.service.SysConfigService;
import com.crm.manager.service.SysEmailConfigService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.email.config.SysEmailConfigSearchDto;
import com.crm.rely.backend.core.entity.system.config.SendUpdateEmailCodeEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigAddEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigBaseUpdateEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigBatchUpdateEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigDeleteEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigSearchEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigSingleEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysEmailConfigTable;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.service.EmailService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The mailboxes the system sends from. Every change needs the code last mailed to the manager.
 */
@Service
public class SysEmailConfigServiceImpl implements SysEmailConfigService {
    @Autowired
    private SysEmailConfigRepository repository;
    @Autowired
    private SysEmailConfigMapper mapper;
    @Autowired
    private EmailService emailService;
    @Autowired
    private SysConfigService sysConfigService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysEmailConfigAddEntity entity) throws ServiceException {
        emailService.validateCode(entity.getEmail(), entity.getEmailCode());
        SysEmailConfigTable table = new SysEmailConfigTable();
        // Skipping id means add always inserts a new row and can't overwrite an existing one.
        BeanUtils.copyProperties(entity, table, "id");
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysEmailConfigUpdateEntity entity) throws ServiceException {
        emailService.validateCode(entity.getEmail(), entity.getEmailCode());
        // A null id skips the lookup and fails with info_not_found, as an unknown id does.
        SysEmailConfigTable table = entity.getId() == null ? null : repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // The copied id equals the lookup id, so the save updates this row.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    /**
     * Makes the mailboxes the given list: rows with an id are changed, rows without are added, and the
     * mailboxes left out are deleted.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(SysEmailConfigBatchUpdateEntity updateEntity, List<SysEmailConfigBaseUpdateEntity> listToAdd) throws ServiceException {
        emailService.validateCode(updateEntity.getEmail(), updateEntity.getEmailCode());
        // Every stored mailbox, indexed by id. Each one the list matches is removed here, and
        // whatever remains at the end is deleted. With stored ids 1, 2 and 3 and a list of id 1,
        // id 3 and one row without an id, rows 1 and 3 are updated, one row is inserted and row 2
        // is deleted.
        Map<Long, SysEmailConfigTable> left = new HashMap<>();
        for (SysEmailConfigTable table : repository.findAll()) {
            left.put(table.getId(), table);
        }
        List<SysEmailConfigTable> tables = new ArrayList<>();
        // A null list counts as empty, so it leaves no mailbox stored.
        for (SysEmailConfigBaseUpdateEntity entity : listToAdd == null ? new ArrayList<SysEmailConfigBaseUpdateEntity>() : listToAdd) {
            SysEmailConfigTable table = new SysEmailConfigTable();
            if (entity.getId() != null) {
                // An id that isn't stored, or appears twice in the list, finds nothing on remove.
                // It fails with info_not_found and the whole batch rolls back.
                table = left.remove(entity.getId());
                if (table == null) {
                    throw ServiceException.exception("info_not_found");
                }
            }
            // For a new row the entity's id is null, so the save inserts.
            BeanUtils.copyProperties(entity, table);
            tables.add(table);
        }
        // Updates and inserts are saved first; only then are the left-out rows deleted.
        repository.saveAll(tables);
        repository.deleteAll(left.values());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(SysEmailConfigDeleteEntity entity) throws ServiceException {
        emailService.validateCode(entity.getEmail(), entity.getEmailCode());
        SysEmailConfigTable table = repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        repository.delete(table);
    }

    @Override
    public ResultWithPagerDto<SysEmailConfigSearchDto> searchPageList(SysEmailConfigSearchEntity entity) throws ServiceException {
        Integer count = mapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        return ResultWithPagerDto.success(pageDto, transform(mapper.pageList(entity)));
    }

    @Override
    public List<SysEmailConfigSearchDto> searchList() throws ServiceException {
        // All rows, unpaged, in the repository's order.
        return transform(repository.findAll());
    }

    @Override
    public SysEmailConfigSearchDto searchSingle(SysEmailConfigSingleEntity entity) throws ServiceException {
        // A missing id gives info_not_found rather than null.
        SysEmailConfigTable table = repository.getFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transform(table);
    }

    /**
     * Mails the manager a change code, as a settings change does.
     */
    @Override
    public void sendEmailCode(SendUpdateEmailCodeEntity entity) throws ServiceException {
        sysConfigService.sendUpdateEmailCode(entity);
    }

    /**
     * Sized to the input and kept in input order.
     */
    private List<SysEmailConfigSearchDto> transform(List<SysEmailConfigTable> tables) {
        List<SysEmailConfigSearchDto> dtos = new ArrayList<>(tables.size());
        for (SysEmailConfigTable table : tables) {
            dtos.add(transform(table));
        }
        return dtos;
    }

    /**
     * Copies same-named properties from the row into a new DTO.
     */
    private SysEmailConfigSearchDto transform(SysEmailConfigTable table) {
        SysEmailConfigSearchDto dto = new SysEmailConfigSearchDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }
}
