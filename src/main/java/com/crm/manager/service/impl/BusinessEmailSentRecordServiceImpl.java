/*
 * Records outgoing business emails, queues each one for sending, and stores the send result that
 * comes back on a callback queue. add saves the row with the agent's ibNo and name, then publishes
 * a send request to "EMAIL.NEW". That request names BUSINESS_EMAIL.SENT_RECORD as its reply queue
 * and carries the row id as its note. callbackSentEmail reads that note back as the id, finds the
 * row, and stores sendDate and errorMsg on it. List results leave out the email body, while single
 * lookups include it.
 */
package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.dao.mapper.BusinessEmailSentRecordMapper;
import com.crm.manager.dao.repository.BusinessEmailSentRecordRepository;
import com.crm.manager.service.BusinessEmailSentRecordService;
import com.crm.manager.service.UserInfoService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.business.email.sent.BusinessEmailSentRecordDto;
import com.crm.rely.backend.model.dto.user.info.UserInfoSearchDto;
import com.crm.rely.backend.core.entity.business.email.sent.BusinessEmailSentRecordAddEntity;
import com.crm.rely.backend.core.entity.business.email.sent.BusinessEmailSentRecordSearchEntity;
import com.crm.rely.backend.core.entity.system.email.SysEmailSendEntity;
import com.crm.rely.backend.core.pojo.table.BusinessEmailSentRecordTable;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.service.MqSendService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * CRM系统-邮件发送记录
 */
@Service
public class BusinessEmailSentRecordServiceImpl implements BusinessEmailSentRecordService {

    private static final Logger log = Logger.getLogger(BusinessEmailSentRecordServiceImpl.class);

    /**
     * This queue name is both the listener destination and the callbackMq value put in each
     * outgoing send request, so replies come back to this class.
     */
    private static final String BUSINESS_EMAIL_SENT_RECORD = "BUSINESS_EMAIL.SENT_RECORD";

    @Autowired
    private BusinessEmailSentRecordRepository repository;
    @Autowired
    private BusinessEmailSentRecordMapper mapper;

    @Autowired
    private MqSendService mqSendService;
    @Autowired
    private UserInfoService userInfoService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(BusinessEmailSentRecordAddEntity entity) throws ServiceException {
        BusinessEmailSentRecordTable table = new BusinessEmailSentRecordTable();
        BeanUtils.copyProperties(entity, table);

        // The agent is used without a null check, so an unknown agentId fails here, before
        // anything is saved.
        UserInfoSearchDto agent = userInfoService.searchSingle(entity.getAgentId());
        table.setAgentIbNo(agent.getIbNo());
        table.setAgentName(agent.getName());

        repository.save(table);

        // The send entity is built after the save because its note is taken from table.getId().
        SysEmailSendEntity sysEmailSendEntity = createSendEmailEntity(table);

        mqSendService.send("EMAIL.NEW", sysEmailSendEntity, 5000L);
    }

    @JmsListener(destination = BUSINESS_EMAIL_SENT_RECORD)
    @Transactional(rollbackFor = Exception.class)
    public void callbackSentEmail(String content) {
        JSONObject callbackEntity = JSON.parseObject(content);
        if (callbackEntity == null) {
            log.error("BUSINESS_EMAIL_SENT_RECORD callback error:" + content);
            return;
        }
        // The note must be a numeric string. A missing or non-numeric note makes Long.valueOf
        // throw NumberFormatException, which leaves the listener.
        Long id = Long.valueOf(callbackEntity.getString("note"));
        BusinessEmailSentRecordTable table = repository.findFirstById(id);
        if (table == null) {
            log.error("BUSINESS_EMAIL_SENT_RECORD callback note id error:" + content);
            return;
        }
        // sendDate and errorMsg are always overwritten. A key missing from the message yields null
        // and clears the stored value.
        Date sentDate = callbackEntity.getDate("sendDate");
        table.setSendDate(sentDate);
        String errorMsg = callbackEntity.getString("errorMsg");
        table.setErrorMsg(errorMsg);

        repository.save(table);
    }

    @Override
    public ResultWithPagerDto<BusinessEmailSentRecordDto> searchList(BusinessEmailSentRecordSearchEntity entity) throws ServiceException {
        int count = selectCount(entity);
        PageDto pageDto = PageDto.format(entity, count);
        // A non-positive count returns the empty page without running the list query.
        if (count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<BusinessEmailSentRecordDto> dtos = getDto(entity);
        if (dtos == null) {
            return ResultWithPagerDto.success(pageDto);
        }
        return ResultWithPagerDto.success(pageDto, dtos);
    }

    private List<BusinessEmailSentRecordDto> getDto(BusinessEmailSentRecordSearchEntity search) {
        List<BusinessEmailSentRecordTable> tables = mapper.selectList(search);
        if (tables != null && tables.size() > 0) {
            List<BusinessEmailSentRecordDto> dtos = new ArrayList<>(tables.size());
            for (BusinessEmailSentRecordTable table : tables) {
                BusinessEmailSentRecordDto dto = transform(table);
                // The body is cleared for list results only. searchSingle returns it unchanged.
                dto.setContent(null);
                dtos.add(dto);
            }
            return dtos;
        }
        return null;
    }

    @Override
    public int selectCount(BusinessEmailSentRecordSearchEntity searchCount) {
        return mapper.selectCount(searchCount);
    }

    @Override
    public BusinessEmailSentRecordDto searchSingle(Long id) throws ServiceException {
        BusinessEmailSentRecordTable businessEmailSentRecordTable = repository.getFirstById(id);
        if (businessEmailSentRecordTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transform(businessEmailSentRecordTable);
    }

    /**
     * Copies only the fields the send request needs from the saved row, then adds the reply
     * routing.
     */
    private SysEmailSendEntity createSendEmailEntity(BusinessEmailSentRecordTable table) {
        SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        sysEmailSendEntity.setAddIp(table.getAddIp());
        sysEmailSendEntity.setAddTime(table.getAddTime());
        sysEmailSendEntity.setUsers(table.getUsers());
        sysEmailSendEntity.setSubject(table.getSubject());
        sysEmailSendEntity.setContent(table.getContent());
        sysEmailSendEntity.setSetSent(1);
        // The reply is routed to this class's own listener queue, and the note set below is what
        // links the reply to the row.
        sysEmailSendEntity.setCallbackMq(BUSINESS_EMAIL_SENT_RECORD);
        // The row id is sent as text so that callbackSentEmail can parse it back with
        // Long.valueOf.
        sysEmailSendEntity.setNote(String.valueOf(table.getId()));
        return sysEmailSendEntity;
    }

    private BusinessEmailSentRecordDto transform(BusinessEmailSentRecordTable table) {
        BusinessEmailSentRecordDto dto = new BusinessEmailSentRecordDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }
}
