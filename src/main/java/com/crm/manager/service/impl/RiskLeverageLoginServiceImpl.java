/*
 * Manages custom leverage login records together with their rules. Add and update check that the
 * login is not already taken, write the login row, and then pass the row's id and the request's
 * rules to the rule service. Delete removes the rows it finds and then the rules for the requested
 * ids. Each write method runs in one transaction, so an exception in the rule service also undoes
 * the change to the login row. Reads return one record with its rules, or a page built from a
 * count query and then a page query, where each row becomes a DTO by copying same-named
 * properties.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.RiskLeverageLoginMapper;
import com.crm.manager.dao.repository.RiskLeverageLoginRepository;
import com.crm.manager.service.RiskLeverageLoginRuleService;
import com.crm.manager.service.RiskLeverageLoginService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.leverage.login.RiskLeverageLoginDto;
import com.crm.rely.backend.core.dto.risk.leverage.login.rule.RiskLeverageLoginRuleDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.leverage.login.RiskLeverageLoginAddEntity;
import com.crm.rely.backend.core.entity.risk.leverage.login.RiskLeverageLoginDeleteEntity;
import com.crm.rely.backend.core.entity.risk.leverage.login.RiskLeverageLoginSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.leverage.login.RiskLeverageLoginUpdateEntity;
import com.crm.rely.backend.core.pojo.table.RiskLeverageLoginTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RiskLeverageLoginServiceImpl implements RiskLeverageLoginService {

    /**
     * Repository used for single-row reads, existence checks, saves and deletes of login rows;
     * paged searching goes through the mapper instead.
     */
    @Autowired
    private RiskLeverageLoginRepository riskLeverageLoginRepository;
    @Autowired
    private RiskLeverageLoginMapper riskLeverageLoginMapper;
    /**
     * Holds the rule rows attached to a login record; every write in this class passes it the
     * login row's id.
     */
    @Autowired
    private RiskLeverageLoginRuleService riskLeverageLoginRuleService;

    /**
     * 新增
     *
     * @param entity
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void add(RiskLeverageLoginAddEntity entity) throws ServiceException {
        // 自定义账号是否存在校验
        existsByLogin(entity.getLogin());

        // 自定义账号保存信息
        RiskLeverageLoginTable riskLeverageLoginTable = new RiskLeverageLoginTable();
        // Copies same-named, type-compatible properties from the request onto the new, empty row.
        BeanUtils.copyProperties(entity, riskLeverageLoginTable);
        // The rule save on the next statement reads the id from this same object, so it depends on
        // save filling the generated id into it.
        riskLeverageLoginRepository.save(riskLeverageLoginTable);

        // 自定义账号规则保存信息
        riskLeverageLoginRuleService.save(riskLeverageLoginTable.getId(), entity.getRules());
    }

    /**
     * 编辑
     *
     * @param entity
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void update(RiskLeverageLoginUpdateEntity entity) throws ServiceException {
        // 自定义账号是否存在校验
        RiskLeverageLoginTable riskLeverageLoginTable = riskLeverageLoginRepository.findFirstById(entity.getId());
        // An unknown id is rejected before any check or write happens.
        if (riskLeverageLoginTable == null) {
            throw ServiceException.notFoundException();
        }

        // 自定义账号是否存在校验
        if (!entity.getLogin().equals(riskLeverageLoginTable.getLogin())) {
            existsByLogin(entity.getLogin());
        }

        // 自定义账号保存信息
        BeanUtils.copyProperties(entity, riskLeverageLoginTable);
        // The copy above puts every matching request property onto the loaded row, null values
        // included, so this save stores the request's values.
        riskLeverageLoginRepository.save(riskLeverageLoginTable);

        // 自定义账号规则保存信息
        riskLeverageLoginRuleService.save(riskLeverageLoginTable.getId(), entity.getRules());
    }

    /**
     * 删除
     *
     * @param entity
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(RiskLeverageLoginDeleteEntity entity) throws ServiceException {
        // Ids that match no row are ignored; the list holds only the rows that exist.
        List<RiskLeverageLoginTable> leverageLoginTables = riskLeverageLoginRepository.findAllByIdIn(entity.getIds());
        // When none of the ids exist, nothing is deleted and the rule service is not called.
        if (leverageLoginTables == null || leverageLoginTables.size() <= 0) {
            return;
        }
        // 自定义账号删除
        riskLeverageLoginRepository.deleteAll(leverageLoginTables);

        // 自定义账号规则删除
        riskLeverageLoginRuleService.delete(entity.getIds());
    }

    /**
     * 查询
     *
     * @param entity
     * @return
     * @throws ServiceException
     */
    @Override
    public ResultWithPagerDto<RiskLeverageLoginDto> searchPageList(RiskLeverageLoginSearchPageEntity entity) throws ServiceException {
        // The count and the page query take the same search entity, so both apply the same
        // filters.
        Integer count = riskLeverageLoginMapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        // A null or zero count returns the paging info without running the page query.
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }

        // Null here means the page query found nothing although the count was positive, for
        // example a page past the end or rows removed between the two queries. This returns the
        // empty page.
        List<RiskLeverageLoginDto> riskLeverageLoginDto = getRiskLeverageLoginDto(entity);
        if (riskLeverageLoginDto == null) {
            return ResultWithPagerDto.success(pageDto);
        }
        return ResultWithPagerDto.success(pageDto, riskLeverageLoginDto);
    }

    @Override
    public RiskLeverageLoginDto searchSingle(SingleLongEntity entity) throws ServiceException {
        // Looks up one row; a missing one becomes a not-found error rather than a null result.
        RiskLeverageLoginTable riskLeverageLoginTable = riskLeverageLoginRepository.getFirstById(entity.getId());
        if (riskLeverageLoginTable == null) {
            throw ServiceException.notFoundException();
        }
        RiskLeverageLoginDto riskLeverageLoginDto = transform(riskLeverageLoginTable);

        // transform copies only the row's own properties, so the rules are loaded here by the
        // row's id and attached to the DTO.
        List<RiskLeverageLoginRuleDto> rules = riskLeverageLoginRuleService.getRuleDto(riskLeverageLoginTable.getId());
        riskLeverageLoginDto.setRules(rules);
        return riskLeverageLoginDto;
    }

    /**
     * 账号是否已存在校验
     *
     * @param login
     */
    private void existsByLogin(Long login) throws ServiceException {
        // Any existing row with this login, whichever record it belongs to, makes this throw, so
        // callers must skip the check when the login is unchanged.
        boolean exist = riskLeverageLoginRepository.existsByLogin(login);
        if (exist) {
            throw ServiceException.exception("login_exist_error");
        }
    }

    /**
     * Runs the page query and maps each row to a DTO; returns null instead of an empty list when
     * no rows come back.
     */
    private List<RiskLeverageLoginDto> getRiskLeverageLoginDto(RiskLeverageLoginSearchPageEntity entity) throws ServiceException {
        List<RiskLeverageLoginTable> riskLeverageLoginTables = riskLeverageLoginMapper.pageList(entity);
        if (riskLeverageLoginTables != null && riskLeverageLoginTables.size() > 0) {
            List<RiskLeverageLoginDto> riskLeverageLoginDtos = new ArrayList<>(riskLeverageLoginTables.size());
            for (RiskLeverageLoginTable riskLeverageLoginTable : riskLeverageLoginTables) {
                RiskLeverageLoginDto riskLeverageLoginDto = transform(riskLeverageLoginTable);
                riskLeverageLoginDtos.add(riskLeverageLoginDto);
            }
            return riskLeverageLoginDtos;
        }
        return null;
    }

    /**
     * Makes a shallow copy of the row's same-named properties into a new DTO; related data such as
     * rules is added by the caller where needed.
     */
    private RiskLeverageLoginDto transform(RiskLeverageLoginTable riskLeverageLoginTable) {
        RiskLeverageLoginDto riskLeverageLoginDto = new RiskLeverageLoginDto();
        BeanUtils.copyProperties(riskLeverageLoginTable, riskLeverageLoginDto);
        return riskLeverageLoginDto;
    }
}
