/*
 * Adds a sales share record and lists share records through SysSalesShareService, under
 * /sys/sales/share. The add endpoint ties the record to the calling IB user taken from the
 * framework-bound InfoEntity. The list endpoint returns the service's paged result directly.
 * Neither body is bean-validated.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysSalesShareService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.sales.SysSalesShareDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.system.sales.SysSalesShareListEntity;
import com.crm.rely.backend.core.entity.user.info.UserShareUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sys/sales/share")
public class SysSalesShareController {
    @Autowired
    private SysSalesShareService sysSalesShareService;

    /**
     * 新增
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody UserShareUpdateEntity entity, InfoEntity infoEntity)throws Exception{
        // userId is always overwritten from the caller's IB info, so any userId sent in the body
        // is ignored. If getIbInfo() returns null, this line throws before anything is saved.
        entity.setUserId(infoEntity.getIbInfo().getId());
        sysSalesShareService.add(entity);
        return BaseResultDto.success();
    }


    /**
     * 查询列表
     * @throws Exception
     */
    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<SysSalesShareDto>> searchList(@RequestBody SysSalesShareListEntity entity) throws Exception{
        // The service already builds the paged wrapper, so it is returned as is rather than
        // through success().
        return sysSalesShareService.searchList(entity);
    }
}
