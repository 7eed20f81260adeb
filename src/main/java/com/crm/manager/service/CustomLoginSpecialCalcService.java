package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.login.special.CustomLoginSpecialCalcDto;
import com.crm.rely.backend.core.entity.custom.login.special.CustomLoginSpecialCalcAddEntity;
import com.crm.rely.backend.core.entity.custom.login.special.CustomLoginSpecialCalcListEntity;
import com.crm.rely.backend.core.entity.custom.login.special.CustomLoginSpecialCalcUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * 商品计算公式表Service
 */
public interface CustomLoginSpecialCalcService {

    /**
    * 新增
    *
    * @param addEntity 商品计算公式表新增Entity
    * @throws ServiceException 服务层异常
    */
    BaseResultDto<Object> add(CustomLoginSpecialCalcAddEntity addEntity) throws ServiceException;

    /**
    * 更新
    *
    * @param updateEntity 商品计算公式表修改Entity
    * @throws ServiceException 服务层异常
    */
    BaseResultDto<Object> updateById(CustomLoginSpecialCalcUpdateEntity updateEntity) throws ServiceException;

    /**
    * 删除
    *
    * @param id 商品计算公式表主键ID
    * @throws ServiceException 服务层异常
    */
    BaseResultDto<Object> deleteById(Long id) throws ServiceException;

    /**
    * 获取单条信息
    *
    * @param id 商品计算公式表主键ID
    * @return BaseResultDto<CustomLoginSpecialCalcDto> 商品计算公式数据
    * @throws ServiceException 服务层异常
    */
    BaseResultDto<CustomLoginSpecialCalcDto> searchSingle(Long id) throws ServiceException;

    /**
    * 获取分页列表
    *
    * @param listEntity 商品计算公式表查询Entity
    * @return BaseResultWithPagerDto<List<CustomLoginSpecialCalcDto>> 响应结果信息（含商品计算公式列表数据Dto）
    * @throws ServiceException 服务层异常
    */
    BaseResultWithPagerDto<List<CustomLoginSpecialCalcDto>> searchList(CustomLoginSpecialCalcListEntity listEntity) throws ServiceException;

}
