/*
 * Creates one promo-code email record per recipient, can issue a fresh promo code for each, sends
 * each email through EmailService, and later finishes the record from a JMS callback. add builds
 * the rows, saves them all, registers any generated codes with MarketPromoCodeService, and then
 * sends. The send request carries the record id in its note and names the
 * MARKET_EMAIL_PROMO_CODE_CALLBACK queue. sendEmailCallBack reads that queue, parses the note back
 * into the id, and writes the outcome onto the record. supplementSend resends a failed record
 * through the Feign service using the email record id that the callback stored. The searches
 * follow the campaign service's paging flow.
 */
package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSON;
import com.crm.manager.dao.mapper.MarketPromoCodeEmailRecordMapper;
import com.crm.manager.dao.repository.MarketPromoCodeEmailRecordRepository;
import com.crm.manager.service.EmailSendFeignService;
import com.crm.manager.service.MarketPromoCodeEmailRecordService;
import com.crm.manager.service.MarketPromoCodeService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.constant.EmailSendEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.MarketEmailStatusNumberDto;
import com.crm.rely.backend.core.dto.market.promo.code.email.record.MarketPromoCodeEmailRecordListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeAddEntity;
import com.crm.rely.backend.core.entity.market.promo.code.email.record.MarketPromoCodeEmailRecordAddEntity;
import com.crm.rely.backend.core.entity.market.promo.code.email.record.MarketPromoCodeEmailRecordSearchPageEntity;
import com.crm.rely.backend.core.entity.market.promo.code.email.record.MarketPromoCodeEmailRecordStatusNumberEntity;
import com.crm.rely.backend.core.entity.system.email.SupplementSendEmailEntity;
import com.crm.rely.backend.core.entity.system.email.SysEmailSendEntity;
import com.crm.rely.backend.core.pojo.table.MarketPromoCodeEmailRecordTable;
import com.crm.rely.backend.core.pojo.table.SysEmailRecordTable;
import com.crm.rely.backend.core.pojo.view.MarketEmailStatusNumberView;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.service.EmailService;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.TemplateUtil;
import com.crm.rely.backend.util.UUIDUtil;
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
 * @package: com.crm.manager.service.impl
 * @desciption: 邮件营销 -折扣码-MarketPromoCodeEmailRecordServiceImpl
 **/


@Service
public class MarketPromoCodeEmailRecordServiceImpl implements MarketPromoCodeEmailRecordService {

    /**
     * Only used to log a note that cannot be parsed as an id in the callback.
     */
    private static final Logger log = LoggerFactory.getLogger(MarketPromoCodeEmailRecordServiceImpl.class);


    @Autowired
    private MarketPromoCodeEmailRecordRepository marketPromoCodeEmailRecordRepository;
    @Autowired
    private MarketPromoCodeEmailRecordMapper marketPromoCodeEmailRecordMapper;
    @Autowired
    private MarketPromoCodeService marketPromoCodeService;
    /**
     * Used only by supplementSend; first sends go through emailService below.
     */
    @Autowired
    private EmailSendFeignService emailSendFeignService;
    @Autowired
    private EmailService emailService;


    /**
     * Any exception, checked ones included, rolls back the record and promo-code writes made in
     * this call.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(List<MarketPromoCodeEmailRecordAddEntity> entities) throws ServiceException {
        if (entities != null && entities.size() > 0){
            List<MarketPromoCodeEmailRecordTable> tables = new ArrayList<>(entities.size());
            List<MarketPromoCodeAddEntity> marketPromoCodeAddEntities = new ArrayList<>(entities.size());
            for (MarketPromoCodeEmailRecordAddEntity emailRecordAddEntity : entities){
                MarketPromoCodeEmailRecordTable marketEmailRecordTable = createMarketPromoCodeEmailRecordTable(emailRecordAddEntity);
                // Only a seniorSetting equal to 1 issues a code; null or any other value leaves
                // the record with whatever promo code and expiry the property copy gave it.
                if (emailRecordAddEntity.getSeniorSetting() != null && emailRecordAddEntity.getSeniorSetting().equals(1)){
                    MarketPromoCodeAddEntity marketPromoCodeAddEntity = createMarketPromoCodeAddEntity(marketEmailRecordTable);
                    // Copying the generated code and expiry back onto the record keeps the record
                    // and the issued code in step.
                    marketEmailRecordTable.setPromoCode(marketPromoCodeAddEntity.getPromoCode());
                    marketEmailRecordTable.setExpireTime(marketPromoCodeAddEntity.getExpireTime());
                    marketPromoCodeAddEntities.add(marketPromoCodeAddEntity);
                }
                tables.add(marketEmailRecordTable);
            }
            // Saved before sending, because sendEmail reads getId() from these same objects to
            // fill the note that the callback later uses to find the record.
            marketPromoCodeEmailRecordRepository.saveAll(tables);

            if (marketPromoCodeAddEntities != null && marketPromoCodeAddEntities.size() > 0){
                marketPromoCodeService.add(marketPromoCodeAddEntities);
            }

            //开始发送折扣码邮件
            sendEmails(tables);
        }

    }

    /**
     * Changes the incoming entity: a null expire becomes 0. Only a positive expire sets
     * expireTime, shifting the current time through DateUtil.operationDay; for example, expire 7
     * passes 7. Zero or negative keeps the copied expireTime.
     */
    private MarketPromoCodeEmailRecordTable createMarketPromoCodeEmailRecordTable(MarketPromoCodeEmailRecordAddEntity emailRecordAddEntity){
        if (emailRecordAddEntity.getExpire() == null){
            emailRecordAddEntity.setExpire(0);
        }
        MarketPromoCodeEmailRecordTable marketEmailRecordTable = new MarketPromoCodeEmailRecordTable();
        BeanUtils.copyProperties(emailRecordAddEntity, marketEmailRecordTable);
        if (emailRecordAddEntity.getExpire().compareTo(0) > 0){
            marketEmailRecordTable.setExpireTime(DateUtil.operationDay(new Date(), emailRecordAddEntity.getExpire()));
        }
        return marketEmailRecordTable;
    }

    /**
     * Copies the record's matching fields, including its expiry, into the code entity, then gives
     * it a code from UUIDUtil.getUUID().
     */
    private MarketPromoCodeAddEntity createMarketPromoCodeAddEntity(MarketPromoCodeEmailRecordTable marketEmailRecordTable){
        MarketPromoCodeAddEntity marketPromoCodeAddEntity = new MarketPromoCodeAddEntity();
        BeanUtils.copyProperties(marketEmailRecordTable, marketPromoCodeAddEntity);
        marketPromoCodeAddEntity.setPromoCode(UUIDUtil.getUUID());
        return marketPromoCodeAddEntity;
    }

    private void sendEmails(List<MarketPromoCodeEmailRecordTable> tables)throws ServiceException {
        for (MarketPromoCodeEmailRecordTable table : tables){
            sendEmail(table);
        }
    }

    private void sendEmail(MarketPromoCodeEmailRecordTable marketPromoCodeEmailRecordTable) throws ServiceException {
        if (marketPromoCodeEmailRecordTable == null){
            // A null row fails with the "system_error" key instead of sending an empty email.
            throw ServiceException.exception("system_error");
        }
        SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        // Holds the three template placeholders; V_NAME_V, V_DATE_TIME_V and V_PROMO_CODE_V are
        // filled from the recipient's name, DateUtil.formatTime() and the record's promo code.
        Map<String, String> map = new HashMap<>(3);
        map.put("V_NAME_V", marketPromoCodeEmailRecordTable.getName());
        map.put("V_DATE_TIME_V", DateUtil.formatTime());
        map.put("V_PROMO_CODE_V", marketPromoCodeEmailRecordTable.getPromoCode());

        sysEmailSendEntity.setAddIp(marketPromoCodeEmailRecordTable.getAddIp());
        sysEmailSendEntity.setAddTime(new Date());
        // The record id, as text, is the only link back to this row when the callback arrives.
        sysEmailSendEntity.setNote(String.valueOf(marketPromoCodeEmailRecordTable.getId()));
        sysEmailSendEntity.setEmailConfigId(marketPromoCodeEmailRecordTable.getEmailConfigId());
        sysEmailSendEntity.setUsers(marketPromoCodeEmailRecordTable.getUser());
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.MARKET_PROMO_CODE_EMAIL);
        sysEmailSendEntity.setSubject(marketPromoCodeEmailRecordTable.getSubject());
        sysEmailSendEntity.setContent(marketPromoCodeEmailRecordTable.getContent());
        // Must match the destination of sendEmailCallBack, or results are never written back.
        sysEmailSendEntity.setCallbackMq("MARKET_EMAIL_PROMO_CODE_CALLBACK");
        sysEmailSendEntity.setMap(map);

        // These two changes are made to the row object after saveAll. The send request still
        // carries the raw template set above, plus the map.
        marketPromoCodeEmailRecordTable.setStatus(Constants.MARKET_PROCESSING_STATUS);
        marketPromoCodeEmailRecordTable.setContent(TemplateUtil.replace(marketPromoCodeEmailRecordTable.getContent(), map));

        // Called once per record, inside the transaction opened by add.
        emailService.sendEmail(sysEmailSendEntity);

    }

    /**
     * Silently ignores an empty message, a missing or unparseable note, and an id with no matching
     * record. Only the parse failure is logged.
     */
    @JmsListener(destination = "MARKET_EMAIL_PROMO_CODE_CALLBACK")
    @Transactional(rollbackFor = Exception.class)
    public void sendEmailCallBack(String content) throws Exception {
        if (Strings.isNullOrEmpty(content)){
            return;
        }
        SysEmailRecordTable sysEmailRecordTable = JSON.parseObject(content, SysEmailRecordTable.class);
        if (sysEmailRecordTable == null || Strings.isNullOrEmpty(sysEmailRecordTable.getNote())){
            return;
        }
        Long id = null;
        try {
            id = Long.parseLong(sysEmailRecordTable.getNote());
        }catch (Exception e){
            log.error(e.getMessage());
        }
        if (id == null){
            return;
        }
        MarketPromoCodeEmailRecordTable marketEmailRecordTable = marketPromoCodeEmailRecordRepository.findFirstById(id);
        if (marketEmailRecordTable == null){
            return;
        }
        marketEmailRecordTable.setErrorCode(sysEmailRecordTable.getErrorCode());
        marketEmailRecordTable.setErrorMsg(sysEmailRecordTable.getErrorMsg());
        marketEmailRecordTable.setSendDate(sysEmailRecordTable.getSendDate());
        marketEmailRecordTable.setSendType(sysEmailRecordTable.getSendType());
        // Only status 1 counts as completed; null or any other value marks the record failed.
        if (sysEmailRecordTable.getStatus() != null && sysEmailRecordTable.getStatus().equals(1)){
            marketEmailRecordTable.setStatus(Constants.MARKET_COMPLETED_STATUS);
        }else {
            marketEmailRecordTable.setStatus(Constants.MARKET_FAIL_STATUS);
        }
        // Stores the email record id; supplementSend needs it to ask for a resend.
        marketEmailRecordTable.setRecordId(sysEmailRecordTable.getId());
        marketEmailRecordTable.setEmailConfigId(sysEmailRecordTable.getEmailConfigId());
        marketEmailRecordTable.setFromAccount(sysEmailRecordTable.getFromAccount());
        marketEmailRecordTable.setModifyIp("127.0.0.1");
        marketEmailRecordTable.setModifyTime(new Date());
        marketEmailRecordTable.setModifyUser(-1L);
        marketPromoCodeEmailRecordRepository.save(marketEmailRecordTable);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResultDto supplementSend(SingleLongEntity singleLongEntity) throws Exception {
        MarketPromoCodeEmailRecordTable marketPromoCodeEmailRecordTable = marketPromoCodeEmailRecordRepository.findFirstById(singleLongEntity.getId());
        if (marketPromoCodeEmailRecordTable == null){
            throw ServiceException.exception("info_not_found");
        }
        if(Constants.MARKET_COMPLETED_STATUS.equals(marketPromoCodeEmailRecordTable.getStatus())){
            return BaseResultDto.success("mail_success");
        }
        if(Constants.MARKET_FAIL_STATUS.equals(marketPromoCodeEmailRecordTable.getStatus()) && marketPromoCodeEmailRecordTable.getRecordId() != null){
            //设置为发送中
            marketPromoCodeEmailRecordTable.setStatus(Constants.MARKET_PROCESSING_STATUS);
            // The status is saved before the remote call, and an exception from that call rolls
            // this change back because of rollbackFor.
            marketPromoCodeEmailRecordRepository.save(marketPromoCodeEmailRecordTable);
            SupplementSendEmailEntity entity = new SupplementSendEmailEntity();
            entity.setId(marketPromoCodeEmailRecordTable.getRecordId());
            // Resends by the email record id from the callback, not by this table's own id.
            return emailSendFeignService.managerSupplementSendEmail(entity);
        }
        return BaseResultDto.success("system_error");
    }

    /**
     * Same flow as the campaign list. A positive count with an empty page returns the empty page,
     * and a null or zero count returns the pager alone.
     */
    @Override
    public ResultWithPagerDto<MarketPromoCodeEmailRecordListDto> searchPageList(MarketPromoCodeEmailRecordSearchPageEntity entity) throws Exception {
        Integer count = marketPromoCodeEmailRecordMapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if (count != null && count > 0) {
            List<MarketPromoCodeEmailRecordListDto> sysEmailTemplateSearchDtos = getMarketPromoCodeEmailRecordListDto(entity);
            if (sysEmailTemplateSearchDtos == null) {
                return ResultWithPagerDto.success(pageDto);
            }
            return ResultWithPagerDto.success(pageDto, sysEmailTemplateSearchDtos);
        }
        return ResultWithPagerDto.success(pageDto);
    }

    @Override
    public MarketPromoCodeEmailRecordListDto searchSingle(SingleLongEntity entity) throws Exception {
        // An unknown id fails with "info_not_found".
        MarketPromoCodeEmailRecordTable promoCodeEmailRecordTable = marketPromoCodeEmailRecordRepository.getFirstById(entity.getId());
        if (promoCodeEmailRecordTable == null){
            throw ServiceException.exception("info_not_found");
        }
        return transform(promoCodeEmailRecordTable);
    }

    /**
     * The mapper returns one view of per-status counts, and it is copied field by field into the
     * DTO. Spring's BeanUtils.copyProperties rejects a null source with IllegalArgumentException,
     * so a null view fails here.
     */
    @Override
    public MarketEmailStatusNumberDto statusNumber(MarketPromoCodeEmailRecordStatusNumberEntity entity)
            throws ServiceException {
        MarketEmailStatusNumberView marketEmailStatusNumberView =
        marketPromoCodeEmailRecordMapper.statusNumber(entity);
        MarketEmailStatusNumberDto marketEmailStatusNumberDto = new MarketEmailStatusNumberDto();
        BeanUtils.copyProperties(marketEmailStatusNumberView, marketEmailStatusNumberDto);
        return marketEmailStatusNumberDto;
    }

    private List<MarketPromoCodeEmailRecordListDto> getMarketPromoCodeEmailRecordListDto(MarketPromoCodeEmailRecordSearchPageEntity entity)
            throws ServiceException {
        // Runs only after a positive count, with the same filter entity used for counting.
        List<MarketPromoCodeEmailRecordTable> marketEmailRecordTables = marketPromoCodeEmailRecordMapper.pageList(entity);
        if(marketEmailRecordTables!=null&&marketEmailRecordTables.size()>0){
            List<MarketPromoCodeEmailRecordListDto> sysEmailTemplateSearchDtos = new ArrayList<>(marketEmailRecordTables.size());
            for (MarketPromoCodeEmailRecordTable emailRecordTable : marketEmailRecordTables) {
                MarketPromoCodeEmailRecordListDto marketEmailRecordListDto = transform(emailRecordTable);
                sysEmailTemplateSearchDtos.add(marketEmailRecordListDto);
            }
            return sysEmailTemplateSearchDtos;
        }
        // Null here means no rows. The caller then returns the empty page.
        return null;
    }

    /**
     * A shallow copy of same-named properties, shared by the page and single lookups.
     */
    private MarketPromoCodeEmailRecordListDto transform(MarketPromoCodeEmailRecordTable marketEmailRecordTable){
        MarketPromoCodeEmailRecordListDto marketEmailRecordListDto = new MarketPromoCodeEmailRecordListDto();
        BeanUtils.copyProperties(marketEmailRecordTable, marketEmailRecordListDto);
        return marketEmailRecordListDto;
    }
}
