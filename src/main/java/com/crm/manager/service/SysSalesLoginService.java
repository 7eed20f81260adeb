package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sys.SysSalesLoginDto;
import com.crm.rely.backend.core.entity.sys.SysSalesLoginAddEntity;
import com.crm.rely.backend.core.entity.sys.SysSalesLoginSearchListEntity;
import com.crm.rely.backend.core.entity.sys.SysSalesLoginUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * Unlike most services here, delete and searchSingle take a bare Long id, and the list comes back
 * as a BaseResultWithPagerDto wrapping a List. Both add methods accept the same
 * SysSalesLoginAddEntity, so the caller chooses between them by method, not by request type.
 */
public interface SysSalesLoginService {
    /**
     * 新增销售登录
     *
     * @param pojo 销售登录
     * @throws ServiceException 异常
     */
    void add(SysSalesLoginAddEntity pojo) throws ServiceException;

    /**
     * 根据用户信息新增销售登录
     *
     * @param pojo 销售登录
     * @throws ServiceException 异常
     */
    void addFromUserInfo(SysSalesLoginAddEntity pojo) throws ServiceException;
    /**
     * 更新销售登录
     *
     * @param pojo 销售登录
     * @throws ServiceException 异常
     */
    void update(SysSalesLoginUpdateEntity pojo) throws ServiceException;

    /**
     * 删除销售登录
     *
     * @param id 销售登录ID
     * @throws ServiceException 异常
     */
    void delete(Long id) throws ServiceException;

    /**
     * 显示单个销售登录
     *
     * @param id 销售登录ID
     * @return 销售登录详细对象
     * @throws ServiceException 异常
     */
    SysSalesLoginDto searchSingle(Long id) throws ServiceException;

    /**
     * 显示销售登录列表
     *
     * @param pojo 查询条件
     * @return 翻页列表
     * @throws ServiceException 异常
     */
    BaseResultWithPagerDto<List<SysSalesLoginDto>> searchList(SysSalesLoginSearchListEntity pojo) throws ServiceException;
}
