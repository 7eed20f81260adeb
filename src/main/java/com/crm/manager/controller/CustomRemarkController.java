/*
 * Adds and searches customer remarks through CustomRemarkService, tying them to the calling user
 * taken from InfoEntity. Adding always records the caller's IbInfo id as the remark's user.
 * Searching restricts results to the caller only when the request asks for its own remarks.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomRemarkService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.remark.CustomRemarkSearchListDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.custom.remark.CustomRemarkAddEntity;
import com.crm.rely.backend.core.entity.custom.remark.CustomRemarkSearchListEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/remark")
public class CustomRemarkController {

    @Autowired
    private CustomRemarkService customRemarkService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated CustomRemarkAddEntity entity, InfoEntity infoEntity) throws Exception {
        // Any userId sent in the body is replaced by the caller's IbInfo id before the service is
        // called.
        entity.setUserId(infoEntity.getIbInfo().getId());
        customRemarkService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/search/list")
    public BaseResultDto searcherList(@RequestBody @Validated CustomRemarkSearchListEntity entity,InfoEntity infoEntity) throws Exception {
        // Only own == 1 switches on the per-user filter. Null, 0 or any other value leaves userId
        // as sent in the body.
        if(entity.getOwn() != null && entity.getOwn().equals(1)){
            entity.setUserId(infoEntity.getIbInfo().getId());
        }
        ResultWithPagerDto<CustomRemarkSearchListDto> remarkSearchListDtoResultWithPagerDto = customRemarkService.searchList(entity);
        return remarkSearchListDtoResultWithPagerDto;
    }
}
