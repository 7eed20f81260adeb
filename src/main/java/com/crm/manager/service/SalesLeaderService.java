package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesLeaderListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.sales.SalesLeaderAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesLeaderDeleteEntitys;
import com.crm.rely.backend.core.entity.sales.SalesLeaderSearchEntity;
import com.crm.rely.backend.core.entity.sales.SalesLeaderUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * 销售联系人与主体账号关系表Service
 */
public interface SalesLeaderService {

    /**
    * 新增
    *
    * @param addEntity 销售联系人与主体账号关系表新增Entity
    * @throws Exception 异常
    */
    void add(SalesLeaderAddEntity addEntity) throws Exception;

    /**
    * 批量删除
    *
    * @param deleteEntitys 销售联系人与主体账号关系表批量删除Entity
    * @throws Exception 异常
    */
    void delete(SalesLeaderDeleteEntitys deleteEntitys) throws Exception;

    /**
    * 更新
    *
    * @param updateEntity 销售联系人与主体账号关系表修改Entity
    * @throws Exception 异常
    */
    void update(SalesLeaderUpdateEntity updateEntity) throws Exception;

    /**
    * 获取分页列表
    *
    * @param searchEntity 销售联系人与主体账号关系表查询Entity
    * @return ResultWithPagerDto 列表分页数据Dto
    * @throws ServiceException 服务层异常
    */
    ResultWithPagerDto<SalesLeaderListDto> searchPageList(SalesLeaderSearchEntity searchEntity) throws ServiceException;

    /**
    * 获取单条信息
    *
    * @param idEntity 销售联系人与主体账号关系表单条查询主键id
    * @return SalesLeaderListDto 列表数据Dto
    * @throws ServiceException 服务层异常
    */
    SalesLeaderListDto searchSingle(SingleLongEntity idEntity) throws ServiceException;

    /**
     * 获取全部列表
     *
     * @param searchEntity 销售联系人与主体账号关系表查询Entity
     * @return List 列表数据Dto
     * @throws ServiceException 服务层异常
     */
    List<SalesLeaderListDto> getAllList(SalesLeaderSearchEntity searchEntity) throws ServiceException;

    /**
     * 搜索需要添加主体账号的列表
     *
     * @param searchEntity 销售联系人与主体账号关系表查询Entity
     * @return List 列表数据Dto
     * @throws ServiceException 服务层异常
     */
    List<SalesLeaderListDto> searchAddIbNo(SalesLeaderSearchEntity searchEntity) throws ServiceException;

    /**
     * 添加销售主体账号
     *
     * @param addEntity 销售联系人与主体账号关系表新增Entity
     * @throws Exception 异常
     */
    void addSalesIbNo(SalesLeaderAddEntity addEntity) throws Exception;

    /**
     * 删除销售主体账号
     *
     * @param addEntity 销售联系人与主体账号关系表删除Entity
     * @throws Exception 异常
     */
    void deleteSalesIbNo(SalesLeaderAddEntity addEntity) throws Exception;
}
