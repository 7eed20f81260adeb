/*
 * Manages customer blacklist entries under /custom/blacklist: add, delete, update, paged search
 * and single lookup. Each handler validates its body with @Validated and calls
 * SysCustomBlacklistService. The add, delete and update handlers build their own empty success
 * result after the call returns, so errors reach the client only as thrown exceptions. The two
 * search handlers return the service's data, either as the service's pager result or wrapped as a
 * single DTO.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysCustomBlacklistService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.blacklist.SysCustomBlacklistDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.blacklist.SysCustomBlacklistAddEntity;
import com.crm.rely.backend.core.entity.system.blacklist.SysCustomBlacklistDeleteEntitys;
import com.crm.rely.backend.core.entity.system.blacklist.SysCustomBlacklistSearchListEntity;
import com.crm.rely.backend.core.entity.system.blacklist.SysCustomBlacklistUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 客户黑名单Controller
 *
 */
@RestController
@RequestMapping("/custom/blacklist")
public class SysCustomBlacklistController {

    /**
     * Spring injects this service, and all five endpoints delegate to it.
     */
    @Autowired
    private SysCustomBlacklistService sysCustomBlacklistService;

    /**
     * 添加
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated SysCustomBlacklistAddEntity entity) throws Exception {
        // Success is reported only because no exception was thrown; the service return is not
        // checked.
        sysCustomBlacklistService.add(entity);
        return BaseResultDto.success();
    }

    /**
     * 删除
     *
     * @param entitys
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated SysCustomBlacklistDeleteEntitys entitys) throws Exception {
        // The delete entity goes to the service as a whole.
        sysCustomBlacklistService.delete(entitys);
        return BaseResultDto.success();
    }

    /**
     * 修改
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated SysCustomBlacklistUpdateEntity entity) throws Exception {
        // A normal return from the update call leads to an empty success result.
        sysCustomBlacklistService.update(entity);
        return BaseResultDto.success();
    }

    /**
     * 分页集合
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<SysCustomBlacklistDto> searchList(@RequestBody @Validated SysCustomBlacklistSearchListEntity entity) throws Exception {
        // The pager result is passed through exactly as the service builds it.
        ResultWithPagerDto<SysCustomBlacklistDto> result = sysCustomBlacklistService.searchPageList(entity);
        return result;
    }

    /**
     * 单个
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Looks up one entry by the id in SingleLongEntity and wraps it in a success result.
        SysCustomBlacklistDto result = sysCustomBlacklistService.searchSingle(entity);
        return BaseResultDto.success(result);
    }
}
