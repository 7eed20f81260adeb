package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.login.actual.CustomLoginActualSimulateListDto;
import com.crm.rely.backend.core.entity.custom.login.actual.CustomLoginActualSimulateAddEntity;
import com.crm.rely.backend.core.entity.custom.login.actual.CustomLoginActualSimulateDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.login.actual.CustomLoginActualSimulateSearchEntity;
import com.crm.rely.backend.core.entity.custom.login.actual.CustomLoginActualSimulateUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * 真实策略和模拟策略之间的等式Service
 */
public interface CustomLoginActualSimulateService {

    /**
    * 新增
    *
    * @param addEntity 真实策略和模拟策略之间的等式新增Entity
    * @throws ServiceException 服务层异常
    */
    void add(CustomLoginActualSimulateAddEntity addEntity) throws ServiceException;

    /**
     * 批量新增
     *
     * @param addEntitys 真实策略和模拟策略之间的等式新增Entity列表
     * @throws ServiceException 服务层异常
     */
    void adds(List<CustomLoginActualSimulateAddEntity> addEntitys) throws ServiceException;

    /**
    * 批量删除
    *
    * @param deleteEntitys 真实策略和模拟策略之间的等式批量删除Entity
    * @throws ServiceException 服务层异常
    */
    void delete(CustomLoginActualSimulateDeleteEntitys deleteEntitys) throws ServiceException;

    /**
    * 更新
    *
    * @param updateEntity 真实策略和模拟策略之间的等式修改Entity
    * @throws ServiceException 服务层异常
    */
    void update(CustomLoginActualSimulateUpdateEntity updateEntity) throws ServiceException;

    /**
    * 获取分页列表
    *
    * @param searchEntity 真实策略和模拟策略之间的等式查询Entity
    * @return ResultWithPagerDto 真实策略和模拟策略之间的等式列表分页数据Dto
    * @throws ServiceException 服务层异常
    */
    ResultWithPagerDto<CustomLoginActualSimulateListDto> searchPageList(CustomLoginActualSimulateSearchEntity searchEntity) throws ServiceException;

    /**
     * 获取列表（不分页）
     *
     * @param searchEntity 真实策略和模拟策略之间的等式查询Entity
     * @return List 真实策略和模拟策略之间的等式列表数据Dto
     * @throws ServiceException 服务层异常
     */
    List<CustomLoginActualSimulateListDto> searcherListExport(CustomLoginActualSimulateSearchEntity searchEntity) throws ServiceException;
}
