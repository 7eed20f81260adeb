/*
 * Exposes POST endpoints under /push/message that add, delete, update and query push-message
 * records by handing validated request bodies to SysPushMassageService. Add and update replace a
 * missing subIndex with 0 before delegating, while delete only delegates. The three write
 * endpoints reply with a bare success result. The paged search and both list endpoints return the
 * service's own result object unchanged. /custom/list repeats /list, but it also carries
 * FeignClientAnnotation and declares the fully typed map result.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysPushMassageService;
import com.crm.rely.backend.core.constant.FeignClientAnnotation;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.push.massage.SysPushMassageSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageAddEntity;
import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageDeleteEntity;
import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageSearchEntity;
import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageSearchPageEntity;
import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageUpdateEntity;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/push/message")
public class SysPushMassageController {
    @Autowired
    private SysPushMassageService sysPushMassageService;

    @PostMapping("/add")
    public BaseResultDto add (@RequestBody @Validated SysPushMassageAddEntity entity) throws Exception {
        // A null subIndex is stored as 0, so the service never receives null here; a client that
        // sends 3 keeps 3.
        if (entity.getSubIndex() == null) {
            entity.setSubIndex(0);
        }
        sysPushMassageService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/delete")
    public BaseResultDto delete (@RequestBody @Validated  SysPushMassageDeleteEntity entity) throws Exception {
        sysPushMassageService.delete(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/update")
    public BaseResultDto update (@RequestBody @Validated SysPushMassageUpdateEntity entity) throws Exception {
        // Same default as add: an update body without subIndex is passed on with subIndex 0, not
        // null.
        if (entity.getSubIndex() == null) {
            entity.setSubIndex(0);
        }
        sysPushMassageService.update(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/search/list")
    public BaseResultDto searchList (@RequestBody @Validated SysPushMassageSearchPageEntity entity) throws Exception {
        // The paged result is itself a BaseResultDto subtype, so it is returned without wrapping
        // in success().
        ResultWithPagerDto<SysPushMassageSearchDto> result = sysPushMassageService.searchPageList(entity);
        return result;
    }

    @PostMapping("/search/single")
    public BaseResultDto searchLingle (@RequestBody @Validated SingleLongEntity entity) throws Exception {
     // The single lookup yields a bare DTO, so unlike the list endpoints it has to be wrapped with
     // success().
     SysPushMassageSearchDto result = sysPushMassageService.searchSingle(entity);
     return BaseResultDto.success(result);
    }

    @PostMapping("/list")
    public BaseResultDto list (@RequestBody @Validated SysPushMassageSearchEntity entity) throws Exception {
        // The service already wraps the String-keyed map, and that wrapper, including its status,
        // is returned unchanged.
        BaseResultDto<Map<String, SysPushMassageSearchDto>> result = sysPushMassageService.searchList(entity);
        return result;
    }

    @PostMapping("/custom/list")
    @FeignClientAnnotation
    public BaseResultDto<Map<String, SysPushMassageSearchDto>> customList (@RequestBody @Validated SysPushMassageSearchEntity entity) throws Exception {
        BaseResultDto<Map<String, SysPushMassageSearchDto>> result = sysPushMassageService.searchList(entity);
        return result;
    }
}
