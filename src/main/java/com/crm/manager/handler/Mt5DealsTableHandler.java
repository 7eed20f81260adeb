/*
 * Listens for MT5 deals table changes and only logs them. Each insert, update and delete is
 * written to the log as JSON, with both images on one line for updates, and no other state is
 * changed.
 */
package com.crm.manager.handler;

import com.alibaba.fastjson.JSON;
import com.crm.manager.service.ThrowRecordService;
import com.crm.rely.backend.model.pojo.table.Mt5DealsTable;
import com.crm.rely.canal.handler.EntryHandler;
import com.crm.rely.canal.model.CanalModel;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @description: Mt5DealsTable 表数据调动处理器
 */
@Component
public class Mt5DealsTableHandler implements EntryHandler<Mt5DealsTable> {
    @Resource
    private ThrowRecordService throwRecordService;
    private Logger logger = LoggerFactory.getLogger(Mt5DealsTableHandler.class);

    @Override
    public void insert(CanalModel canalModel, Mt5DealsTable mt5DealsTable) {

        // Logging is the whole handling; the row is serialized with fastjson.
        logger.info("insert message  {}", JSON.toJSONString(mt5DealsTable));
    }

    @Override
    public void update(CanalModel canalModel, Mt5DealsTable before, Mt5DealsTable after) {
        // Both images share one log line, before first, so a change can be read by comparing the
        // two JSON strings.
        logger.info("update before {}，update after {} ",JSON.toJSONString(before),JSON.toJSONString(after));
    }

    @Override
    public void delete(CanalModel canalModel, Mt5DealsTable mt5DealsTable) {
        // Deleted rows are logged in full, so their contents stay in the log after removal.
        logger.info("delete  {}", JSON.toJSONString(mt5DealsTable));
    }
}
