/*
 * Declares an OpenFeign client for card-amount permission records on the remote card service, with
 * paged list, add, update and delete calls that each post their argument as a JSON body. Delete
 * takes its own CardPermissionDeleteEntity rather than the BaseDeleteEntities that the other card
 * clients' deletes share, so its request shape differs.
 */
package com.crm.manager.service.ucard;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.ucard.CardPermissionDto;
import com.crm.rely.backend.core.entity.ucard.CardPermissionAddEntity;
import com.crm.rely.backend.core.entity.ucard.CardPermissionDeleteEntity;
import com.crm.rely.backend.core.entity.ucard.CardPermissionPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardPermissionUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Mappings resolve under /ucard/permission/manager; for example, permissionDelete posts to
 * /ucard/permission/manager/delete. The paged list decodes into
 * ResultWithPagerDto<CardPermissionDto>, and the write calls return an untyped BaseResultDto.
 * Errors reach callers as exceptions from the configured Feign error decoder.
 */
@FeignClient(name = "UCARD-SERVICE", path = "/ucard/permission/manager")
public interface UcardPermissionFeignService {

    /**
     * 拥有卡额列表
     *
     * @param cardPermissionPageEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/page")
    ResultWithPagerDto<CardPermissionDto> queryPermissionPageList(CardPermissionPageEntity cardPermissionPageEntity)
            throws ServiceException;

    /**
     * 拥有卡额添加
     *
     * @param cardPermissionAddEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/add")
    BaseResultDto permissionAdd(CardPermissionAddEntity cardPermissionAddEntity)
            throws ServiceException;

    /**
     * 拥有卡额更新
     *
     * @param cardPermissionUpdateEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/update")
    BaseResultDto permissionUpdate(CardPermissionUpdateEntity cardPermissionUpdateEntity)
            throws ServiceException;

    /**
     * 拥有卡额删除
     *
     * @param cardPermissionDeleteEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/delete")
    BaseResultDto permissionDelete(CardPermissionDeleteEntity cardPermissionDeleteEntity)
            throws ServiceException;

}
