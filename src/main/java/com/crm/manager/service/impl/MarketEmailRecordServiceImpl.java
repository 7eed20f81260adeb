/*
 * Stores marketing email records, sends them through EmailService and tracks their delivery
 * status. add saves the records, then for each one builds a send request whose note holds the
 * record id and whose callback queue is MARKET_EMAIL_CALLBACK, and marks the record as processing.
 * sendEmailCallBack consumes that queue, reads the id back from the note and sets the record to
 * completed or failed. supplementSend moves a failed record back to processing and asks the remote
 * email service to resend it by the recordId that the callback stored. The remaining methods
 * count, page and convert records for display.
 */
package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSON;
import com.crm.manager.dao.mapper.MarketEmailRecordMapper;
import com.crm.manager.dao.repository.MarketEmailRecordRepository;
import com.crm.manager.service.EmailSendFeignService;
import com.crm.manager.service.MarketEmailRecordService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.constant.EmailSendEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.MarketEmailStatusNumberDto;
import com.crm.rely.backend.core.dto.market.email.record.MarketEmailRecordListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.email.record.MarketEmailRecordAddEntity;
import com.crm.rely.backend.core.entity.market.email.record.MarketEmailRecordSearchPageEntity;
import com.crm.rely.backend.core.entity.market.email.record.MarketEmailRecordStatusNumberEntity;
import com.crm.rely.backend.core.entity.system.email.SupplementSendEmailEntity;
import com.crm.rely.backend.core.entity.system.email.SysEmailSendEntity;
import com.crm.rely.backend.core.pojo.table.MarketEmailRecordTable;
import com.crm.rely.backend.core.pojo.table.SysEmailRecordTable;
import com.crm.rely.backend.core.pojo.view.MarketEmailStatusNumberView;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.service.EmailService;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.TemplateUtil;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 类说明: 邮件内容
 */
@Service
public class MarketEmailRecordServiceImpl implements MarketEmailRecordService {

    private static final Logger log = LoggerFactory.getLogger(MarketEmailRecordServiceImpl.class);

    @Autowired
    private MarketEmailRecordRepository marketEmailRecordRepository;
    @Autowired
    private MarketEmailRecordMapper marketEmailRecordMapper;
    /**
     * Used only by supplementSend to resend a stored email record; first sends go through
     * emailService.
     */
    @Autowired
    private EmailSendFeignService emailSendFeignService;
    @Autowired
    private EmailService emailService;

    /**
     * A null or empty list does nothing. Records are saved before any send so that sendEmail can
     * put each record's id into the note. If a send throws, the transaction rolls back all records
     * saved in this call.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void add(List<MarketEmailRecordAddEntity> entity) throws ServiceException {
        if (entity != null && entity.size() > 0) {
            List<MarketEmailRecordTable> tables = new ArrayList<>(entity.size());
            for (MarketEmailRecordAddEntity emailRecordAddEntity : entity) {
                MarketEmailRecordTable marketEmailRecordTable = new MarketEmailRecordTable();
                BeanUtils.copyProperties(emailRecordAddEntity, marketEmailRecordTable);
                tables.add(marketEmailRecordTable);
            }
            marketEmailRecordRepository.saveAll(tables);
            sendEmails(tables);
        }
    }

    private void sendEmails(List<MarketEmailRecordTable> tables) throws ServiceException {
        for (MarketEmailRecordTable table : tables) {
            sendEmail(table);
        }
    }

    /**
     * A null record raises system_error. The send entity receives the raw content together with
     * the placeholder map, because setContent took the original string before the replace call.
     * The record's own content is then overwritten with the rendered text.
     */
    private void sendEmail(MarketEmailRecordTable marketEmailRecordTable) throws ServiceException {
        if (marketEmailRecordTable == null) {
            throw ServiceException.exception("system_error");
        }
        SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        Map<String, String> map = new HashMap<>(3);
        map.put("V_NAME_V", marketEmailRecordTable.getName());
        map.put("V_DATE_TIME_V", DateUtil.formatTime());

        sysEmailSendEntity.setAddIp(marketEmailRecordTable.getAddIp());
        sysEmailSendEntity.setAddTime(new Date());
        // The note carries the record id as text, and sendEmailCallBack parses it back with
        // Long.parseLong to find the record, so this value must stay a plain number string.
        sysEmailSendEntity.setNote(String.valueOf(marketEmailRecordTable.getId()));
        sysEmailSendEntity.setEmailConfigId(marketEmailRecordTable.getEmailConfigId());
        sysEmailSendEntity.setUsers(marketEmailRecordTable.getUser());
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.MARKET_EMAIL);
        sysEmailSendEntity.setSubject(marketEmailRecordTable.getSubject());
        sysEmailSendEntity.setContent(marketEmailRecordTable.getContent());
        // 设置回调队列
        sysEmailSendEntity.setCallbackMq("MARKET_EMAIL_CALLBACK");
        sysEmailSendEntity.setMap(map);
        // Processing holds until the callback replaces it with completed or failed.
        marketEmailRecordTable.setStatus(Constants.MARKET_PROCESSING_STATUS);
        marketEmailRecordTable.setContent(TemplateUtil.replace(marketEmailRecordTable.getContent(), map));
        emailService.sendEmail(sysEmailSendEntity);
    }

    /**
     * Listens on the queue named as callbackMq in sendEmail. A message that is empty, decodes to
     * no note, carries a non-numeric note or points to a record that no longer exists is dropped
     * without changes; only the number parse failure is logged.
     */
    @JmsListener(destination = "MARKET_EMAIL_CALLBACK")
    @Transactional(rollbackFor = Exception.class)
    public void sendEmailCallBack(String content) throws Exception {
        if (Strings.isNullOrEmpty(content)) {
            return;
        }

        SysEmailRecordTable sysEmailRecordTable = JSON.parseObject(content, SysEmailRecordTable.class);
        if (sysEmailRecordTable == null || Strings.isNullOrEmpty(sysEmailRecordTable.getNote())) {
            return;
        }

        // id stays null when parsing fails, so the exception is logged and the method returns at
        // the null check below instead of throwing and rolling back.
        Long id = null;
        try {
            id = Long.parseLong(sysEmailRecordTable.getNote());
        } catch (Exception e) {
            log.error(e.getMessage());
        }
        if (id == null) {
            return;
        }

        // 从数据库中查询到相应的
        MarketEmailRecordTable marketEmailRecordTable = marketEmailRecordRepository.findFirstById(id);
        if (marketEmailRecordTable == null) {
            return;
        }

        marketEmailRecordTable.setErrorCode(sysEmailRecordTable.getErrorCode());
        marketEmailRecordTable.setErrorMsg(sysEmailRecordTable.getErrorMsg());
        marketEmailRecordTable.setSendDate(sysEmailRecordTable.getSendDate());
        marketEmailRecordTable.setSendType(sysEmailRecordTable.getSendType());
        // Only a status of exactly 1 counts as delivered. Null or any other value, such as 0 or 2,
        // marks the record failed, which is the one state supplementSend will resend.
        if (sysEmailRecordTable.getStatus() != null && sysEmailRecordTable.getStatus().equals(1)) {
            marketEmailRecordTable.setStatus(Constants.MARKET_COMPLETED_STATUS);
        } else {
            marketEmailRecordTable.setStatus(Constants.MARKET_FAIL_STATUS);
        }
        // The email service's own record id is kept here because supplementSend needs it to
        // request a resend.
        marketEmailRecordTable.setRecordId(sysEmailRecordTable.getId());
        marketEmailRecordTable.setEmailConfigId(sysEmailRecordTable.getEmailConfigId());
        marketEmailRecordTable.setFromAccount(sysEmailRecordTable.getFromAccount());
        marketEmailRecordTable.setModifyIp("127.0.0.1");
        marketEmailRecordTable.setModifyTime(new Date());
        marketEmailRecordTable.setModifyUser(-1L);
        marketEmailRecordRepository.save(marketEmailRecordTable);
    }

    /**
     * A completed record returns mail_success without resending. Anything not failed, or failed
     * but without a recordId from a callback, returns system_error. Otherwise the status is saved
     * as processing before the remote call. That call runs inside the transaction, so if it
     * throws, the status change rolls back and the record stays failed. The remote result is
     * returned unchanged.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResultDto supplementSend(SingleLongEntity singleLongEntity) throws Exception {
        MarketEmailRecordTable marketEmailRecordTable = marketEmailRecordRepository.findFirstById(singleLongEntity.getId());
        if (marketEmailRecordTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        if (Constants.MARKET_COMPLETED_STATUS.equals(marketEmailRecordTable.getStatus())) {
            return BaseResultDto.success("mail_success");
        }
        if (!Constants.MARKET_FAIL_STATUS.equals(marketEmailRecordTable.getStatus()) ||
                marketEmailRecordTable.getRecordId() == null) {
            return BaseResultDto.error("system_error");
        }
        marketEmailRecordTable.setStatus(Constants.MARKET_PROCESSING_STATUS);
        marketEmailRecordRepository.save(marketEmailRecordTable);

        SupplementSendEmailEntity entity = new SupplementSendEmailEntity();
        entity.setId(marketEmailRecordTable.getRecordId());
        return emailSendFeignService.managerSupplementSendEmail(entity);
    }

    /**
     * Counts first, then pages. A non-positive count, or a page that the helper returns as null,
     * gives the pager with no rows.
     */
    @Override
    public ResultWithPagerDto<MarketEmailRecordListDto> searchPageList(MarketEmailRecordSearchPageEntity entity)
            throws Exception {
        Integer count = marketEmailRecordMapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }

        List<MarketEmailRecordListDto> sysEmailTemplateSearchDtos = getMarketEmailRecordListDto(entity);
        if (sysEmailTemplateSearchDtos == null) {
            return ResultWithPagerDto.success(pageDto);
        }

        return ResultWithPagerDto.success(pageDto, sysEmailTemplateSearchDtos);
    }


    /**
     * Returns the same DTO type as the rows of searchPageList, built by the same transform.
     */
    @Override
    public MarketEmailRecordListDto searchSingle(SingleLongEntity entity) throws Exception {
        MarketEmailRecordTable marketEmailRecordTable = marketEmailRecordRepository.getFirstById(entity.getId());
        if (marketEmailRecordTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transform(marketEmailRecordTable);
    }

    /**
     * Copies the single view that the mapper returns into the DTO by matching property names.
     */
    @Override
    public MarketEmailStatusNumberDto statusNumber(MarketEmailRecordStatusNumberEntity entity) throws ServiceException {
        MarketEmailStatusNumberView marketEmailStatusNumberView = marketEmailRecordMapper.statusNumber(entity);
        MarketEmailStatusNumberDto marketEmailStatusNumberDto = new MarketEmailStatusNumberDto();
        BeanUtils.copyProperties(marketEmailStatusNumberView, marketEmailStatusNumberDto);
        return marketEmailStatusNumberDto;
    }

    /***
     * 邮件记录列表
     */
    private List<MarketEmailRecordListDto> getMarketEmailRecordListDto(MarketEmailRecordSearchPageEntity entity) throws ServiceException {
        // Returns null rather than an empty list; the caller then returns the empty page.
        List<MarketEmailRecordTable> marketEmailRecordTables = marketEmailRecordMapper.pageList(entity);
        if (marketEmailRecordTables == null || marketEmailRecordTables.size() <= 0) {
            return null;
        }

        List<MarketEmailRecordListDto> sysEmailTemplateSearchDtos = new ArrayList<>(marketEmailRecordTables.size());
        for (MarketEmailRecordTable emailRecordTable : marketEmailRecordTables) {
            MarketEmailRecordListDto marketEmailRecordListDto = transform(emailRecordTable);
            sysEmailTemplateSearchDtos.add(marketEmailRecordListDto);
        }

        return sysEmailTemplateSearchDtos;
    }

    /***
     * 转换为视图dto
     */
    private MarketEmailRecordListDto transform(MarketEmailRecordTable marketEmailRecordTable) {
        // Copies from table to list DTO by property name; used by both the page list and the
        // single lookup.
        MarketEmailRecordListDto marketEmailRecordListDto = new MarketEmailRecordListDto();
        BeanUtils.copyProperties(marketEmailRecordTable, marketEmailRecordListDto);
        return marketEmailRecordListDto;
    }
}
