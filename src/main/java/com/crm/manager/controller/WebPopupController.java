/*
 * Serves the /web/popup endpoints for the site's pop-ups. Create, delete, update, list and single
 * lookups are passed through to WebPopupFeignService, while file upload is handled locally through
 * CommonService and returns the stored path in the success result. The upload endpoint shares no
 * state with the others.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.service.CommonService;
import com.crm.manager.service.activity.WebPopupFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.popup.WebPopupAddEntity;
import com.crm.rely.backend.core.entity.web.popup.WebPopupDeleteEntity;
import com.crm.rely.backend.core.entity.web.popup.WebPopupSearchListEntity;
import com.crm.rely.backend.core.entity.web.popup.WebPopupUpdateEntity;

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
 * 官网-弹窗
 *
 */
@RestController
@RequestMapping("/web/popup")
public class WebPopupController extends BaseLoginController {

    @Autowired
    private WebPopupFeignService feignService;

    /**
     * Used only by upload, for checking and storing the file.
     */
    @Autowired
    private CommonService commonService;

    @PostMapping(value = "/add")
    public BaseResultDto add(@RequestBody @Validated WebPopupAddEntity entity) throws Exception {
        return feignService.add(entity);
    }

    @PostMapping(value = "/delete")
    public BaseResultDto delete(@RequestBody @Validated WebPopupDeleteEntity entity) throws Exception {
        return feignService.delete(entity);
    }

    @PostMapping(value = "/update")
    public BaseResultDto update(@RequestBody @Validated WebPopupUpdateEntity entity) throws Exception {
        return feignService.update(entity);
    }

    /**
     * Maps /search/list onto the service's pageSearchList; the result type is left raw, so
     * whatever payload the service returns passes through.
     */
    @PostMapping("/search/list")
    public BaseResultDto list(@RequestBody @Validated WebPopupSearchListEntity entity) throws Exception {
        return feignService.pageSearchList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.single(entity);
    }

    /**
     * Accepts only the literal, case-sensitive path segments add and update. Any other segment,
     * such as /web/popup/delete/upload, gets an error result with key system_error before the file
     * is touched. The file part is optional at binding, so a missing file reaches
     * commonService.validated as null.
     */
    @PostMapping(value = {"/{method}/upload"})
    public BaseResultDto upload(@PathVariable("method") String method, @RequestParam(value = "file", required = false) MultipartFile file) throws Exception {
        if (!"add".equals(method) && !"update".equals(method)) return BaseResultDto.error("system_error");
        String middlePath = "/web/popup";
        // Runs before uploadFile, so the check sees the file before it is stored.
        commonService.validated(file);
        String path = commonService.uploadFile(middlePath, file);
        return BaseResultDto.success("upload_success", path);
    }
}
