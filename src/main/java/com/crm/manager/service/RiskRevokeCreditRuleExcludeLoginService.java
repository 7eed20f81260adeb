package com.crm.manager.service;

import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.exclude.login.RiskRevokeCreditRuleExcludeLoginSaveEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * 风控收回授信规则-屏蔽login后台服务
 */
public interface RiskRevokeCreditRuleExcludeLoginService {

    /**
     * 保存风控收回授信规则屏蔽login
     *
     * @param ruleId          风控收回授信规则ID
     * @param requestEntities 风控收回授信规则屏蔽login请求实体
     * @throws ServiceException 业务异常
     */
    void save(Long ruleId, List<RiskRevokeCreditRuleExcludeLoginSaveEntity> requestEntities) throws ServiceException;

    /**
     * 删除风控收回授信规则屏蔽login
     *
     * @param ids 风控收回授信规则屏蔽loginID集
     * @throws ServiceException 业务异常
     */
    void delete(List<Long> ids) throws ServiceException;

    /**
     * 获取风控收回授信规则屏蔽login集
     *
     * @param ruleId 风控收回授信规则ID
     * @return 风控收回授信规则屏蔽login集
     * @throws ServiceException 业务异常
     */
    List<Long> getExcludeLoginDto(Long ruleId) throws ServiceException;
}
