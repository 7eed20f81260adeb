/*
 * Admin endpoints for weekly deposit-raffle issuing settings, mounted at
 * /web/activity/custom/deposit/raffle. Add, delete, update, list and single validate the JSON body
 * and forward it to WebActivityCustomDepositRaffleWeekFeignService. Upload checks its add/update
 * path segment, validates the file with CommonService, stores it under this controller's own
 * middle path, and returns the stored path. The popup controller sits on a deeper path (/popup),
 * so their routes do not overlap.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.service.CommonService;
import com.crm.manager.service.activity.WebActivityCustomDepositRaffleWeekFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.custom.deposit.raffle.WebActivityCustomDepositRaffleAddEntity;
import com.crm.rely.backend.core.entity.web.activity.custom.deposit.raffle.WebActivityCustomDepositRaffleDeleteEntity;
import com.crm.rely.backend.core.entity.web.activity.custom.deposit.raffle.WebActivityCustomDepositRaffleUpdateEntity;
import com.crm.rely.backend.core.entity.web.activity.custom.deposit.raffle.WebActivityCustomDepositRaffleWeekSearchListEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 缴费抽奖每周发放配置(web_activity_custom_deposit_raffle_week)表控制层
 */
@RestController
@RequestMapping("/web/activity/custom/deposit/raffle")
public class WebActivityCustomDepositRaffleWeekController extends BaseLoginController {
    /**
     * Handles every non-upload operation. Its results are returned without change.
     */
    @Autowired
    private WebActivityCustomDepositRaffleWeekFeignService feignService;
    /**
     * Used only by upload, for validation and storage.
     */
    @Autowired
    private CommonService commonService;

    /**
     * 新增缴费抽奖每周发放配置
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated WebActivityCustomDepositRaffleAddEntity entity) throws Exception {

        return feignService.add(entity);
    }

    /**
     * 删除缴费抽奖每周发放配置
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebActivityCustomDepositRaffleDeleteEntity entity) throws Exception {

        return feignService.delete(entity);
    }

    /**
     * 更新缴费抽奖每周发放配置
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated WebActivityCustomDepositRaffleUpdateEntity entity) throws Exception {
        // Add, delete and update use the shared raffle entity types.
        return feignService.update(entity);
    }

    /**
     * 查询缴费抽奖每周发放配置列表
     */
    @PostMapping("/search/list")
    public BaseResultDto list(@RequestBody @Validated WebActivityCustomDepositRaffleWeekSearchListEntity entity) throws Exception {
        // Only this listing call takes the week-specific search entity.
        return feignService.pageSearchList(entity);
    }

    /**
     * 查询缴费抽奖每周发放配置详情
     */
    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.single(entity);
    }

    /**
     * web_activity_custom_deposit_raffle_week文件上传
     */
    @RequestMapping("/{method}/upload")
    public BaseResultDto upload(@PathVariable("method") String method,
                                @RequestParam(value = "file", required = false) MultipartFile file) throws Exception {
        // The mapping above is @RequestMapping rather than @PostMapping, so this handler answers
        // any HTTP method. This segment check still runs first and returns system_error for
        // anything except add or update.
        if (!"add".equals(method) && !"update".equals(method)) {
            return BaseResultDto.error("system_error");
        }
        // Passed to uploadFile as the middle path, matching this controller's request prefix.
        String middlePath = "/web/activity/custom/deposit/raffle";
        // The optional file may be null here. This call comes before uploadFile, so an exception
        // from it prevents storage.
        commonService.validated(file);

        final String path = commonService.uploadFile(middlePath, file);

        // The returned path is the data of the success result, under the upload_success message
        // key.
        return BaseResultDto.success("upload_success", path);
    }
}
