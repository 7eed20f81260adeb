/*
 * Catch-all change handler registered through the "all" value of CanalTable, with row data given
 * as column-name to value maps. Each insert, update and delete event is passed unchanged to the
 * logging methods that the EntryHandler interface supplies, and no other action is taken.
 */
package com.crm.manager.handler;

import com.crm.rely.canal.annotation.CanalTable;
import com.crm.rely.canal.handler.EntryHandler;
import com.crm.rely.canal.model.CanalModel;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @description: 通用实体处理器
 */
@Component
@CanalTable(value = "all")
public class DefaultEntryHandler implements EntryHandler<Map<String, String>> {

    private Logger logger = LoggerFactory.getLogger(DefaultEntryHandler.class);

    @Override
    public void insert(CanalModel canalModel, Map<String, String> data) {
        insertLogInfo(canalModel, data);
    }

    @Override
    public void update(CanalModel canalModel, Map<String, String> beforeData, Map<String, String> afterData) {
        updateLogInfo(canalModel, beforeData, afterData);
    }

    @Override
    public void delete(CanalModel canalModel, Map<String, String> data) {
        deleteLogInfo(canalModel, data);
    }

}
