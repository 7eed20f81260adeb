/*
 * Exposes POST endpoints under /interest/day/number that create, delete, update, page through and
 * fetch single login-day-number interest records. Each endpoint hands its request body straight to
 * the injected service. The write endpoints and the single lookup run Spring bean validation on
 * the body before the service is reached, but the paged search does not. Write endpoints return
 * only a status envelope, the paged search returns the service's pager result unchanged, and the
 * single lookup wraps the returned DTO.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysInterestLoginDayNumberService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.interest.SysInterestLoginDayNumberDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.interest.SysInterestLoginDayNumberAddEntity;
import com.crm.rely.backend.core.entity.system.interest.SysInterestLoginDayNumberDeleteEntitys;
import com.crm.rely.backend.core.entity.system.interest.SysInterestLoginDayNumberSearchEntity;
import com.crm.rely.backend.core.entity.system.interest.SysInterestLoginDayNumberUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/interest/day/number")
public class SysInterestLoginDayNumberController {

    /**
     * Spring injects this field, and every endpoint delegates to this one shared service, so the
     * controller keeps no per-request state of its own.
     */
    @Autowired
    private SysInterestLoginDayNumberService sysInterestLoginDayNumberService;

    /**
     * 创建
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated SysInterestLoginDayNumberAddEntity entity) throws Exception {
        // If @Validated rejects the body, the request stops before this call. If the service
        // throws here, the exception propagates and the success result below is never returned.
        sysInterestLoginDayNumberService.add(entity);
        return BaseResultDto.success();
    }

    /**
     * 删除
     * @param entitys
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated SysInterestLoginDayNumberDeleteEntitys entitys) throws Exception {
        sysInterestLoginDayNumberService.delete(entitys);
        return BaseResultDto.success();
    }

    /**
     * 修改
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated SysInterestLoginDayNumberUpdateEntity entity) throws Exception {
        sysInterestLoginDayNumberService.update(entity);
        return BaseResultDto.success();
    }

    /**
     * 分页查询
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<SysInterestLoginDayNumberDto> pageList(@RequestBody SysInterestLoginDayNumberSearchEntity entity) throws Exception {
        // This body has no @Validated, so any constraints on the search entity are not checked
        // before the search runs.
        return  sysInterestLoginDayNumberService.searchPageList(entity);
    }

    /**
     * 查询单条
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        SysInterestLoginDayNumberDto result = sysInterestLoginDayNumberService.searchSingle(entity);
        return BaseResultDto.success(result);
    }
}
