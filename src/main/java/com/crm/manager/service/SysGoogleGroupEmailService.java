/*
 * Declares write and query operations for Google group email records. add, delete and update each
 * take one entity type, and delete uses the plural delete entity. Reads return
 * SysGoogleGroupEmailListDto, either paged through ResultWithPagerDto or as one row picked by a
 * SingleLongEntity. Every method declares ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.google.SysGoogleGroupEmailListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.google.SysGoogleGroupEmailAddEntity;
import com.crm.rely.backend.core.entity.system.google.SysGoogleGroupEmailDeleteEntitys;
import com.crm.rely.backend.core.entity.system.google.SysGoogleGroupEmailSearchEntity;
import com.crm.rely.backend.core.entity.system.google.SysGoogleGroupEmailUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * 谷歌分组邮箱 接口
 */
public interface SysGoogleGroupEmailService {

    /**
     * 新增 参数 SysGoogleGroupEmailAddEntity
     *
     * @param add
     */
    void add(SysGoogleGroupEmailAddEntity add) throws ServiceException;


    /**
     * 删除 参数 SysGoogleGroupEmailDeleteEntitys
     *
     * @param deleteEntity
     */
    void delete(SysGoogleGroupEmailDeleteEntitys deleteEntity) throws ServiceException;

    /**
     * 修改 参数 SysGoogleGroupEmailUpdateEntity
     *
     * @param updateEntity
     */
    void update(SysGoogleGroupEmailUpdateEntity updateEntity) throws ServiceException;

    /**
     * 查询 分页
     *
     * @param searchEntity
     * @return
     */
    ResultWithPagerDto<SysGoogleGroupEmailListDto> searchPageList(SysGoogleGroupEmailSearchEntity searchEntity) throws ServiceException;

    /**
     * 查询分组单条数据
     *
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    SysGoogleGroupEmailListDto searchSingle(SingleLongEntity searchEntity) throws ServiceException;

    /**
     * Takes the same search entity as searchPageList but returns a BaseResultDto with no row type
     * in its signature, so callers must know what the payload holds before reading it.
     */
    BaseResultDto getAllList(SysGoogleGroupEmailSearchEntity entity) throws ServiceException;
}
