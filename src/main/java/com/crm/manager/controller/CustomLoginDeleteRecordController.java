/*
 * Records deleted customer logins from two sources: HTTP POST bodies and JSON text arriving on JMS
 * queues. Both sources are turned into entities and passed to CustomLoginDeleteRecordService. The
 * HTTP routes rely on bean validation. Each queue listener logs the raw payload, parses it with
 * fastjson, and stops with an error log when parsing yields nothing. A third queue hands a table
 * record to the service's mark-delete call. A plain transactional method wraps the service's
 * mark-delete task with start and end logging.
 */
package com.crm.manager.controller;

import com.alibaba.fastjson.JSON;
import com.crm.manager.service.CustomLoginDeleteRecordService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.login.delete.record.CustomLoginDeleteRecordAddEntity;
import com.crm.rely.backend.core.pojo.table.CustomLoginDeleteRecordTable;

import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Validated
@RequestMapping("/custom/login/delete/record")
public class CustomLoginDeleteRecordController {

    /**
     * Each listener logs the raw payload before parsing, so a message that later fails to parse
     * can still be traced.
     */
    private static final Logger log = LoggerFactory.getLogger(CustomLoginDeleteRecordController.class);

    @Autowired
    private CustomLoginDeleteRecordService service;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated CustomLoginDeleteRecordAddEntity entity) throws Exception {
        service.save(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/adds")
    public BaseResultDto adds(@RequestBody @Validated List<@Valid CustomLoginDeleteRecordAddEntity> entities) throws Exception {
        service.save(entities);
        return BaseResultDto.success();
    }

    /**
     * This overloads add by parameter type, so it does not clash with the HTTP mapping.
     * rollbackFor = Exception.class makes checked exceptions from save roll back too.
     */
    @JmsListener(destination = "CUSTOM_LOGIN_DELETE_INFO")
    @Transactional(rollbackFor = Exception.class)
    public void add(final String content) throws Exception {
        log.info(String.format("CUSTOM_LOGIN_DELETE_INFO,content:%s", content));
        // A payload that parses to null, such as the JSON literal null, is logged and dropped
        // without throwing. Malformed JSON makes parseObject throw instead, and that exception
        // leaves the listener.
        CustomLoginDeleteRecordAddEntity entity = JSON.parseObject(content, CustomLoginDeleteRecordAddEntity.class);
        if (entity == null) {
            log.error("CUSTOM_LOGIN_DELETE_INFO,entity is null");
            return;
        }
        service.save(entity);
    }

    @JmsListener(destination = "CUSTOM_LOGIN_DELETE_INFOS")
    @Transactional(rollbackFor = Exception.class)
    public void adds(final String content) throws Exception {
        log.info(String.format("CUSTOM_LOGIN_DELETE_INFOS,content:%s", content));
        // Both a null result and an empty array are dropped here, so this queue never passes an
        // empty list to the service, unlike the /adds route.
        List<CustomLoginDeleteRecordAddEntity> entities = JSON.parseArray(content, CustomLoginDeleteRecordAddEntity.class);
        if (entities == null || entities.isEmpty()) {
            log.error("CUSTOM_LOGIN_DELETE_INFOS,entity is null");
            return;
        }
        service.save(entities);
    }

    /**
     * 标记删除
     *
     * @param content 删除记录JSON
     * @throws Exception error
     */
    @JmsListener(destination = "CUSTOM_LOGIN_MARK_DELETE")
    @Transactional(rollbackFor = Exception.class)
    public void delCustomLogin(final String content) throws Exception {
        log.info(String.format("CUSTOM_LOGIN_MARK_DELETE,content:%s", content));
        // The payload is parsed into the table type rather than the add entity, so its JSON keys
        // must match CustomLoginDeleteRecordTable's properties.
        CustomLoginDeleteRecordTable table = JSON.parseObject(content, CustomLoginDeleteRecordTable.class);
        if (table == null) {
            log.error("CUSTOM_LOGIN_MARK_DELETE, entity is null");
            return;
        }
        service.delCustomLogin(table);
    }

    /**
     * 标记需要删除的账户
     *
     * @throws Exception 异常
     */
    @Transactional(rollbackFor = Exception.class)
    public void customLoginMarkDeleteTask() throws Exception {
        // This method has no route or queue mapping, so it runs only when a caller invokes it. The
        // catch only logs the stack trace and rethrows the same exception, so the transaction
        // still rolls back and the caller still sees the failure.
        try {
            log.info("标记需要删除的账户开始 ---------------");
            service.customLoginMarkDeleteTask();
            log.info("标记需要删除的账户结束 ---------------");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw e;
        }
    }

}
