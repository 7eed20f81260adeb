package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.revoke.credit.rule.login.RiskRevokeCreditRuleLoginDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login.RiskRevokeCreditRuleLoginAddEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login.RiskRevokeCreditRuleLoginDeleteEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login.RiskRevokeCreditRuleLoginSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login.RiskRevokeCreditRuleLoginUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * 风控收回授信规则账户后台服务
 */
public interface RiskRevokeCreditRuleLoginService {

    /**
     * 新增风控收回授信规则账户
     *
     * @param requestEntity 风控收回授信规则账户请求实体
     * @throws ServiceException 业务异常
     */
    void add(RiskRevokeCreditRuleLoginAddEntity requestEntity) throws ServiceException;

    /**
     * 更新风控收回授信规则账户
     *
     * @param requestEntity 风控收回授信规则账户请求实体
     * @throws ServiceException 业务异常
     */
    void update(RiskRevokeCreditRuleLoginUpdateEntity requestEntity) throws ServiceException;

    /**
     * 删除风控收回授信规则账户
     *
     * @param requestEntity 风控收回授信规则账户请求实体
     * @throws ServiceException 业务异常
     */
    void delete(RiskRevokeCreditRuleLoginDeleteEntity requestEntity) throws ServiceException;

    /**
     * 分页查询风控收回授信规则账户结果DTO
     *
     * @param requestEntity 风控收回授信规则账户请求实体
     * @return 风控收回授信规则账户结果DTO
     * @throws ServiceException 业务异常
     */
    ResultWithPagerDto<RiskRevokeCreditRuleLoginDto> searchPageList(RiskRevokeCreditRuleLoginSearchPageEntity requestEntity) throws ServiceException;

    /**
     * 查询单个风控收回授信规则账户结果DTO
     *
     * @param requestEntity 风控收回授信规则账户请求实体
     * @return 风控收回授信规则账户结果DTO
     * @throws ServiceException 业务异常
     */
    RiskRevokeCreditRuleLoginDto searchSingle(SingleLongEntity requestEntity) throws ServiceException;
}
