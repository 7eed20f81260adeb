package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.email.template.SysEmailTemplateSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.config.SendUpdateEmailCodeEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateAddEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateBaseEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateBatchEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateDeleteEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateSearchEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateUpdateEntity;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.entity.user.info.UserInfoEntity;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * Email templates. delete and update also take the acting manager as a UserInfoEntity; add and
 * save do not. save takes updates to existing templates and new templates as separate arguments.
 * searchList has two forms. With a search entity, it filters by email type and returns a typed
 * list. Without one, it returns all simple templates in an untyped BaseResultDto. validated checks
 * an uploaded file and reports problems as ServiceException. uploadFile returns a String and may
 * throw any Exception.
 */
public interface SysEmailTemplateService {

    /**
     * 新增
     * @param entity SysEmailTemplateAddEntity
     * @throws ServiceException ServiceException
     */
    void add(SysEmailTemplateAddEntity entity) throws ServiceException;


    /**
     * 删除
     *
     * @param entity SysEmailTemplateDeleteEntity
     * @throws ServiceException ServiceException
     */
    void delete(SysEmailTemplateDeleteEntity entity, UserInfoEntity manager) throws ServiceException;


    /**
     * 修改
     *
     * @param entity SysEmailTemplateUpdateEntity
     * @throws ServiceException ServiceException
     */
    void update(SysEmailTemplateUpdateEntity entity, UserInfoEntity manager) throws ServiceException;


    /**
     * 统一保存
     *
     * @param updateEntity SysEmailTemplateBatchEntity
     * @param listToAdd    List<SysEmailTemplateBaseEntity>
     * @throws ServiceException ServiceException
     */
    void save(SysEmailTemplateBatchEntity updateEntity, List<SysEmailTemplateBaseEntity> listToAdd) throws ServiceException;


    /**
     * 分页查询邮件模板
     *
     * @param entity SysEmailTemplateSearchEntity
     * @return ResultWithPagerDto<SysEmailTemplateSearchDto>
     * @throws ServiceException ServiceException
     */
    ResultWithPagerDto<SysEmailTemplateSearchDto> searchPageList(SysEmailTemplateSearchEntity entity) throws ServiceException;


    /**
     * 根据邮件类型查询简单邮件模板列表
     *
     * @param entity entity
     * @return BaseResultDto<List<SysEmailTemplateSearchDto>>
     * @throws ServiceException ServiceException
     */
    BaseResultDto<List<SysEmailTemplateSearchDto>> searchList(SysEmailTemplateSearchEntity entity) throws ServiceException;


    /**
     * 查询所有简单邮件列表
     *
     * @return BaseResultDto
     * @throws ServiceException ServiceException
     */
    BaseResultDto searchList() throws ServiceException;


    /**
     * 根据id查询邮件模板具体详情
     * @param idEntity SingleLongEntity
     * @return SysEmailTemplateSearchDto
     * @throws ServiceException ServiceException
     */
    SysEmailTemplateSearchDto searchSingle(SingleLongEntity idEntity) throws ServiceException;


    /**
     * 发送更新模板验证码
     * @param entity SendUpdateEmailCodeEntity
     * @throws ServiceException ServiceException
     */
    void sendEmailCode(SendUpdateEmailCodeEntity entity) throws ServiceException;

    /**
     * 校验文件
     * @param file
     * @throws ServiceException
     */
    void validated(MultipartFile file) throws ServiceException;

    /**
     * 上传文件
     * @param file
     * @throws Exception
     */
    String uploadFile(MultipartFile file) throws Exception;


}
