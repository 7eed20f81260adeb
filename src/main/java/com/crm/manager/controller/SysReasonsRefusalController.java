/*
 * POST endpoints under /reasons/refusal for refusal reasons: add, delete, update, paged search,
 * single lookup and a keyed map lookup offered twice. /list and /custom/list make the same service
 * call. The latter differs only by @FeignClientAnnotation and the map type in its return
 * signature.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysReasonsRefusalService;
import com.crm.rely.backend.core.constant.FeignClientAnnotation;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.reasons.refusal.SysReasonsRefusalSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalAddEntity;
import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalDeleteEntity;
import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalSearchEntity;
import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalSearchPageEntity;
import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalUpdateEntity;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/reasons/refusal")
public class SysReasonsRefusalController {
    @Autowired
    private SysReasonsRefusalService sysReasonsRefusalService;

    @PostMapping(value = "/add")
    public BaseResultDto add(@RequestBody @Validated SysReasonsRefusalAddEntity entity)
            throws Exception {
        // A missing subIndex is set to 0, so the service never receives null for it on add.
        if (entity.getSubIndex() == null) {
            entity.setSubIndex(0);
        }

        sysReasonsRefusalService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping(value = "/delete")
    public BaseResultDto delete(@RequestBody @Validated SysReasonsRefusalDeleteEntity entity)
            throws Exception {
        sysReasonsRefusalService.delete(entity);

        return BaseResultDto.success();
    }

    @PostMapping(value = "/update")
    public BaseResultDto update(@RequestBody @Validated SysReasonsRefusalUpdateEntity entity)
            throws Exception {
        // Same default on update: an omitted subIndex reaches the service as 0.
        if (entity.getSubIndex() == null) {
            entity.setSubIndex(0);
        }

        sysReasonsRefusalService.update(entity);

        return BaseResultDto.success();
    }

    @PostMapping(value = "/search/list")
    public BaseResultDto searchList(@RequestBody @Validated SysReasonsRefusalSearchPageEntity entity)
            throws Exception {
        // The paged result is returned unwrapped.
        ResultWithPagerDto<SysReasonsRefusalSearchDto> result = sysReasonsRefusalService.searchPageList(entity);

        return result;
    }

    @PostMapping(value = "/search/single")
    public BaseResultDto searchLingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Looks up one reason by the value in SingleLongEntity and wraps it in a success result.
        SysReasonsRefusalSearchDto result = sysReasonsRefusalService.searchSingle(entity);

        return BaseResultDto.success(result);
    }

    @PostMapping(value = "/list")
    public BaseResultDto list(@RequestBody @Validated SysReasonsRefusalSearchEntity entity) throws Exception {
        // searchList already returns a BaseResultDto holding a string-keyed map of reasons, so it
        // is returned without wrapping.
        BaseResultDto<Map<String, SysReasonsRefusalSearchDto>> result = sysReasonsRefusalService.searchList(entity);

        return result;
    }


    @PostMapping(value = "/custom/list")
    @FeignClientAnnotation
    public BaseResultDto<Map<String, SysReasonsRefusalSearchDto>> customList(@RequestBody @Validated SysReasonsRefusalSearchEntity entity)
            throws Exception {
        // Identical call to /list, so both endpoints give the same result for the same body.
        BaseResultDto<Map<String, SysReasonsRefusalSearchDto>> result = sysReasonsRefusalService.searchList(entity);

        return result;
    }
}
