/*
 * Keeps the system configuration service in step with changes to the config table. Each event is
 * first logged through the EntryHandler logging methods, then SysConfigService.refresh reloads the
 * configuration. Inserts and updates then print the refreshed entry for the row's code to standard
 * output. Deletes call cancel after the refresh.
 */
package com.crm.manager.handler;

import com.crm.manager.service.SysConfigService;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.core.pojo.table.SysConfigTable;
import com.crm.rely.canal.handler.EntryHandler;
import com.crm.rely.canal.model.CanalModel;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @description: 系统配置数据处理器
 */
@Component
public class SysConfigHandler implements EntryHandler<SysConfigTable> {

    @Resource
    private SysConfigService sysConfigService;

    private Logger logger = LoggerFactory.getLogger(SysConfigHandler.class);

    @Override
    public void insert(CanalModel canalModel, SysConfigTable sysConfig) throws ServiceException {
        insertLogInfo(canalModel, sysConfig);
        // Refresh runs before the lookup so the printed entry reflects the new row; a
        // ServiceException from either call propagates to the caller.
        sysConfigService.refresh();
        System.out.println(sysConfigService.searchSingleByCode(sysConfig.getCode()));
    }

    @Override
    public void update(CanalModel canalModel, SysConfigTable before, SysConfigTable after) throws ServiceException {
        updateLogInfo(canalModel, before, after);
        sysConfigService.refresh();
        // The lookup uses the after-image code, so a changed code prints the entry under its new
        // value.
        System.out.println(sysConfigService.searchSingleByCode(after.getCode()));
    }

    @Override
    public void delete(CanalModel canalModel, SysConfigTable sysConfig) throws ServiceException {
        deleteLogInfo(canalModel, sysConfig);
        sysConfigService.refresh();
        // Deletes skip the printed lookup and call cancel once the configuration has been
        // reloaded.
        sysConfigService.cancel();
    }

}
