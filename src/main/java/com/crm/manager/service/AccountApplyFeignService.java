/*
 * Feign client that sends manager-side account-apply requests to CUSTOM-SERVICE: a paged search, a
 * lookup of one record by long id, and an approval. Spring Cloud OpenFeign generates the proxy at
 * runtime.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.account.apply.AccountApplyDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.apply.AccountApplyApproveEntity;
import com.crm.rely.backend.core.entity.account.apply.AccountApplySearchListEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The service is selected by its registered name. Every method mapping below is appended to the
 * /account/apply prefix.
 */
@FeignClient(name = "CUSTOM-SERVICE", path = "/account/apply")
public interface AccountApplyFeignService {

    /**
     * The single unannotated parameter is encoded as the POST body. The reply is decoded into a
     * paged result.
     */
    @PostMapping("/manager/list")
    public ResultWithPagerDto<AccountApplyDto> searchPageList(AccountApplySearchListEntity entity) throws Exception;

    @PostMapping("/manager/single")
    public AccountApplyDto single(SingleLongEntity entity) throws Exception;

    @PostMapping("/manager/approve")
    public BaseResultDto approve(AccountApplyApproveEntity entity) throws Exception;

}
