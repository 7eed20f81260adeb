package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.email.config.SysEmailConfigSearchDto;
import com.crm.rely.backend.core.entity.system.config.SendUpdateEmailCodeEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigAddEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigBaseUpdateEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigBatchUpdateEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigDeleteEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigSearchEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigSingleEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigUpdateEntity;
import com.crm.rely.backend.core.exception.ServiceException;

import java.util.List;

/**
 * Email configurations, looked up by group name in searchSingle. save takes changes to existing
 * configurations in updateEntity and new ones in listToAdd, so callers split them before the call.
 * sendEmailCode sends the verification code used when a configuration is changed. Every method
 * reports failure as ServiceException. There are two read methods: searchPageList returns paged
 * results, and searchList returns everything at once.
 */
public interface SysEmailConfigService {

    /**
     * 新增基础配置
     *
     * @param entity SysEmailConfigAddEntity
     * @throws ServiceException ServiceException
     */
    void add(SysEmailConfigAddEntity entity) throws ServiceException;


    /**
     * 修改基础配置
     *
     * @param entity SysEmailConfigUpdateEntity
     * @throws ServiceException ServiceException
     */
    void update(SysEmailConfigUpdateEntity entity) throws ServiceException;


    /**
     * 统一保存配置
     *
     * @param updateEntity SysEmailConfigBatchUpdateEntity
     * @param listToAdd    List<SysEmailConfigBaseUpdateEntity>
     * @throws ServiceException ServiceException
     */
    void save(SysEmailConfigBatchUpdateEntity updateEntity, List<SysEmailConfigBaseUpdateEntity> listToAdd) throws ServiceException;


    /**
     * 删除配置
     *
     * @param entity SysEmailConfigDeleteEntity
     * @throws ServiceException ServiceException
     */
    void delete(SysEmailConfigDeleteEntity entity) throws ServiceException;


    /**
     * 分页查询邮件配置
     *
     * @param entity SysEmailConfigSearchEntity
     * @return ResultWithPagerDto<SysEmailConfigSearchDto>
     * @throws ServiceException ServiceException
     */
    ResultWithPagerDto<SysEmailConfigSearchDto> searchPageList(SysEmailConfigSearchEntity entity) throws ServiceException;


    /**
     * 查询所有配置信息
     *
     * @return List<SysEmailConfigSearchDto>
     * @throws ServiceException ServiceException
     */
    List<SysEmailConfigSearchDto> searchList() throws ServiceException;


    /**
     * 根据分组名称查询配置
     *
     * @param entity SysEmailConfigSingleEntity
     * @return SysEmailConfigSearchDto
     * @throws ServiceException ServiceException
     */
    SysEmailConfigSearchDto searchSingle(SysEmailConfigSingleEntity entity) throws ServiceException;


    /**
     * 发送更新邮件验证码
     * @param entity
     * @throws ServiceException
     */
    void sendEmailCode(SendUpdateEmailCodeEntity entity) throws ServiceException;


}
