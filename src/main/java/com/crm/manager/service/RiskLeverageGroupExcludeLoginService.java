package com.crm.manager.service;

import com.crm.rely.backend.core.entity.risk.leverage.group.exclude.login.RiskLeverageRuleExcludeLoginSaveEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * 风控分层杠杆规则组-屏蔽login后台服务
 */
public interface RiskLeverageGroupExcludeLoginService {

    /**
     * 保存风控分层杠杆规则组屏蔽login
     *
     * @param ruleGroupId     风控分层杠杆规则组ID
     * @param requestEntities 风控分层杠杆规则组屏蔽login请求实体
     * @throws ServiceException 业务异常
     */
    void save(Long ruleGroupId, List<RiskLeverageRuleExcludeLoginSaveEntity> requestEntities) throws ServiceException;

    /**
     * 删除风控分层杠杆规则组屏蔽login
     *
     * @param ids 风控分层杠杆规则组屏蔽loginID集
     * @throws ServiceException 业务异常
     */
    void delete(List<Long> ids) throws ServiceException;

    /**
     * 获取风控分层杠杆规则组屏蔽login集
     *
     * @param ruleGroupId 风控分层杠杆规则组ID
     * @return 风控分层杠杆规则组屏蔽login集
     * @throws ServiceException 业务异常
     */
    List<Long> getExcludeLoginDto(Long ruleGroupId) throws ServiceException;
}
