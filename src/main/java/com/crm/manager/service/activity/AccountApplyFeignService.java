/*
 * Declares a Spring Cloud OpenFeign client that the manager side uses to ask the account service
 * for one account application, a filtered page of them, or an approval. Spring builds the
 * implementation at runtime, and each call becomes an HTTP POST. The single unannotated argument
 * is sent as the request body, and the reply is decoded into the declared return type.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.account.apply.AccountApplyDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.apply.AccountApplyApproveEntity;
import com.crm.rely.backend.core.entity.account.apply.AccountApplySearchListEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Requests go to the instance resolved for the service id CUSTOM-SERVICE, and this path is put
 * before each mapping; for example, single posts to /account/apply/manager/single.
 */
@FeignClient(name = "CUSTOM-SERVICE", path = "/account/apply")
public interface AccountApplyFeignService {

    /**
     * 单一查询
     * @param singleEntity SingleLongEntity
     * @return AccountApplyDto
     * @throws Exception Exception
     */
    @PostMapping("/manager/single")
    AccountApplyDto single(SingleLongEntity singleEntity) throws Exception;

    /**
     * 搜索列表
     * @param searchListEntity AccountApplySearchListEntity
     * @return ResultWithPagerDto<AccountApplyDto>
     * @throws Exception Exception
     */
    @PostMapping("/manager/list")
    ResultWithPagerDto<AccountApplyDto> searchPageList(AccountApplySearchListEntity searchListEntity) throws Exception;

    /**
     * 审核
     * @param approveEntity AccountApplyApproveEntity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/manager/approve")
    BaseResultDto approve(AccountApplyApproveEntity approveEntity) throws Exception;
}
