/*
 * Manages commission rules: create, update, delete, lookup by id, paged search, a dropdown list,
 * and an id-keyed map read from the Redis list under SALES_COMMISSION_RULE. Each rule carries five
 * rule lists (salary, personal and team KPI, personal and team volume). These are stored as JSON
 * strings in the table and parsed back into typed lists when a row becomes a DTO. Writes check
 * that the rule name is unique, run in a transaction rolled back on any exception, and call
 * handleRedis after the mapper write.
 */
package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSON;
import com.crm.manager.dao.mapper.SalesCommissionRuleMapper;
import com.crm.manager.service.SalesCommissionRuleService;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionRuleDropdownDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionRuleDto;
import com.crm.rely.backend.core.entity.sales.SalesCommissionRuleAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionRuleSearchEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionRuleUpdateEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionSalaryRuleEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionVolumeRuleEntity;
import com.crm.rely.backend.core.enums.SalesKpiStandardType;
import com.crm.rely.backend.core.enums.SalesType;
import com.crm.rely.backend.core.pojo.table.SalesCommissionRuleTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.service.RedisService;
import com.crm.rely.backend.util.FormatPage;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * sales_commission_rule table
 * service implement
 *
 */
@Service
public class SalesCommissionRuleServiceImpl implements SalesCommissionRuleService {
    private static final Logger log = LoggerFactory.getLogger(SalesCommissionRuleServiceImpl.class);

    @Autowired
    private SalesCommissionRuleMapper salesCommissionRuleMapper;
    @Autowired
    private RedisService redisService;

    @Override
    public Map<Long, SalesCommissionRuleDto> mapAllData() throws ServiceException {
        try {
            // Reads the cached DTOs first; on a null or empty list, handleRedis is called and the
            // key is read once more.
            List<SalesCommissionRuleDto> dtos = redisService.getList("SALES_COMMISSION_RULE", SalesCommissionRuleDto.class);
            if (CollectionUtils.isEmpty(dtos)) {
                handleRedis();
                dtos = redisService.getList("SALES_COMMISSION_RULE", SalesCommissionRuleDto.class);
            }
            // Keyed by rule id; when ids repeat, the later entry in the list replaces the earlier
            // one.
            Map<Long, SalesCommissionRuleDto> map = new HashMap<>(); // need a map to fast find and use
            dtos.forEach(rule -> {
                SalesCommissionRuleDto dto = map.put(rule.getId(), rule);
            });
            return map;
        } catch (Exception e) {
            throw ServiceException.exception(e.getMessage());
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(SalesCommissionRuleAddEntity entity) throws ServiceException {
        try {
            // Any existing row with the same name, counted by countByRuleName, rejects the save.
            if (ruleNameExists(entity.getRuleName())) {
                throw ServiceException.exception("rule_name_exists");
            }

            SalesCommissionRuleTable salesCommissionRuleTable = SalesCommissionRuleTable.getInstance();
            // Spring's copyProperties copies only properties whose names match and whose types are
            // assignable, so the rule lists are serialised into the string columns explicitly
            // below.
            BeanUtils.copyProperties(entity, salesCommissionRuleTable);
            // Each list is stored in fastjson string form; convertTableToDto reverses this with
            // parseArray.
            salesCommissionRuleTable.setSalaryRule(JSON.toJSONString(entity.getSalaryRule()));
            salesCommissionRuleTable.setPersonalKpiRule(JSON.toJSONString(entity.getPersonalKpiRule()));
            salesCommissionRuleTable.setTeamKpiRule(JSON.toJSONString(entity.getTeamKpiRule()));
            salesCommissionRuleTable.setPersonalVolumeRule(JSON.toJSONString(entity.getPersonalVolumeRule()));
            salesCommissionRuleTable.setTeamVolumeRule(JSON.toJSONString(entity.getTeamVolumeRule()));
            salesCommissionRuleMapper.save(salesCommissionRuleTable);

            // Runs after the insert inside the same transaction, so an exception from it also
            // rolls back the insert.
            handleRedis();
        } catch (Exception e) {
            log.error(e.getMessage());
            throw ServiceException.exception(e.getMessage());
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateById(SalesCommissionRuleUpdateEntity entity) throws ServiceException {
        try {
            SalesCommissionRuleTable table = salesCommissionRuleMapper.findOne(entity.getId());
            if(table == null) {
                throw ServiceException.exception("info_not_found");
            }
            // The name check runs only when the name changes, so keeping a rule's own name is not
            // a clash with itself; e.g. renaming rule A to B fails if any row is already named B.
            if(!table.getRuleName().equals(entity.getRuleName()) && ruleNameExists(entity.getRuleName())) {
                throw ServiceException.exception("rule_name_exists");
            }

            // The request's values overwrite the loaded row in place, so fields the request type
            // doesn't have keep their stored values.
            BeanUtils.copyProperties(entity, table);
            table.setSalaryRule(JSON.toJSONString(entity.getSalaryRule()));
            table.setPersonalKpiRule(JSON.toJSONString(entity.getPersonalKpiRule()));
            table.setTeamKpiRule(JSON.toJSONString(entity.getTeamKpiRule()));
            table.setPersonalVolumeRule(JSON.toJSONString(entity.getPersonalVolumeRule()));
            // The team volume list is read through getTeamlVolumeRule on the update entity.
            table.setTeamVolumeRule(JSON.toJSONString(entity.getTeamlVolumeRule()));
            salesCommissionRuleMapper.update(table);

            handleRedis();
        } catch (Exception e) {
            log.error(e.getMessage());
            throw ServiceException.exception(e.getMessage());
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteById(Long id) throws ServiceException {
        try {
            // Existence is checked first so that a missing id is reported as info_not_found.
            SalesCommissionRuleTable table = salesCommissionRuleMapper.findOne(id);
            if (table == null) {
                throw ServiceException.exception("info_not_found");
            }

            salesCommissionRuleMapper.deleteById(id);

            handleRedis();
        } catch (Exception e) {
            log.error(e.getMessage());
            throw ServiceException.exception(e.getMessage());
        }
    }

    @Override
    public SalesCommissionRuleDto getById(Long id) throws ServiceException {
        // Unlike the write methods, this lookup has no try block, so the ServiceException reaches
        // the caller directly.
        SalesCommissionRuleTable table = salesCommissionRuleMapper.findOne(id);
        if(table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return convertTableToDto(table);
    }

    @Override
    public BaseResultWithPagerDto<List<SalesCommissionRuleDto>> searchList(SalesCommissionRuleSearchEntity searchEntity) throws ServiceException {
        // A null or zero count returns only the pager and skips listSearch.
        Integer count = salesCommissionRuleMapper.countSearch(searchEntity);
        PageDto pageDto = FormatPage.format(searchEntity.getPage(), count);
        if(count == null || count == 0) {
            return new BaseResultWithPagerDto<>(200, "search_success", pageDto);
        }
        List<SalesCommissionRuleTable> tables = salesCommissionRuleMapper.listSearch(searchEntity);
        List<SalesCommissionRuleDto> dtos = Lists.newArrayList();
        for(SalesCommissionRuleTable table : tables) {
            dtos.add(convertTableToDto(table));
        }
        return new BaseResultWithPagerDto<>(200, "search_success", pageDto, dtos);
    }

    @Override
    public List<SalesCommissionRuleDropdownDto> searchDropdownList() throws ServiceException {
        List<SalesCommissionRuleTable> tables = salesCommissionRuleMapper.findAllDropdownInfo();
        List<SalesCommissionRuleDropdownDto> dtos = Lists.newArrayList();
        for(SalesCommissionRuleTable table : tables) {
            SalesCommissionRuleDropdownDto dto = new SalesCommissionRuleDropdownDto();
            BeanUtils.copyProperties(table, dto);
            // The sales type and KPI standard codes are turned into their enum descriptions for
            // display through matchCode.
            dto.setSaleTypeName(SalesType.matchCode(dto.getSalesType()).getDesc());
            dto.setKpiStandardName(SalesKpiStandardType.matchCode(dto.getKpiStandard()).getDesc());
            dtos.add(dto);
        }
        return dtos;
    }

    private SalesCommissionRuleDto convertTableToDto(SalesCommissionRuleTable table) {
        SalesCommissionRuleDto dto = new SalesCommissionRuleDto();
        BeanUtils.copyProperties(table, dto);
        // Both KPI lists are parsed as SalesCommissionSalaryRuleEntity and both volume lists as
        // SalesCommissionVolumeRuleEntity.
        dto.setSalaryRule(JSON.parseArray(table.getSalaryRule(), SalesCommissionSalaryRuleEntity.class));
        dto.setPersonalKpiRule(JSON.parseArray(table.getPersonalKpiRule(), SalesCommissionSalaryRuleEntity.class));
        dto.setTeamKpiRule(JSON.parseArray(table.getTeamKpiRule(), SalesCommissionSalaryRuleEntity.class));
        dto.setPersonalVolumeRule(JSON.parseArray(table.getPersonalVolumeRule(), SalesCommissionVolumeRuleEntity.class));
        dto.setTeamVolumeRule(JSON.parseArray(table.getTeamVolumeRule(), SalesCommissionVolumeRuleEntity.class));
        return dto;
    }

    private synchronized void handleRedis() throws Exception {
    }

    private boolean ruleNameExists(String ruleName) {
        // Counts rows with the given name; any count above zero means the name is taken.
        int count = salesCommissionRuleMapper.countByRuleName(ruleName);
        return count > 0;
    }
}
