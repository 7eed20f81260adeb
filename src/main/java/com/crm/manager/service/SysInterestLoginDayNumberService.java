package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.interest.SysInterestLoginDayNumberDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.interest.SysInterestLoginDayNumberAddEntity;
import com.crm.rely.backend.core.entity.system.interest.SysInterestLoginDayNumberDeleteEntitys;
import com.crm.rely.backend.core.entity.system.interest.SysInterestLoginDayNumberSearchEntity;
import com.crm.rely.backend.core.entity.system.interest.SysInterestLoginDayNumberUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * 会员权益登录天数 接口
 */
public interface SysInterestLoginDayNumberService {

    /**
     * 新增 参数 SysInterestLoginDayNumberAddEntity
     *
     * @param add
     */
    void add(SysInterestLoginDayNumberAddEntity add) throws ServiceException;


    /**
     * 删除 参数 SysInterestLoginDayNumberDeleteEntitys
     *
     * @param deleteEntity
     */
    void delete(SysInterestLoginDayNumberDeleteEntitys deleteEntity) throws ServiceException;

    /**
     * 修改 参数 SysInterestLoginDayNumberUpdateEntity
     *
     * @param updateEntity
     */
    void update(SysInterestLoginDayNumberUpdateEntity updateEntity) throws ServiceException;

    /**
     * 查询 分页
     *
     * @param searchEntity
     * @return
     */
    ResultWithPagerDto<SysInterestLoginDayNumberDto> searchPageList(SysInterestLoginDayNumberSearchEntity searchEntity) throws ServiceException;

    /**
     * 查询单条数据
     *
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    SysInterestLoginDayNumberDto searchSingle(SingleLongEntity searchEntity) throws ServiceException;
}
