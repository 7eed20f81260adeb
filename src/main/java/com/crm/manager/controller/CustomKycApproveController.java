/*
 * Lists, fetches and decides KYC approval records through CustomKycApproveService. Search returns
 * the service's pager object directly, and single lookup wraps the returned DTO in a success
 * result. Approve runs the decision and then answers success. Errors surface only as exceptions
 * thrown by the service.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomKycApproveService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.CustomKycApproveListDto;
import com.crm.rely.backend.core.entity.base.BaseApproveEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.custom.kyc.CustomKycApproveSearchEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/kyc")
public class CustomKycApproveController {

    @Autowired
    private CustomKycApproveService customKycApproveService;

    /**
     * @Description: 分页列表
     */
    @PostMapping(value = "/search/list")
    public ResultWithPagerDto<CustomKycApproveListDto> pageList(@RequestBody CustomKycApproveSearchEntity entity) throws Exception {
        // The search body is not validated, so any filter may be absent when it reaches the
        // service.
        return  customKycApproveService.searchPageList(entity);
    }

     /**
     * @Description: 根据ID 获取审核记录
     */
    @PostMapping(value = "/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // There is no not-found check here; whatever the service returns is wrapped as success.
        CustomKycApproveListDto result = customKycApproveService.searchSingle(entity);
        return  BaseResultDto.success(result);
    }

    /**
     * The decision comes from the validated JSON body. InfoEntity carries no binding annotation,
     * so Spring resolves it apart from that body, and both objects go to the service in one call.
     */
    @PostMapping(value = "/approve")
    public BaseResultDto approve(@RequestBody @Validated BaseApproveEntity entity, InfoEntity infoEntity) throws Exception {
        customKycApproveService.approve(entity,infoEntity);
        // The reply is success whenever approve returns normally; a rejected decision is still a
        // normal return.
        return BaseResultDto.success();
    }

}
