/*
 * Feign client for IB-SERVICE's account endpoints, offering a filtered account list, a
 * single-account lookup and a balance lookup by login. Spring Cloud OpenFeign builds the
 * implementation, posting each method's one unannotated argument as the JSON body and decoding the
 * reply into the declared type. The list reply pairs account rows with an AccountInfoSumDto
 * summary.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.ib.account.AccountBalanceDto;
import com.crm.rely.backend.core.dto.ib.account.AccountInfoDto;
import com.crm.rely.backend.core.dto.ib.account.AccountInfoSumDto;
import com.crm.rely.backend.core.entity.account.info.AccountInfoSingleEntity;
import com.crm.rely.backend.core.entity.ib.account.AccountInfoListEntity;
import com.crm.rely.backend.core.entity.ib.account.CustomAccountLoginsEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * account info feign service
 *
 */
@FeignClient(
        name = "IB-SERVICE",
        path = "/manage/service/account"
)
public interface AccountInfoFeignService {

    /**
     * 按条件获取列表
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    BaseReportResultDto<List<AccountInfoDto>, AccountInfoSumDto> manageAccountList(AccountInfoListEntity entity) throws Exception;

    /**
     * The mapping is appended to the client path, so this call posts to
     * /manage/service/account/search/single and expects one AccountInfoDto inside BaseResultDto.
     */
    @PostMapping("/search/single")
    BaseResultDto<AccountInfoDto> managerSearchSingle(AccountInfoSingleEntity entity) throws Exception;

    /**
     * Balances of the given accounts, keyed by login.
     */
    @PostMapping("/get/logins")
    Map<String, AccountBalanceDto> accountGetLogins(List<CustomAccountLoginsEntity> entities) throws ServiceException;
}
