/*
 * Exposes paged listing, add, update and delete of card permissions under /ucard/permission. Each
 * handler forwards its request body to UcardPermissionFeignService and returns that result
 * unchanged. Nothing is validated or transformed here, and the injected service is the only state.
 */
package com.crm.manager.controller;

import com.crm.manager.service.ucard.UcardPermissionFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.ucard.CardPermissionDto;
import com.crm.rely.backend.core.entity.ucard.CardPermissionAddEntity;
import com.crm.rely.backend.core.entity.ucard.CardPermissionDeleteEntity;
import com.crm.rely.backend.core.entity.ucard.CardPermissionPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardPermissionUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/ucard/permission")
public class UcardPermissionController {

    private static final Logger log = LoggerFactory.getLogger(UcardPermissionController.class);

    @Autowired
    private UcardPermissionFeignService ucardPermissionFeignService;

    @PostMapping(value = "/page")
    public ResultWithPagerDto<CardPermissionDto> queryPermissionPageList(@RequestBody CardPermissionPageEntity entity) throws ServiceException {
        return ucardPermissionFeignService.queryPermissionPageList(entity);
    }

    /**
     * Add and update take separate entity types, so each operation's accepted fields are defined
     * independently.
     */
    @PostMapping(value = "/add")
    public BaseResultDto permissionAdd(@RequestBody CardPermissionAddEntity entity) throws ServiceException {
        return ucardPermissionFeignService.permissionAdd(entity);
    }

    @PostMapping(value = "/update")
    public BaseResultDto permissionUpdate(@RequestBody CardPermissionUpdateEntity entity) throws ServiceException {
        return ucardPermissionFeignService.permissionUpdate(entity);
    }

    /**
     * Deletion has its own CardPermissionDeleteEntity rather than the shared BaseDeleteEntities
     * used by the other controllers, so permissions are identified by whatever that type carries.
     */
    @PostMapping(value = "/delete")
    public BaseResultDto permissionDelete(@RequestBody CardPermissionDeleteEntity entity) throws ServiceException {
        return ucardPermissionFeignService.permissionDelete(entity);
    }
}
