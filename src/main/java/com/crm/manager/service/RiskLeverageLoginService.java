package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.leverage.login.RiskLeverageLoginDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.leverage.login.RiskLeverageLoginAddEntity;
import com.crm.rely.backend.core.entity.risk.leverage.login.RiskLeverageLoginDeleteEntity;
import com.crm.rely.backend.core.entity.risk.leverage.login.RiskLeverageLoginSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.leverage.login.RiskLeverageLoginUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * 风控分层杠杆账户后台服务
 */
public interface RiskLeverageLoginService {

    /**
     * 新增风控分层杠杆账户
     *
     * @param requestEntity 风控分层杠杆账户请求实体
     * @throws ServiceException 业务异常
     */
    void add(RiskLeverageLoginAddEntity requestEntity) throws ServiceException;

    /**
     * 更新风控分层杠杆账户
     *
     * @param requestEntity 风控分层杠杆账户请求实体
     * @throws ServiceException 业务异常
     */
    void update(RiskLeverageLoginUpdateEntity requestEntity) throws ServiceException;

    /**
     * 删除风控分层杠杆账户
     *
     * @param requestEntity 风控分层杠杆账户请求实体
     * @throws ServiceException 业务异常
     */
    void delete(RiskLeverageLoginDeleteEntity requestEntity) throws ServiceException;

    /**
     * 分页查询风控分层杠杆账户结果DTO
     *
     * @param requestEntity 风控分层杠杆账户请求实体
     * @return 风控分层杠杆账户结果DTO
     * @throws ServiceException 业务异常
     */
    ResultWithPagerDto<RiskLeverageLoginDto> searchPageList(RiskLeverageLoginSearchPageEntity requestEntity) throws ServiceException;

    /**
     * 查询单个风控分层杠杆账户结果DTO
     *
     * @param requestEntity 风控分层杠杆账户请求实体
     * @return 风控分层杠杆账户结果DTO
     * @throws ServiceException 业务异常
     */
    RiskLeverageLoginDto searchSingle(SingleLongEntity requestEntity) throws ServiceException;
}
