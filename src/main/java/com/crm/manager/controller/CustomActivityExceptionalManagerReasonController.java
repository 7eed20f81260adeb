/*
 * Exposes admin CRUD for the reasons given when joining an exceptional-approval activity, plus a
 * route that returns the reasons without any search criteria. Every body is validated and passed
 * to the Feign service. Each route but one returns the service's result object unchanged;
 * allReason receives a bare list and wraps it in BaseResultDto.success itself. The class extends
 * BaseLoginController.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.service.activity.CustomActivityExceptionalManagerReasonFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.exceptional.manager.reason.CustomActivityExceptionalManagerReasonDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.exceptional.manager.reason.CustomActivityExceptionalManagerReasonAddEntity;
import com.crm.rely.backend.core.entity.custom.exceptional.manager.reason.CustomActivityExceptionalManagerReasonDeleteEntity;
import com.crm.rely.backend.core.entity.custom.exceptional.manager.reason.CustomActivityExceptionalManagerReasonSearchListEntity;
import com.crm.rely.backend.core.entity.custom.exceptional.manager.reason.CustomActivityExceptionalManagerReasonUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 例外审批参加活动理由
 */
@RestController
@RequestMapping("/custom/activity/exceptional/manager/reason")
public class CustomActivityExceptionalManagerReasonController extends BaseLoginController {


    @Autowired
    private CustomActivityExceptionalManagerReasonFeignService service;

    //region 添加


    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated CustomActivityExceptionalManagerReasonAddEntity entity) throws Exception {
        // Returns the service's result as is, so success or failure codes come from the remote
        // call.
        return service.add(entity);
    }
    //endregion

    //region 删除

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated CustomActivityExceptionalManagerReasonDeleteEntity entity) throws Exception {
        // Forwards the validated delete entity; no local checks are made.
        return service.delete(entity);
    }
    //endregion

    //region 修改

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated CustomActivityExceptionalManagerReasonUpdateEntity entity) throws Exception {
        // Forwards the validated update entity and returns the service's result unchanged.
        return service.update(entity);
    }
    //endregion

    //region 分页查询

    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomActivityExceptionalManagerReasonDto> pageSearchList(@RequestBody @Validated CustomActivityExceptionalManagerReasonSearchListEntity entity) throws Exception {
        // Paging is handled by the service, whose pager result is returned directly.
        return service.pageSearchList(entity);
    }
    //endregion

    //region 返回所有理由

    @PostMapping("/all")
    public BaseResultDto<List<CustomActivityExceptionalManagerReasonDto>> allReason() throws Exception {
        // The service returns the list itself rather than a result wrapper, so success is built
        // here. The route takes no body, so the service is called without filters, and an empty
        // list still yields a success result.
        return BaseResultDto.success(service.allReason());
    }
    //endregion

    //region 单体查询

    @PostMapping("/search/single")
    public BaseResultDto<CustomActivityExceptionalManagerReasonDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // The validated id is forwarded, and the service's wrapped result is returned unchanged.
        return service.single(entity);
    }
    //endregion

}
