package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.leverage.group.RiskLeverageGroupDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.leverage.group.RiskLeverageGroupAddEntity;
import com.crm.rely.backend.core.entity.risk.leverage.group.RiskLeverageGroupDeleteEntity;
import com.crm.rely.backend.core.entity.risk.leverage.group.RiskLeverageGroupSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.leverage.group.RiskLeverageGroupUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * 风控分层杠杆规则组后台服务
 */
public interface RiskLeverageGroupService {

    /**
     * 新增风控分层杠杆规则组
     *
     * @param requestEntity 风控分层杠杆规则组请求实体
     * @throws ServiceException 业务异常
     */
    void add(RiskLeverageGroupAddEntity requestEntity) throws ServiceException;

    /**
     * 更新风控分层杠杆规则组
     *
     * @param requestEntity 风控分层杠杆规则组请求实体
     * @throws ServiceException 业务异常
     */
    void update(RiskLeverageGroupUpdateEntity requestEntity) throws ServiceException;

    /**
     * 删除风控分层杠杆规则组
     *
     * @param requestEntity 风控分层杠杆规则组请求实体
     * @throws ServiceException 业务异常
     */
    void delete(RiskLeverageGroupDeleteEntity requestEntity) throws ServiceException;

    /**
     * 分页查询风控分层杠杆规则组结果DTO
     *
     * @param requestEntity 风控分层杠杆规则组请求实体
     * @return 风控分层杠杆规则组结果DTO
     * @throws ServiceException 业务异常
     */
    ResultWithPagerDto<RiskLeverageGroupDto> searchPageList(RiskLeverageGroupSearchPageEntity requestEntity) throws ServiceException;

    /**
     * 查询单个风控分层杠杆规则组结果DTO
     *
     * @param requestEntity 风控分层杠杆规则组请求实体
     * @return 风控分层杠杆规则组结果DTO
     * @throws ServiceException 业务异常
     */
    RiskLeverageGroupDto searchSingle(SingleLongEntity requestEntity) throws ServiceException;
}
