/*
 * Holds settings rows keyed by a unique code and mirrors them into Redis as one code-to-DTO map.
 * add, update, updates and delete each finish with refresh, which rebuilds the whole map from all
 * rows. update and updates pass the caller's email and code to emailService.validateCode before
 * touching the table, so a thrown exception stops the change. sendUpdateEmailCode produces that
 * code, and the email-config and template services reuse it through this class.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysConfigMapper;
import com.crm.manager.dao.repository.SysConfigRepository;
import com.crm.manager.service.SysConfigService;
import com.crm.rely.backend.core.constant.EmailSendEnum;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.config.SysConfigSearchDto;
import com.crm.rely.backend.core.entity.system.config.SendUpdateEmailCodeEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigAddEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigDeleteEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigSearchEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigSingleEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigUpdateEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigUpdateEntitys;
import com.crm.rely.backend.core.entity.system.email.SysEmailSendEntity;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.core.pojo.table.SysConfigTable;
import com.crm.rely.backend.service.EmailService;
import com.crm.rely.backend.service.RedisService;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.GetRandom;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Settings are read from the table; searchSingleByCode reads the copy refresh keeps in Redis (cancel drops it).
 * A change needs the code last mailed to the manager (sendUpdateEmailCode).
 */
@Service
public class SysConfigServiceImpl implements SysConfigService {
    /**
     * Redis key of the map: refresh writes it, cancel removes it, searchSingleByCode reads it.
     */
    private static final String CACHE_KEY = "SYS_CONFIG";

    @Autowired
    private SysConfigRepository sysConfigRepository;
    @Autowired
    private SysConfigMapper sysConfigMapper;
    @Autowired
    private EmailService emailService;
    @Autowired
    private RedisService redisService;

    @Override
    public void add(SysConfigAddEntity addEntity) throws ServiceException {
        // A code already stored rejects the add with code_exist before anything is saved.
        if (sysConfigRepository.existsByCode(addEntity.getCode())) {
            throw ServiceException.exception("code_exist");
        }
        SysConfigTable table = new SysConfigTable();
        BeanUtils.copyProperties(addEntity, table);
        sysConfigRepository.save(table);
        refresh();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysConfigUpdateEntity updateEntity) throws ServiceException {
        emailService.validateCode(updateEntity.getEmail(), updateEntity.getEmailCode());
        sysConfigRepository.save(change(updateEntity));
        refresh();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updates(SysConfigUpdateEntitys updateEntity) throws ServiceException {
        emailService.validateCode(updateEntity.getEmail(), updateEntity.getEmailCode());
        List<SysConfigTable> tables = new ArrayList<>();
        // Every entry goes through change. One unknown id throws info_not_found before saveAll,
        // and the rollback saves none of the entries.
        for (SysConfigUpdateEntity entity : updateEntity.getData()) {
            tables.add(change(entity));
        }
        sysConfigRepository.saveAll(tables);
        // The cache is rebuilt only after all rows have been handed to saveAll.
        refresh();
    }

    private SysConfigTable change(SysConfigUpdateEntity entity) throws ServiceException {
        SysConfigTable table = sysConfigRepository.findById(entity.getId()).orElse(null);
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Skipping id keeps the loaded row's own id. Every other same-named property, code
        // included, is taken from the entity.
        BeanUtils.copyProperties(entity, table, "id");
        return table;
    }

    @Override
    public void delete(SysConfigDeleteEntity deleteEntity) throws ServiceException {
        SysConfigTable table = sysConfigRepository.findById(deleteEntity.getId()).orElse(null);
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        sysConfigRepository.delete(table);
        refresh();
    }

    @Override
    public ResultWithPagerDto<SysConfigSearchDto> searchPageList(SysConfigSearchEntity searchEntity) throws ServiceException {
        Integer count = sysConfigMapper.countList(searchEntity);
        PageDto pageDto = PageDto.format(searchEntity, count);
        // A null or non-positive count returns the pager without running the page query.
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        return ResultWithPagerDto.success(pageDto, transform(sysConfigMapper.pageList(searchEntity)));
    }

    @Override
    public SysConfigSearchDto searchSingle(SysConfigSingleEntity singleEntity) throws ServiceException {
        SysConfigTable table = sysConfigRepository.findById(singleEntity.getId()).orElse(null);
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transform(table);
    }

    @Override
    @SuppressWarnings("unchecked")
    public SysConfigSearchDto searchSingleByCode(String code) throws ServiceException {
        // The map is cast back to the code-to-DTO shape refresh saves. When it exists, it is the
        // only source: a code missing from it returns null without reading the table.
        Map<String, SysConfigSearchDto> cache = (Map<String, SysConfigSearchDto>) redisService.getObject(CACHE_KEY);
        if (cache != null) {
            return cache.get(code);
        }
        // This table read runs only while the key is absent, for example after cancel and before
        // the next refresh.
        SysConfigTable table = sysConfigRepository.getByCode(code);
        return table == null ? null : transform(table);
    }

    @Override
    public List<SysConfigSearchDto> searchSingleByCodes(List<String> codes) throws ServiceException {
        // Rows come back in the repository's order, so the list need not follow the order of
        // codes.
        return transform(getByCodes(codes));
    }

    @Override
    public List<SysConfigTable> getByCodes(List<String> codes) throws ServiceException {
        return sysConfigRepository.getByCodeIn(codes);
    }

    @Override
    public void sendUpdateEmailCode(SendUpdateEmailCodeEntity entity) throws ServiceException {
        // The six-character code goes into the mail map and is passed again as the second argument
        // of sendCode.
        String code = GetRandom.getRandom(6);
        Map<String, String> map = new HashMap<>(3);
        map.put("V_CODE_V", code);
        // Expiry text for the mail: the current time plus five minutes, formatted by DateUtil.
        map.put("V_EXPIRE_TIME_V", DateUtil.formatTime(DateUtil.operationMinute(new Date(), 5)));
        map.put("V_DATE_TIME_V", DateUtil.formatTime());
        SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        sysEmailSendEntity.setSubject("UPDATE CONFIG EMAIL CODE");
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.UPDATE_CONFIG_EMAIL_CODE);
        sysEmailSendEntity.setTemplateName("UPDATE_CONFIG_EMAIL_CODE");
        sysEmailSendEntity.setMap(map);
        // The recipients are the caller's email. The ip, time and user are recorded on the send
        // entity as who requested it.
        sysEmailSendEntity.setUsers(entity.getEmail());
        sysEmailSendEntity.setAddIp(entity.getIp());
        sysEmailSendEntity.setAddTime(entity.getTime());
        sysEmailSendEntity.setAddUser(entity.getUser());
        emailService.sendCode(sysEmailSendEntity, code);
    }

    @Override
    public void refresh() {
        Map<String, SysConfigSearchDto> cache = new HashMap<>();
        for (SysConfigTable table : sysConfigRepository.getAllByIdIsNotNull()) {
            cache.put(table.getCode(), transform(table));
        }
        redisService.save(CACHE_KEY, cache);
    }

    @Override
    public void cancel() {
        // Until the next refresh, searchSingleByCode reads straight from the table.
        redisService.remove(CACHE_KEY);
    }

    @Override
    public SysConfigTable getByCode(String code) {
        return sysConfigRepository.getByCode(code);
    }

    @Override
    public boolean shopShow() {
        // True only when a SHOP_SHOW row exists and its value is exactly "1". This reads the
        // table, not the cache.
        SysConfigTable table = getByCode("SHOP_SHOW");
        return table != null && "1".equals(table.getValue());
    }

    /**
     * Sized to the input and kept in input order.
     */
    private List<SysConfigSearchDto> transform(List<SysConfigTable> tables) {
        List<SysConfigSearchDto> dtos = new ArrayList<>(tables.size());
        for (SysConfigTable table : tables) {
            dtos.add(transform(table));
        }
        return dtos;
    }

    /**
     * Copies same-named properties from the row into a new DTO.
     */
    private SysConfigSearchDto transform(SysConfigTable table) {
        SysConfigSearchDto dto = new SysConfigSearchDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }
}
