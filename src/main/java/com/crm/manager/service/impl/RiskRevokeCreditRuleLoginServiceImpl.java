/*
 * Manages the rule records keyed by a login number: it creates, edits, bulk-deletes, pages through
 * and fetches single rules. Writes go through the repository, and each runs in a transaction that
 * is rolled back on any exception. The page search uses the mapper for a count query followed by a
 * page query. Add and update both run the private login check before saving, so no new or renamed
 * rule is saved with a login that check already finds. Reads copy table rows into DTOs by matching
 * property names.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.RiskRevokeCreditRuleLoginMapper;
import com.crm.manager.dao.repository.RiskRevokeCreditRuleLoginRepository;
import com.crm.manager.service.RiskRevokeCreditRuleLoginService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.revoke.credit.rule.login.RiskRevokeCreditRuleLoginDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login.RiskRevokeCreditRuleLoginAddEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login.RiskRevokeCreditRuleLoginDeleteEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login.RiskRevokeCreditRuleLoginSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login.RiskRevokeCreditRuleLoginUpdateEntity;
import com.crm.rely.backend.core.pojo.table.RiskRevokeCreditRuleLoginTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RiskRevokeCreditRuleLoginServiceImpl implements RiskRevokeCreditRuleLoginService {

    @Autowired
    private RiskRevokeCreditRuleLoginRepository riskRevokeCreditRuleLoginRepository;

    @Autowired
    private RiskRevokeCreditRuleLoginMapper riskRevokeCreditRuleLoginMapper;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void add(RiskRevokeCreditRuleLoginAddEntity entity) throws ServiceException {
        // Throws login_exist_error before anything is built if any stored rule already uses this
        // login, so no row is written for a duplicate.
        existsByLogin(entity.getLogin());

        RiskRevokeCreditRuleLoginTable table = new RiskRevokeCreditRuleLoginTable();
        BeanUtils.copyProperties(entity, table);
        riskRevokeCreditRuleLoginRepository.save(table);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void update(RiskRevokeCreditRuleLoginUpdateEntity entity) throws ServiceException {
        // A missing id ends the call with the not-found exception instead of creating a new row.
        RiskRevokeCreditRuleLoginTable table = riskRevokeCreditRuleLoginRepository.findFirstById(entity.getId());
        if(table == null){
            throw ServiceException.notFoundException();
        }

        // The duplicate check runs only when the login changes, because keeping the same login
        // would find the record itself and fail. The new login is dereferenced here, so it must
        // not be null.
        if(!entity.getLogin().equals(table.getLogin())){
            existsByLogin(entity.getLogin());
        }

        // Copies every same-named property from the request onto the loaded row, id included, so
        // fields left null in the request overwrite stored values.
        BeanUtils.copyProperties(entity, table);
        riskRevokeCreditRuleLoginRepository.save(table);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(RiskRevokeCreditRuleLoginDeleteEntity entity) throws ServiceException {
        // Ids with no matching row are skipped. If none match, the method returns without deleting
        // anything or raising an error.
        List<RiskRevokeCreditRuleLoginTable> riskRevokeCreditRuleLoginTables = riskRevokeCreditRuleLoginRepository.findAllByIdIn(entity.getIds());
        if(riskRevokeCreditRuleLoginTables != null && riskRevokeCreditRuleLoginTables.size() > 0){
            riskRevokeCreditRuleLoginRepository.deleteAll(riskRevokeCreditRuleLoginTables);
            return;
        }
    }

    @Override
    public ResultWithPagerDto<RiskRevokeCreditRuleLoginDto> searchPageList(RiskRevokeCreditRuleLoginSearchPageEntity entity) throws ServiceException {
        // The count runs first so the pager totals are built even when no rows follow. A null or
        // non-positive count returns the pager with no list and skips the page query.
        Integer count = riskRevokeCreditRuleLoginMapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if(count == null || count <= 0){
            return ResultWithPagerDto.success(pageDto);
        }

        List<RiskRevokeCreditRuleLoginDto> riskRevokeCreditRuleLoginDto = getRiskRevokeCreditRuleLoginDto(entity);
        // The helper gives null when the page query returns no rows even though the count was
        // positive. That case returns the empty page.
        if(riskRevokeCreditRuleLoginDto == null){
            return ResultWithPagerDto.success(pageDto);
        }
        return ResultWithPagerDto.success(pageDto,riskRevokeCreditRuleLoginDto);
    }

    @Override
    public RiskRevokeCreditRuleLoginDto searchSingle(SingleLongEntity entity) throws ServiceException {
        RiskRevokeCreditRuleLoginTable riskRevokeCreditRuleLoginTable = riskRevokeCreditRuleLoginRepository.getFirstById(entity.getId());
        if(riskRevokeCreditRuleLoginTable == null){
            throw ServiceException.notFoundException();
        }
        RiskRevokeCreditRuleLoginDto riskRevokeCreditRuleLoginDto = transform(riskRevokeCreditRuleLoginTable);
        return riskRevokeCreditRuleLoginDto;
    }


    /**
     * Guard shared by add and update: it asks the repository whether the login is taken and throws
     * instead of returning a result.
     */
    private void existsByLogin(Long login) throws ServiceException {
        boolean exist = this.riskRevokeCreditRuleLoginRepository.existsByLogin(login);
        if(exist){
            throw ServiceException.exception("login_exist_error");
        }
    }

    /**
     * Runs the mapper page query with the same search entity used for counting and converts each
     * row in order.
     */
    private List<RiskRevokeCreditRuleLoginDto> getRiskRevokeCreditRuleLoginDto(RiskRevokeCreditRuleLoginSearchPageEntity entity) throws ServiceException {
        List<RiskRevokeCreditRuleLoginTable> tables = riskRevokeCreditRuleLoginMapper.pageList(entity);
        if(tables != null && tables.size() > 0){
            List<RiskRevokeCreditRuleLoginDto> dtos = new ArrayList<>(tables.size());
            for (RiskRevokeCreditRuleLoginTable table : tables){
                RiskRevokeCreditRuleLoginDto dto = transform(table);
                dtos.add(dto);
            }
            return dtos;
        }
        return null;
    }

    /**
     * Copies properties by name from the table row to the DTO. Properties absent on either side
     * are left untouched.
     */
    private RiskRevokeCreditRuleLoginDto transform(RiskRevokeCreditRuleLoginTable table) {
        RiskRevokeCreditRuleLoginDto dto = new RiskRevokeCreditRuleLoginDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }
}
