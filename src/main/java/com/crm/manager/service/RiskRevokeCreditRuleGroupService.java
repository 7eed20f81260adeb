package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupAddEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupDeleteEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * 风控收回授信规则组后台服务
 */
public interface RiskRevokeCreditRuleGroupService {

    /**
     * 新增风控收回授信规则组
     *
     * @param requestEntity 风控收回授信规则组请求实体
     * @throws ServiceException 业务异常
     */
    void add(RiskRevokeCreditRuleGroupAddEntity requestEntity) throws ServiceException;

    /**
     * 更新风控收回授信规则组
     *
     * @param requestEntity 风控收回授信规则组请求实体
     * @throws ServiceException 业务异常
     */
    void update(RiskRevokeCreditRuleGroupUpdateEntity requestEntity) throws ServiceException;

    /**
     * 删除风控收回授信规则组
     *
     * @param requestEntity 风控收回授信规则组请求实体
     * @throws ServiceException 业务异常
     */
    void delete(RiskRevokeCreditRuleGroupDeleteEntity requestEntity) throws ServiceException;

    /**
     * 分页查询风控收回授信规则组结果DTO
     *
     * @param requestEntity 风控收回授信规则组请求实体
     * @return 风控收回授信规则组结果DTO
     * @throws ServiceException 业务异常
     */
    ResultWithPagerDto<RiskRevokeCreditRuleGroupDto> searchPageList(RiskRevokeCreditRuleGroupSearchPageEntity requestEntity) throws ServiceException;

    /**
     * 查询单个风控收回授信规则组结果DTO
     *
     * @param requestEntity 风控收回授信规则组请求实体
     * @return 风控收回授信规则组结果DTO
     * @throws ServiceException 业务异常
     */
    RiskRevokeCreditRuleGroupDto searchSingle(SingleLongEntity requestEntity) throws ServiceException;
}
