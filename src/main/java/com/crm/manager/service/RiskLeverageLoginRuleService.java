package com.crm.manager.service;

import com.crm.rely.backend.core.dto.risk.leverage.login.rule.RiskLeverageLoginRuleDto;
import com.crm.rely.backend.core.entity.risk.leverage.login.rule.RiskLeverageLoginRuleSaveEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * 风控分层杠杆账户-规则后台服务
 */
public interface RiskLeverageLoginRuleService {

    /**
     * 保存风控分层杠杆账户中的规则
     *
     * @param loginId         风控分层杠杆账户ID
     * @param requestEntities 风控分层杠杆账户中的规则请求实体集
     * @throws ServiceException 业务异常
     */
    void save(Long loginId, List<RiskLeverageLoginRuleSaveEntity> requestEntities) throws ServiceException;

    /**
     * 删除风控分层杠杆账户中的规则
     *
     * @param ids 风控分层杠杆账户中的规则ID集
     * @throws ServiceException 业务异常
     */
    void delete(List<Long> ids) throws ServiceException;

    /**
     * 获取风控分层杠杆账户中的规则结果DTO集
     *
     * @param loginId 风控分层杠杆账户ID
     * @return 风控分层杠杆账户中的规则结果DTO集
     * @throws ServiceException 业务异常
     */
    List<RiskLeverageLoginRuleDto> getRuleDto(Long loginId) throws ServiceException;
}
