/*
 * Records business emails received from customers, tagging each one with the sales agent linked to
 * the sender's address. It also pages and looks up those records. A record comes in either through
 * add or as a JSON message on the BUSINESS_EMAIL.RECEIVE_RECORD queue, which callbackSentEmail
 * parses and passes to add. add stores nothing when the sender's address maps to no sales id.
 */
package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSON;
import com.crm.manager.dao.mapper.BusinessEmailReceiveRecordMapper;
import com.crm.manager.dao.repository.BusinessEmailReceiveRecordRepository;
import com.crm.manager.service.BusinessEmailReceiveRecordService;
import com.crm.manager.service.CustomInfoService;
import com.crm.manager.service.UserInfoService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.business.email.receive.BusinessEmailReceiveRecordDto;
import com.crm.rely.backend.core.entity.business.email.receive.BusinessEmailReceiveRecordAddEntity;
import com.crm.rely.backend.core.entity.business.email.receive.BusinessEmailReceiveRecordSearchEntity;
import com.crm.rely.backend.core.pojo.table.BusinessEmailReceiveRecordTable;
import com.crm.rely.backend.model.pojo.table.UserInfoTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * CRM系统-邮件接收记录
 *
 */
@Service
public class BusinessEmailReceiveRecordServiceImpl implements BusinessEmailReceiveRecordService {

    private static final Logger log = Logger.getLogger(BusinessEmailReceiveRecordServiceImpl.class);

    /**
     * This is the JMS destination that callbackSentEmail listens on for incoming receive records.
     */
    private static final String BUSINESS_EMAIL_RECEIVE_RECORD = "BUSINESS_EMAIL.RECEIVE_RECORD";

    @Autowired
    private BusinessEmailReceiveRecordRepository repository;
    @Autowired
    private BusinessEmailReceiveRecordMapper mapper;

    @Autowired
    private CustomInfoService customInfoService;
    @Autowired
    private UserInfoService userInfoService;


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(BusinessEmailReceiveRecordAddEntity entity) throws ServiceException {
        BusinessEmailReceiveRecordTable table = new BusinessEmailReceiveRecordTable();
        // Fields are copied before the agent lookup so that the agent fields set below override
        // any copied values.
        BeanUtils.copyProperties(entity, table);

        // The sender address is matched against customer records. With no linked sales id the
        // method returns without saving, so the email is not recorded at all.
        Long salesId = customInfoService.getSalesIdByEmail(entity.getSentAccount());
        if (salesId == null) {
            return;
        }
        UserInfoTable agent = userInfoService.getDataById(salesId);
        // A sales id with no user row still saves the record, leaving the agent ibNo and name as
        // copied from the request.
        if (agent != null) {
            table.setAgentIbNo(agent.getIbNo());
            table.setAgentName(agent.getName());
        }
        repository.save(table);
    }

    @JmsListener(destination = BUSINESS_EMAIL_RECEIVE_RECORD)
    @Transactional(rollbackFor = Exception.class)
    public void callbackSentEmail(String content) throws ServiceException{
        // A null parse result is logged and dropped. Malformed JSON makes fastjson throw, and that
        // exception leaves the listener.
        BusinessEmailReceiveRecordAddEntity callbackEntity = JSON.parseObject(content, BusinessEmailReceiveRecordAddEntity.class);
        if (callbackEntity == null) {
            log.error("BUSINESS_EMAIL_RECEIVE_RECORD callback error:" + content);
            return;
        }
        // This is a call on this object, so add runs inside this listener's transaction and not
        // through its own proxied one.
        add(callbackEntity);

    }

    @Override
    public ResultWithPagerDto<BusinessEmailReceiveRecordDto> searchList(BusinessEmailReceiveRecordSearchEntity entity) throws ServiceException {
        // The count comes first so that an empty result never runs the list query.
        int count = selectCount(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if (count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<BusinessEmailReceiveRecordDto> dtos = getDto(entity);
        // getDto returns null for an empty page, so a positive count with no rows returns the
        // empty page.
        if (dtos == null) {
            return ResultWithPagerDto.success(pageDto);
        }
        return ResultWithPagerDto.success(pageDto, dtos);
    }

    /**
     * Returns null instead of an empty list when the page has no rows. searchList checks for that
     * case.
     */
    private List<BusinessEmailReceiveRecordDto> getDto(BusinessEmailReceiveRecordSearchEntity search) {
        List<BusinessEmailReceiveRecordTable> tables = mapper.selectList(search);
        if (tables != null && tables.size() > 0) {
            List<BusinessEmailReceiveRecordDto> dtos = new ArrayList<>(tables.size());
            for (BusinessEmailReceiveRecordTable table : tables) {
                BusinessEmailReceiveRecordDto dto = transform(table);
                dtos.add(dto);
            }
            return dtos;
        }
        return null;
    }

    @Override
    public int selectCount(BusinessEmailReceiveRecordSearchEntity searchCount) {
        return mapper.selectCount(searchCount);
    }

    @Override
    public BusinessEmailReceiveRecordDto searchSingle(Long id) throws ServiceException {
        BusinessEmailReceiveRecordTable table = repository.getFirstById(id);
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transform(table);
    }

    /**
     * A plain property copy, so the DTO holds the same field values as the stored row.
     */
    private BusinessEmailReceiveRecordDto transform(BusinessEmailReceiveRecordTable table) {
        BusinessEmailReceiveRecordDto dto = new BusinessEmailReceiveRecordDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }
}
