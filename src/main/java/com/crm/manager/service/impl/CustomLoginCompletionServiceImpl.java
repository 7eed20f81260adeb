/*
 * Keeps records that zero out a customer login's balance on a platform, and drives them through a
 * message-queue workflow. Plain CRUD and paged search sit beside a batch entry point, adds, which
 * saves one status-1 row per distinct login and platform and publishes them to
 * CUSTOM_LOGIN_COMPLETION. The listener for that queue reads each login's balance, marks the row
 * status 2 with a new serial and a negating amount, and asks finance to post it, naming
 * CUSTOM_LOGIN_COMPLETION_CALLBACK for the reply. The callback then finds the row by that serial
 * and moves it to status 3.
 */
package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.dao.mapper.CustomLoginCompletionMapper;
import com.crm.manager.dao.mapper.CustomLoginDao;
import com.crm.manager.dao.repository.CustomLoginCompletionRepository;
import com.crm.manager.service.CustomLoginCompletionService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.login.completion.CustomLoginCompletionListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.login.completion.CustomLoginCompletionAddEntity;
import com.crm.rely.backend.core.entity.custom.login.completion.CustomLoginCompletionDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.login.completion.CustomLoginCompletionSearchEntity;
import com.crm.rely.backend.core.entity.custom.login.completion.CustomLoginCompletionUpdateEntity;
import com.crm.rely.backend.core.entity.finance.balance.FinanceBalanceAddEntity;
import com.crm.rely.backend.core.pojo.table.CustomLoginCompletionTable;
import com.crm.rely.backend.core.pojo.table.FinanceBalanceTable;
import com.crm.rely.backend.core.pojo.view.AccountBalanceView;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.service.MqSendService;
import com.crm.rely.backend.util.GetRandom;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CustomLoginCompletionServiceImpl implements CustomLoginCompletionService {

    private static final Logger log = LoggerFactory.getLogger(CustomLoginCompletionServiceImpl.class);

    @Autowired
    private CustomLoginCompletionRepository repository;

    @Autowired
    private CustomLoginCompletionMapper mapper;

    @Autowired
    private MqSendService mqSendService;

    @Autowired
    private CustomLoginDao customLoginDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(CustomLoginCompletionAddEntity entity) throws ServiceException {
        CustomLoginCompletionTable table = new CustomLoginCompletionTable();
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(CustomLoginCompletionDeleteEntitys entity) throws ServiceException {
        // Only a null result is rejected; an empty list, for example when none of the ids exist,
        // passes straight to deleteAll.
        List<CustomLoginCompletionTable> tables = repository.findAllByIdIn(entity.getIds());
        if(tables == null){
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(tables);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(CustomLoginCompletionUpdateEntity entity) throws ServiceException {
        CustomLoginCompletionTable table = repository.findFirstById(entity.getId());
        if(table == null){
            throw ServiceException.exception("info_not_found");
        }
        // Spring's copyProperties copies every matching property, nulls included, so fields left
        // null in the update entity overwrite the stored values.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);

    }

    @Override
    public ResultWithPagerDto<CustomLoginCompletionListDto> searchPageList(CustomLoginCompletionSearchEntity entity) throws ServiceException {
        // The count comes first so the page bounds can be built even when nothing matches; a null
        // or zero count skips the page query and returns an empty page.
        Integer count = mapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if(count != null && count > 0){
            List<CustomLoginCompletionTable> tables = mapper.pageList(entity);
            // The count said rows exist, so an empty page means the two queries disagree; this is
            // returned as an empty page.
            if (tables == null || tables.size() <= 0) {
                return ResultWithPagerDto.success(pageDto);
            }

            List<CustomLoginCompletionListDto> dots=new ArrayList<>(tables.size());
            for (CustomLoginCompletionTable table : tables) {
                CustomLoginCompletionListDto dto = this.transformSearchListDto(table);
                dots.add(dto);
            }
            return ResultWithPagerDto.success(pageDto, dots);
        }
        return ResultWithPagerDto.success(pageDto);
    }

    @Override
    public CustomLoginCompletionListDto searchSingle(SingleLongEntity entity) throws ServiceException {
        // A null result is turned into info_not_found, so callers never receive an empty DTO.
        CustomLoginCompletionTable table = repository.getFirstById(entity.getId());
        if(table == null){
            throw ServiceException.exception("info_not_found");
        }
        return this.transformSearchListDto(table);
    }

    @Override
    public void adds(List<CustomLoginCompletionAddEntity> addEntities) throws ServiceException {
        // Keying by login plus platform collapses duplicate pairs in the batch, so two entries for
        // login 1001 on platform A yield one row; the value keeps the login as a Long.
        Map<String ,Long> map= new HashMap<>();
        List<CustomLoginCompletionTable> tables=new ArrayList<>();

        for(CustomLoginCompletionAddEntity entity :addEntities){
            map.put(entity.getLogin()+"-"+entity.getPlatform(),entity.getLogin());
        }

        for (String key :map.keySet()){
            CustomLoginCompletionTable table=new CustomLoginCompletionTable();
            table.setLogin(map.get(key));
            // The platform is read back out of the key: "1001-A".split("-")[1] gives "A".
            table.setPlatform(key.split("-")[1]);
            // Every new row starts at status 1, the only status the completion listener looks for.
            table.setStatus(1);
            table.setAddTime(new Date());
            tables.add(table);
        }

        // Rows are saved before the message is sent, so the listener can find them by login,
        // platform and status 1.
        repository.saveAll(tables);
        mqSendService.send("CUSTOM_LOGIN_COMPLETION",tables);

    }

    private CustomLoginCompletionListDto transformSearchListDto(CustomLoginCompletionTable table) {
        CustomLoginCompletionListDto dto = new CustomLoginCompletionListDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }

    @JmsListener(destination = "CUSTOM_LOGIN_COMPLETION")
    @Transactional(rollbackFor = {Exception.class})
    public void customLoginCompletion(String content) throws Exception {
        log.info(String.format("CUSTOM_LOGIN_COMPLETION,content:%s", content));
        // The content is parsed as an array of completion rows, but only the login and platform of
        // each element are used.
        List<CustomLoginCompletionTable> entitys = JSON.parseArray(content,CustomLoginCompletionTable.class);

        if(entitys == null){
            log.error("CUSTOM_LOGIN_COMPLETION, entitys is null");
            return;
        }

        for(CustomLoginCompletionTable table : entitys) {
            // Only rows still at status 1 are processed, so a redelivered message skips rows
            // already moved to 2 or 3.
            CustomLoginCompletionTable completionTable = repository.findFirstByLoginAndPlatformAndStatus(table.getLogin(),table.getPlatform(),1);
            if(completionTable == null){
                log.error("CUSTOM_LOGIN_COMPLETION,table is null");
                continue;
            }
            AccountBalanceView amountView = customLoginDao.getCustomLoginByLoginAndPlatform(table.getLogin(),table.getPlatform());

            // With no account view there is nothing to post to finance, so the row is closed
            // directly at status 3 with zero balance and amount.
            if (amountView == null){
                completionTable.setStatus(3);
                completionTable.setBalance(BigDecimal.ZERO);
                completionTable.setAmount(BigDecimal.ZERO);
                repository.save(completionTable);
                continue;
            }
            // The serial, prefixed PCM, is the key the finance callback uses to find this row
            // again.
            completionTable.setSerial(GetRandom.getOrderNo("PCM"));
            completionTable.setStatus(2);
            // The balance passes through double before becoming a BigDecimal; a balance of 250.5
            // is stored as 250.5, and the amount as -250.5.
            completionTable.setBalance(BigDecimal.valueOf(amountView.getBalance().doubleValue()));
            completionTable.setAmount(new BigDecimal(0).subtract(BigDecimal.valueOf(amountView.getBalance().doubleValue())));//金额为余额取反
            repository.save(completionTable);

            //财务资金处理
            FinanceBalanceAddEntity financeBalanceAddEntity = new FinanceBalanceAddEntity();
            // Finance receives the negated amount, the serial and the login, plus the callback
            // queue name, so its reply reaches customLoginCompletionCallback.
            financeBalanceAddEntity.setAmount(completionTable.getAmount());
            financeBalanceAddEntity.setSerial(completionTable.getSerial());
            financeBalanceAddEntity.setLogin(completionTable.getLogin());
            financeBalanceAddEntity.setCallbackMq("CUSTOM_LOGIN_COMPLETION_CALLBACK");
            mqSendService.send("FINANCE_BALANCE_INFO", JSONObject.toJSONString(financeBalanceAddEntity));
        }
    }

    @JmsListener(destination = "CUSTOM_LOGIN_COMPLETION_CALLBACK")
    @Transactional(rollbackFor = {Exception.class})
    public void customLoginCompletionCallback(String content) throws Exception {
        log.info(String.format("CUSTOM_LOGIN_COMPLETION_CALLBACK,content:%s", content));
        FinanceBalanceTable entity = JSON.parseObject(content,FinanceBalanceTable.class);

        // A reply without a serial or a trade status cannot be matched or judged, so it is logged
        // and dropped.
        if(entity == null || StringUtils.isEmpty(entity.getSerial()) || entity.getTradeStatus() == null){
            log.error("CUSTOM_LOGIN_COMPLETION_CALLBACK,entity is null");
            return;
        }

        CustomLoginCompletionTable completionTable = repository.findFirstBySerial(entity.getSerial());
        if(completionTable == null){
            log.error("CUSTOM_LOGIN_COMPLETION_CALLBACK,table is null");
            return;
        }
        // The row moves to 3 only when it is waiting at status 2 and finance reports trade status
        // 2; any other pairing leaves it unchanged, so a repeated callback after completion does
        // nothing.
        if(2 == completionTable.getStatus() && 2 == entity.getTradeStatus()){
            completionTable.setStatus(3);
            repository.save(completionTable);
        }

    }

}
