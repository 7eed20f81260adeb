/*
 * Exposes profit account settings: one endpoint changes an account's status and another returns
 * every account configuration. Both delegate to ThrowProfitAccountService, and this class does not
 * validate the request body.
 */
package com.crm.manager.controller;

import com.crm.manager.service.ThrowProfitAccountService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.thr.ThrowProfitAccountDto;
import com.crm.rely.backend.model.entity.thr.ThrowProfitAccountEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 抛单：放行账号
 *
 */
@RestController
@RequestMapping("/throw/profit/account")
public class ThrowProfitAccountController {

    @Autowired
    private ThrowProfitAccountService throwProfitAccountService;

    /**
     * 设置盈利账户状态
     *
     * @param entity
     */
    @PostMapping("/changeStatus")
    public BaseResultDto<Boolean> changeStatus(@RequestBody ThrowProfitAccountEntity entity) throws ServiceException {
        // Answers true once changeStatus returns, and a ServiceException from it propagates, so
        // false is never sent.
        throwProfitAccountService.changeStatus(entity);
        return BaseResultDto.success(true);
    }

    /**
     * 查询盈利账户配置
     *
     * @return
     * @throws ServiceException
     */
    @PostMapping("/getAll")
    public BaseResultDto<List<ThrowProfitAccountDto>> getAll() throws ServiceException {
        // getAll takes no filter, so every configuration the service returns comes back in one
        // success result.
        return BaseResultDto.success(throwProfitAccountService.getAll());
    }
}
