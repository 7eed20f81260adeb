/*
 * Manages exchange-rate rows keyed by currency, transform currency and type, along with the mail
 * code that guards each change. add, update, batch save and delete each call
 * emailService.validateCode first, inside a transaction that rolls back on any exception. A
 * refused code therefore stops the change before any row is touched. sendEmailCode builds the code
 * mail from a template. Reads convert rows into search DTOs through transform.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.FinanceRateMapper;
import com.crm.manager.dao.repository.FinanceRateRepository;
import com.crm.manager.service.FinanceRateService;
import com.crm.rely.backend.core.constant.EmailSendEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.rate.FinanceRateSearchDto;
import com.crm.rely.backend.core.entity.finance.rate.FinanceRateAddEntity;
import com.crm.rely.backend.core.entity.finance.rate.FinanceRateBatchUpdateEntity;
import com.crm.rely.backend.core.entity.finance.rate.FinanceRateDeleteEntity;
import com.crm.rely.backend.core.entity.finance.rate.FinanceRateSearchListEntity;
import com.crm.rely.backend.core.entity.finance.rate.FinanceRateUpdateEntity;
import com.crm.rely.backend.core.entity.system.config.SendUpdateEmailCodeEntity;
import com.crm.rely.backend.core.entity.system.email.SysEmailSendEntity;
import com.crm.rely.backend.core.pojo.table.FinanceRateTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.service.EmailService;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.GetRandom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Exchange rates between a currency pair per type; every change needs the mail code sent to the caller.
 */
@Service
public class FinanceRateServiceImpl implements FinanceRateService {
    @Autowired
    private FinanceRateRepository repository;
    @Autowired
    private FinanceRateMapper mapper;
    @Autowired
    private EmailService emailService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(FinanceRateAddEntity entity) throws ServiceException {
        // The return is unused, so a wrong code can stop the add only by validateCode throwing.
        emailService.validateCode(entity.getEmail(), entity.getEmailCode());
        // Only one rate may exist per currency, transform currency and type; a second with the
        // same triple is refused with record_exists.
        if (repository.existsByCurrencyAndTransformCurrencyAndType(entity.getCurrency(), entity.getTransformCurrency(), entity.getType())) {
            throw ServiceException.exception("record_exists");
        }
        FinanceRateTable table = new FinanceRateTable();
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(FinanceRateUpdateEntity entity) throws ServiceException {
        emailService.validateCode(entity.getEmail(), entity.getEmailCode());
        FinanceRateTable table = repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // The duplicate check runs only when the key triple changes, so a row saved with its own
        // key does not find itself. Example: changing only the rate of an existing pair skips the
        // lookup.
        boolean moved = !table.getCurrency().equals(entity.getCurrency()) || !table.getTransformCurrency().equals(entity.getTransformCurrency())
                || !table.getType().equals(entity.getType());
        if (moved && repository.existsByCurrencyAndTransformCurrencyAndType(entity.getCurrency(), entity.getTransformCurrency(), entity.getType())) {
            throw ServiceException.exception("record_exists");
        }
        // Every same-named property of the request is copied, nulls included, so a field the
        // request leaves null overwrites the stored value.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    /**
     * Sets the rate of each given row of the batch's type; a row of another type or an unknown id is refused.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(FinanceRateBatchUpdateEntity batch, List<FinanceRateUpdateEntity> list) throws ServiceException {
        // The code is checked first; a null or empty list then fails with parameter_error.
        emailService.validateCode(batch.getEmail(), batch.getEmailCode());
        if (list == null || list.isEmpty()) {
            throw ServiceException.exception("parameter_error");
        }
        // Only rows of the batch's type are loaded. An id of another type is absent from the map
        // and refused like an unknown id.
        Map<Long, FinanceRateTable> tables = repository.findAllByType(batch.getType()).stream()
                .collect(Collectors.toMap(FinanceRateTable::getId, t -> t));
        for (FinanceRateUpdateEntity entity : list) {
            FinanceRateTable table = tables.get(entity.getId());
            if (table == null) {
                throw ServiceException.exception("info_not_found");
            }
            // Only the rate and the modify stamps change. The batch's audit values replace each
            // row's own.
            table.setRate(entity.getRate());
            table.setModifyIp(batch.getModifyIp());
            table.setModifyTime(batch.getModifyTime());
            table.setModifyUser(batch.getModifyUser());
        }
        // Every loaded row of the type is saved, changed or not. A refusal inside the loop throws
        // before this save, and the transaction rolls back.
        repository.saveAll(tables.values());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(FinanceRateDeleteEntity entity) throws ServiceException {
        emailService.validateCode(entity.getEmail(), entity.getEmailCode());
        // Ids without a row are skipped; info_not_found is thrown only when none of them exists.
        List<FinanceRateTable> tables = repository.findAllByIdIn(entity.getIds());
        if (tables.isEmpty()) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(tables);
    }

    /**
     * A page when the search names one, else every matching rate.
     */
    @Override
    public BaseResultDto searchList(FinanceRateSearchListEntity entity) throws ServiceException {
        // Without a page number the full matching list is returned in a plain result with no
        // pager.
        if (entity.getPage() == null) {
            return BaseResultDto.success(mapper.searchList(entity).stream().map(this::transform).collect(Collectors.toList()));
        }
        Integer count = mapper.countList(entity);
        PageDto page = PageDto.format(entity, count);
        // A null or non-positive count returns the pager alone and skips the page query.
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(page);
        }
        return ResultWithPagerDto.success(page, mapper.pageList(entity).stream().map(this::transform).collect(Collectors.toList()));
    }

    @Override
    public FinanceRateSearchDto searchSingle(Long rateId) throws ServiceException {
        // A missing id is reported as info_not_found rather than returned as null.
        FinanceRateTable table = repository.getFirstById(rateId);
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transform(table);
    }

    @Override
    public void sendEmailCode(SendUpdateEmailCodeEntity entity) throws ServiceException {
        String code = GetRandom.getRandom(6);
        // Fills the template placeholders: the code, an expiry built from now plus 5 minutes
        // through DateUtil, and the sending time.
        Map<String, String> map = new HashMap<>(4);
        map.put("V_CODE_V", code);
        map.put("V_EXPIRE_TIME_V", DateUtil.formatTime(DateUtil.operationMinute(new java.util.Date(), 5)));
        map.put("V_DATE_TIME_V", DateUtil.formatTime());
        SysEmailSendEntity send = new SysEmailSendEntity();
        send.setAddIp(entity.getIp());
        send.setAddTime(entity.getTime());
        send.setAddUser(entity.getUser());
        // The mail goes to the address named in the request, and the add stamps come from the
        // request as well.
        send.setUsers(entity.getEmail());
        send.setEmailSendEnum(EmailSendEnum.UPDATE_CONFIG_EMAIL_CODE);
        send.setTemplateName("CONFIG_UPDATE_EMAIL_CODE_SEND");
        send.setMap(map);
        emailService.sendCode(send, code);
    }

    private FinanceRateSearchDto transform(FinanceRateTable table) {
        FinanceRateSearchDto dto = new FinanceRateSearchDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }
}
