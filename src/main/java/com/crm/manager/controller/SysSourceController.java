/*
 * Exposes POST endpoints under /source for maintaining customer source records through
 * SysSourceService. Add, delete and update pass validated bodies to the service and reply with a
 * bare success. The three read endpoints serve different needs: a paged search, a single record by
 * id, and an unpaged list of all sources. The two list methods are Java overloads that map to
 * different paths.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysSourceService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.source.SysSourceDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.source.SysSourceAddEntity;
import com.crm.rely.backend.core.entity.system.source.SysSourceDeleteEntity;
import com.crm.rely.backend.core.entity.system.source.SysSourceSearchPageEntity;
import com.crm.rely.backend.core.entity.system.source.SysSourceUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/source")
public class SysSourceController {

    @Autowired
    private SysSourceService service;

    /**
     * 新增客户来源信息
     *
     * @param entity 请求参数实体
     * @return 返回结果
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated SysSourceAddEntity entity) throws Exception {
        // The service call returns nothing, so the reply is a fixed success once it completes.
        service.add(entity);
        return BaseResultDto.success();
    }

    /**
     * 删除客户来源信息
     *
     * @param entity 请求参数实体
     * @return 返回结果
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated SysSourceDeleteEntity entity) throws Exception {
        service.delete(entity);
        return BaseResultDto.success();
    }

    /**
     * 更新客户来源信息
     *
     * @param entity 请求参数实体
     * @return 返回结果
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated SysSourceUpdateEntity entity) throws Exception {
       // The whole validated update body is handed over; which fields change is up to the service.
       service.update(entity);
       return BaseResultDto.success();
    }

    /**
     * 查询客户来源信息
     *
     * @param entity 请求参数实体
     * @return 返回结果
     * @throws Exception
     */
    @PostMapping("/search/list")
    public BaseResultDto list(@RequestBody @Validated SysSourceSearchPageEntity entity) throws Exception {
        // The paged result is already a BaseResultDto subtype, so it needs no success() wrapper.
        ResultWithPagerDto<SysSourceDto> sysSourceDtoResultWithPagerDto = service.pageSearchList(entity);
        return sysSourceDtoResultWithPagerDto;
    }

    /**
     * 查询客户来源单条信息
     *
     * @param entity 请求参数实体
     * @return 返回结果
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Only the id is extracted and passed, not the SingleLongEntity itself.
        SysSourceDto dto = service.searchSingle(entity.getId());
        return BaseResultDto.success(dto);
    }

    /**
     * 查询所有的客户来源
     *
     * @return 返回结果
     * @throws Exception
     */
    @PostMapping("/list")
    public BaseResultDto list() throws Exception {
        // Takes no body and applies no paging, so every source the service returns is in the
        // response.
        List<SysSourceDto> dtos = service.getAllSource();
        return BaseResultDto.success(dtos);
    }

}
