/*
 * Exposes the /mam list, PM delete and lock endpoints, each forwarding to MamListFeignService.
 * Before forwarding, the delete endpoint records who modified the rows and when, using the id from
 * infoEntity.getIbInfo() and the current server time. List and lock send their bodies through
 * unchanged.
 */
package com.crm.manager.controller;

import com.crm.manager.service.MamListFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.mam.MamListDto;
import com.crm.rely.backend.core.entity.base.BaseDeleteEntities;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.mam.MamListSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: List of MAM
 **/
@RestController
@RequestMapping("/mam")
public class MamListController {

    @Autowired
    private MamListFeignService mamListFeignService;

    @PostMapping("/list")
    public BaseResultWithPagerDto<List<MamListDto>> mamList(@RequestBody MamListSearchEntity entity) throws Exception {
        return mamListFeignService.mamList(entity);
    }

    @PostMapping("/pm/delete")
    public BaseResultDto<Boolean> deletePm(@RequestBody BaseDeleteEntities entities, InfoEntity infoEntity) throws Exception {
        // Overwrites any modifyUser or modifyTime in the body, so these fields always reflect
        // infoEntity and the moment of this request.
        entities.setModifyUser(infoEntity.getIbInfo().getId());
        entities.setModifyTime(new Date());
        return mamListFeignService.deletePm(entities);
    }

    @PostMapping("/lock")
    public BaseResultDto<Object> lock(@RequestBody SingleLongEntity entity) throws ServiceException {
        return mamListFeignService.lock(entity);
    }

}
