/*
 * Handles canal row-change events for the throw record table. Inserts and deletes are only logged
 * as JSON. An update is also logged, and when it moves the trade status from a nonzero value to
 * zero, ThrowRecordService is asked to send an MQ message for that record's id.
 */
package com.crm.manager.handler;

import com.alibaba.fastjson.JSON;
import com.crm.manager.service.ThrowRecordService;
import com.crm.rely.backend.model.pojo.table.ThrowRecordTable;
import com.crm.rely.canal.handler.EntryHandler;
import com.crm.rely.canal.model.CanalModel;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ThrowRecordHandler implements EntryHandler<ThrowRecordTable> {
    @Resource
    private ThrowRecordService throwRecordService;

    private Logger logger = LoggerFactory.getLogger(ThrowRecordHandler.class);

    @Override
    public void insert(CanalModel canalModel, ThrowRecordTable throwRecordTable) {
        logger.info("insert message  {}", JSON.toJSONString(throwRecordTable));
    }

    @Override
    public void update(CanalModel canalModel, ThrowRecordTable before, ThrowRecordTable after) {
        logger.info("update before {}，update after {} ", JSON.toJSONString(before),JSON.toJSONString(after));

        // Fires only on the transition into status 0. An update whose before image is already 0
        // sends nothing, so repeated updates of a settled row do not resend the message.
        if (before.getTradeStatus()!=0 && after.getTradeStatus()==0){
            // Passes the id from the after image, the row's state once the update is applied.
            throwRecordService.sendMq(after.getId());
        }

    }

    @Override
    public void delete(CanalModel canalModel, ThrowRecordTable throwRecordTable) {
        logger.info("delete  {}", JSON.toJSONString(throwRecordTable));

    }

}
