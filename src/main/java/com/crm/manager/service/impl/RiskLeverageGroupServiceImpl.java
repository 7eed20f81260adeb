/*
 * Manages leverage rule groups together with their tiers and excluded logins. add and update save
 * the group row first and then pass its id to the tier and exclude-login services, whose saves
 * replace the child rows. Everything runs in one transaction, so a failing child save undoes the
 * group write. delete removes the groups it finds and then the children for all requested ids.
 * searchSingle joins a group with both child lists, while the page search returns group fields
 * only.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.RiskLeverageGroupMapper;
import com.crm.manager.dao.repository.RiskLeverageGroupRepository;
import com.crm.manager.service.RiskLeverageGroupExcludeLoginService;
import com.crm.manager.service.RiskLeverageGroupRuleService;
import com.crm.manager.service.RiskLeverageGroupService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.leverage.group.RiskLeverageGroupDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.leverage.group.RiskLeverageGroupAddEntity;
import com.crm.rely.backend.core.entity.risk.leverage.group.RiskLeverageGroupDeleteEntity;
import com.crm.rely.backend.core.entity.risk.leverage.group.RiskLeverageGroupSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.leverage.group.RiskLeverageGroupUpdateEntity;
import com.crm.rely.backend.core.pojo.table.RiskLeverageGroupTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Tiered leverage rule groups: a platform group with its leverage tiers and the logins it leaves out.
 */
@Service
public class RiskLeverageGroupServiceImpl implements RiskLeverageGroupService {

    @Autowired
    private RiskLeverageGroupRepository riskLeverageGroupRepository;
    @Autowired
    private RiskLeverageGroupMapper riskLeverageGroupMapper;
    @Autowired
    private RiskLeverageGroupRuleService riskLeverageGroupRuleService;
    @Autowired
    private RiskLeverageGroupExcludeLoginService riskLeverageGroupExcludeLoginService;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void add(RiskLeverageGroupAddEntity entity) throws ServiceException {
        // Group codes are unique; a taken code throws before anything is written.
        existsByGroupCode(entity.getGroupCode());
        RiskLeverageGroupTable table = new RiskLeverageGroupTable();
        BeanUtils.copyProperties(entity, table);
        riskLeverageGroupRepository.save(table);
        // The id is read from table after the save, so the tiers and excluded logins are linked to
        // the new group.
        riskLeverageGroupRuleService.save(table.getId(), entity.getRules());
        riskLeverageGroupExcludeLoginService.save(table.getId(), entity.getExcludeLoginSaveEntities());
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void update(RiskLeverageGroupUpdateEntity entity) throws ServiceException {
        RiskLeverageGroupTable table = riskLeverageGroupRepository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.notFoundException();
        }
        // The code is checked only when it changes, so a group keeping its own code does not clash
        // with itself. The request's code must not be null here.
        if (!entity.getGroupCode().equals(table.getGroupCode())) {
            existsByGroupCode(entity.getGroupCode());
        }
        // Same-named properties of the request, nulls included, overwrite the loaded row before it
        // is saved.
        BeanUtils.copyProperties(entity, table);
        riskLeverageGroupRepository.save(table);
        // A null tier or exclude list clears those child rows, because each child save deletes
        // before it checks for null.
        riskLeverageGroupRuleService.save(table.getId(), entity.getRules());
        riskLeverageGroupExcludeLoginService.save(table.getId(), entity.getExcludeLoginSaveEntities());
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(RiskLeverageGroupDeleteEntity entity) throws ServiceException {
        List<RiskLeverageGroupTable> tables = riskLeverageGroupRepository.findAllByIdIn(entity.getIds());
        // If no group matches, the method returns before the child deletes, so child rows of those
        // ids stay as they are.
        if (tables == null || tables.isEmpty()) {
            return;
        }
        riskLeverageGroupRepository.deleteAll(tables);
        // Children are deleted for every requested id, including ids that had no group row, as
        // long as at least one group matched.
        riskLeverageGroupRuleService.delete(entity.getIds());
        riskLeverageGroupExcludeLoginService.delete(entity.getIds());
    }

    @Override
    public ResultWithPagerDto<RiskLeverageGroupDto> searchPageList(RiskLeverageGroupSearchPageEntity entity) throws ServiceException {
        // The page is read count-first: a null or non-positive count returns the pager alone
        // without a page query.
        Integer count = riskLeverageGroupMapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<RiskLeverageGroupDto> dtos = new ArrayList<>();
        for (RiskLeverageGroupTable table : riskLeverageGroupMapper.pageList(entity)) {
            // Page rows carry only the group fields; tiers and excluded logins are filled only by
            // searchSingle.
            dtos.add(transform(table));
        }
        return ResultWithPagerDto.success(pageDto, dtos);
    }

    @Override
    public RiskLeverageGroupDto searchSingle(SingleLongEntity entity) throws ServiceException {
        RiskLeverageGroupTable table = riskLeverageGroupRepository.getFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.notFoundException();
        }
        RiskLeverageGroupDto dto = transform(table);
        // Both child lists are loaded by the group id in two more repository reads.
        dto.setRules(riskLeverageGroupRuleService.getRuleDto(table.getId()));
        dto.setExcludeLogins(riskLeverageGroupExcludeLoginService.getExcludeLoginDto(table.getId()));
        return dto;
    }

    private void existsByGroupCode(String groupCode) throws ServiceException {
        if (riskLeverageGroupRepository.existsByGroupCode(groupCode)) {
            // Thrown whenever the code already exists, with no exception for the group being
            // updated; update avoids that by calling this only on a changed code.
            throw ServiceException.exception("custom_group_code_is_exist");
        }
    }

    private RiskLeverageGroupDto transform(RiskLeverageGroupTable table) {
        RiskLeverageGroupDto dto = new RiskLeverageGroupDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }
}
