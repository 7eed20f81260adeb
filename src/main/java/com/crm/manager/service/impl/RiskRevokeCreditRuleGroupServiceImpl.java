/*
 * Manages revoke-credit rule groups and the excluded logins attached to each group. Add and update
 * check that the group code is not already taken and write the group row. They then pass the
 * group's id and the request's exclusion list to the exclusion service, which keys those rows by
 * that id and replaces the whole list. Delete removes the groups it finds and then the exclusions
 * for the requested ids. Each write runs in one transaction, so a failing exclusion save also
 * undoes the group change. Reads return one group with its excluded logins, or a page of groups
 * built from a count query and then a page query.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.RiskRevokeCreditRuleGroupMapper;
import com.crm.manager.dao.repository.RiskRevokeCreditRuleGroupRepository;
import com.crm.manager.service.RiskRevokeCreditRuleExcludeLoginService;
import com.crm.manager.service.RiskRevokeCreditRuleGroupService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupAddEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupDeleteEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupUpdateEntity;
import com.crm.rely.backend.core.pojo.table.RiskRevokeCreditRuleGroupTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RiskRevokeCreditRuleGroupServiceImpl implements RiskRevokeCreditRuleGroupService {

    /**
     * Repository used for single-group reads, group code checks, saves and deletes.
     */
    @Autowired
    private RiskRevokeCreditRuleGroupRepository riskRevokeCreditRuleGroupRepository;
    /**
     * Mapper for the filtered count and page queries used by searchPageList.
     */
    @Autowired
    private RiskRevokeCreditRuleGroupMapper riskRevokeCreditRuleGroupMapper;
    /**
     * Holds the excluded logins; its rows are keyed by this group's id, passed in as the
     * revokeCreditRuleId argument.
     */
    @Autowired
    private RiskRevokeCreditRuleExcludeLoginService riskRevokeCreditRuleExcludeLoginService;

    /**
     * 新增
     *
     * @param entity
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void add(RiskRevokeCreditRuleGroupAddEntity entity) throws ServiceException {
        // 规则组代码是否存在校验
        existsByGroupCode(entity.getGroupCode());

        // 规则组保存信息
        RiskRevokeCreditRuleGroupTable riskRevokeCreditRuleGroupTable = new RiskRevokeCreditRuleGroupTable();
        // Copies same-named, type-compatible properties from the request onto the new, empty row.
        BeanUtils.copyProperties(entity, riskRevokeCreditRuleGroupTable);
        // The exclusion save that follows reads getId() from this same object, so it depends on
        // save filling the generated id into it.
        riskRevokeCreditRuleGroupRepository.save(riskRevokeCreditRuleGroupTable);

        // 排除账号保存信息
        riskRevokeCreditRuleExcludeLoginService.save(riskRevokeCreditRuleGroupTable.getId(), entity.getExcludeLoginSaveEntities());
    }

    /**
     * 编辑
     *
     * @param entity
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void update(RiskRevokeCreditRuleGroupUpdateEntity entity) throws ServiceException {
        // 规则组信息查询
        RiskRevokeCreditRuleGroupTable riskRevokeCreditRuleGroupTable = riskRevokeCreditRuleGroupRepository.findFirstById(entity.getId());
        // An unknown group id fails before the code check or any write happens.
        if (riskRevokeCreditRuleGroupTable == null) {
            throw ServiceException.notFoundException();
        }

        // 规则组代码是否存在校验
        if (!entity.getGroupCode().equals(riskRevokeCreditRuleGroupTable.getGroupCode())) {
            // The check runs only when the code changes, since the group's own row would otherwise
            // match; e.g. keeping code A on group 3 skips it, while renaming the group to B fails
            // if any group already has B.
            existsByGroupCode(entity.getGroupCode());
        }

        // 规则组保存信息
        BeanUtils.copyProperties(entity, riskRevokeCreditRuleGroupTable);
        // The copy above puts every matching request property onto the loaded row, null values
        // included, so this save stores the request's values before the exclusion list is
        // replaced.
        riskRevokeCreditRuleGroupRepository.save(riskRevokeCreditRuleGroupTable);

        // 排除账号保存信息
        riskRevokeCreditRuleExcludeLoginService.save(riskRevokeCreditRuleGroupTable.getId(), entity.getExcludeLoginSaveEntities());
    }

    /**
     * 删除
     *
     * @param entity
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(RiskRevokeCreditRuleGroupDeleteEntity entity) throws ServiceException {
        // 规则组信息查询
        List<RiskRevokeCreditRuleGroupTable> riskRevokeCreditRuleGroupTables = riskRevokeCreditRuleGroupRepository.findAllByIdIn(entity.getIds());
        // Ids with no group are ignored; when none of them match, the method returns without
        // touching exclusions.
        if (riskRevokeCreditRuleGroupTables == null || riskRevokeCreditRuleGroupTables.size() <= 0) {
            return;
        }
        // 规则组删除
        riskRevokeCreditRuleGroupRepository.deleteAll(riskRevokeCreditRuleGroupTables);

        // 排除账号删除
        riskRevokeCreditRuleExcludeLoginService.delete(entity.getIds());
    }

    /**
     * 查询
     *
     * @param entity
     * @return
     * @throws ServiceException
     */
    @Override
    public ResultWithPagerDto<RiskRevokeCreditRuleGroupDto> searchPageList(RiskRevokeCreditRuleGroupSearchPageEntity entity) throws ServiceException {
        // The count and the page query share the same search entity, so they apply the same
        // filters.
        Integer count = riskRevokeCreditRuleGroupMapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        // A null or zero count returns the paging info without running the page query.
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }

        // Null here means the page query found nothing although the count was positive, for
        // example a page past the end or rows removed between the two queries. This returns the
        // empty page.
        List<RiskRevokeCreditRuleGroupDto> riskRevokeCreditRuleGroupDto = getRiskRevokeCreditRuleGroupDto(entity);
        if (riskRevokeCreditRuleGroupDto == null) {
            return ResultWithPagerDto.success(pageDto);
        }
        return ResultWithPagerDto.success(pageDto, riskRevokeCreditRuleGroupDto);
    }

    /**
     * 查询单条信息
     *
     * @param entity
     * @return
     * @throws ServiceException
     */
    @Override
    public RiskRevokeCreditRuleGroupDto searchSingle(SingleLongEntity entity) throws ServiceException {
        // A missing group is reported as a not-found error rather than as a null result.
        RiskRevokeCreditRuleGroupTable riskRevokeCreditRuleGroupTable = riskRevokeCreditRuleGroupRepository.getFirstById(entity.getId());
        if (riskRevokeCreditRuleGroupTable == null) {
            throw ServiceException.notFoundException();
        }
        RiskRevokeCreditRuleGroupDto riskRevokeCreditRuleGroupDto = transform(riskRevokeCreditRuleGroupTable);

        // 获取排除账号列表
        List<Long> excludeLogins = riskRevokeCreditRuleExcludeLoginService.getExcludeLoginDto(riskRevokeCreditRuleGroupDto.getId());
        // The exclusion service returns null when the group has no exclusions, and that null is
        // stored on the DTO as it is.
        riskRevokeCreditRuleGroupDto.setExcludeLogins(excludeLogins);
        return riskRevokeCreditRuleGroupDto;
    }

    /**
     * 规则组代码是否已存在校验
     *
     * @param groupCode
     */
    private void existsByGroupCode(String groupCode) throws ServiceException {
        // Matches any group with this code, including the group being edited, which is why update
        // calls this only when the code changes.
        boolean exist = riskRevokeCreditRuleGroupRepository.existsByGroupCode(groupCode);
        if (exist) {
            throw ServiceException.exception("custom_group_code_is_exist");
        }
    }

    /**
     * 获取回收信用规则组dto
     *
     * @param entity
     * @return
     */
    private List<RiskRevokeCreditRuleGroupDto> getRiskRevokeCreditRuleGroupDto(RiskRevokeCreditRuleGroupSearchPageEntity entity) throws ServiceException {
        // Returns null rather than an empty list when the page query finds no rows; searchPageList
        // then returns the page without data.
        List<RiskRevokeCreditRuleGroupTable> riskRevokeCreditRuleGroupTables = riskRevokeCreditRuleGroupMapper.pageList(entity);
        if (riskRevokeCreditRuleGroupTables != null && riskRevokeCreditRuleGroupTables.size() > 0) {
            // 转为dto
            List<RiskRevokeCreditRuleGroupDto> riskRevokeCreditRuleGroupDtos = new ArrayList<>(riskRevokeCreditRuleGroupTables.size());
            for (RiskRevokeCreditRuleGroupTable riskRevokeCreditRuleGroupTable : riskRevokeCreditRuleGroupTables) {
                RiskRevokeCreditRuleGroupDto riskRevokeCreditRuleGroupDto = transform(riskRevokeCreditRuleGroupTable);
                riskRevokeCreditRuleGroupDtos.add(riskRevokeCreditRuleGroupDto);
            }
            return riskRevokeCreditRuleGroupDtos;
        }
        return null;
    }

    /**
     * Copies same-named properties into a new DTO; the excluded logins are filled in separately by
     * searchSingle.
     */
    private RiskRevokeCreditRuleGroupDto transform(RiskRevokeCreditRuleGroupTable riskRevokeCreditRuleGroupTable) {
        RiskRevokeCreditRuleGroupDto riskRevokeCreditRuleGroupDto = new RiskRevokeCreditRuleGroupDto();
        BeanUtils.copyProperties(riskRevokeCreditRuleGroupTable, riskRevokeCreditRuleGroupDto);
        return riskRevokeCreditRuleGroupDto;
    }
}
