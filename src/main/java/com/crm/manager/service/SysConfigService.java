/*
 * Contract for system configuration entries: add and delete, single and batch updates, paged and
 * single searches, lookups by one or many codes, sending an email code for updates, refresh and
 * cancel operations, and a boolean shop-visibility check. Lookups come in two forms, search DTOs
 * and raw SysConfigTable rows.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.config.SysConfigSearchDto;
import com.crm.rely.backend.core.entity.system.config.SendUpdateEmailCodeEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigAddEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigDeleteEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigSearchEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigSingleEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigUpdateEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigUpdateEntitys;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.core.pojo.table.SysConfigTable;

import java.util.List;

public interface SysConfigService {

    void add(SysConfigAddEntity addEntity) throws ServiceException;

    void update(SysConfigUpdateEntity updateEntity) throws ServiceException;

    /**
     * Batch form of update, taking a SysConfigUpdateEntitys rather than a single update entity.
     */
    void updates(SysConfigUpdateEntitys updateEntity) throws ServiceException;

    void delete(SysConfigDeleteEntity deleteEntity) throws ServiceException;

    ResultWithPagerDto<SysConfigSearchDto> searchPageList(SysConfigSearchEntity searchEntity) throws ServiceException;

    SysConfigSearchDto searchSingle(SysConfigSingleEntity singleEntity) throws ServiceException;

    /**
     * Returns the search DTO for one code and may throw ServiceException, unlike getByCode below,
     * which yields the raw table row with no checked exception.
     */
    SysConfigSearchDto searchSingleByCode(String code) throws ServiceException;

    List<SysConfigSearchDto> searchSingleByCodes(List<String> codes) throws ServiceException;

    /**
     * Raw-row counterpart of searchSingleByCodes, taking the same list of codes.
     */
    List<SysConfigTable> getByCodes(List<String> codes) throws ServiceException;

    void sendUpdateEmailCode(SendUpdateEmailCodeEntity sendUpdateEmailCodeEntity) throws ServiceException;

    void refresh() throws ServiceException;

    /**
     * cancel配置
     */
    void cancel() throws ServiceException;

    SysConfigTable getByCode(String code);

    /**
     * Whether the shop is open to customs (config SHOP_SHOW is 1).
     */
    boolean shopShow();

}
