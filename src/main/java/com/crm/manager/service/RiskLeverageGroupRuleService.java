package com.crm.manager.service;

import com.crm.rely.backend.core.dto.risk.leverage.group.rule.RiskLeverageGroupRuleDto;
import com.crm.rely.backend.core.entity.risk.leverage.group.rule.RiskLeverageGroupRuleSaveEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * 风控分层杠杆规则组-规则后台服务
 */
public interface RiskLeverageGroupRuleService {

    /**
     * 保存风控分层杠杆规则组中的规则
     *
     * @param groupId         风控分层杠杆规则组ID
     * @param requestEntities 风控分层杠杆规则组中的规则请求实体集
     * @throws ServiceException 业务异常
     */
    void save(Long groupId, List<RiskLeverageGroupRuleSaveEntity> requestEntities) throws ServiceException;

    /**
     * 删除风控分层杠杆规则组中的规则
     *
     * @param ids 风控分层杠杆规则组中的规则ID集
     * @throws ServiceException 业务异常
     */
    void delete(List<Long> ids) throws ServiceException;

    /**
     * 获取风控分层杠杆规则组中的规则结果DTO集
     *
     * @param groupId 风控分层杠杆规则组ID
     * @return 风控分层杠杆规则组中的规则结果DTO集
     * @throws ServiceException 业务异常
     */
    List<RiskLeverageGroupRuleDto> getRuleDto(Long groupId) throws ServiceException;
}
