/*
 * Serves area records under /sys/area: add, update, single lookup, paged list, drop-down list and
 * delete, all through SysAreaService. The write handlers call the service and then build their own
 * success result, so a failure surfaces only as an exception thrown out of the handler. The list
 * and delete handlers do not use @Validated, and the drop-down handler reads no body.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysAreaService;
import com.crm.rely.backend.core.dto.base.BaseDropDownDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.area.SysAreaDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.area.SysAreaAddEntity;
import com.crm.rely.backend.core.entity.system.area.SysAreaSearchEntity;
import com.crm.rely.backend.core.entity.system.area.SysAreaUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sys/area")
public class SysAreaController {

    /**
     * All six handlers delegate to this one service.
     */
    @Autowired
    private SysAreaService sysAreaService;

    /**
     * 新增
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto<Boolean> add(@RequestBody @Validated SysAreaAddEntity entity) throws Exception{
        // The service's result is not inspected; once save returns without throwing, the response
        // is success(true).
        sysAreaService.save(entity);
        return BaseResultDto.success(true);
    }

    /**
     * 修改
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto<Boolean> update(@RequestBody @Validated SysAreaUpdateEntity entity) throws Exception{
        // Same pattern as add: a normal return from updateById always produces success(true).
        sysAreaService.updateById(entity);
        return BaseResultDto.success(true);
    }

    /**
     * 单个
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto<SysAreaDto> searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception{
        // Only the id field of the body is used for the lookup.
        SysAreaDto dto = sysAreaService.getById(entity.getId());
        return BaseResultDto.success(dto);
    }

    /**
     * 列表
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<SysAreaDto>> searchList(@RequestBody SysAreaSearchEntity entity) throws Exception{
        // The service builds the whole response, pager included, and it is returned without
        // wrapping.
        return sysAreaService.getList(entity);
    }

    /**
     * 下拉列表
     * @return
     * @throws Exception
     */
    @PostMapping("/search/dd")
    public BaseResultDto<List<BaseDropDownDto>> searchDd() throws Exception{
        // The service's drop-down list is wrapped in a success result here.
        return BaseResultDto.success(sysAreaService.getDd());
    }

    /**
     * 删除
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto<Object> delete(@RequestBody SingleLongEntity entity) throws Exception{
        // Deletes by the body's id and then replies with an empty success result.
        sysAreaService.deleteById(entity.getId());
        return BaseResultDto.success();
    }
}
