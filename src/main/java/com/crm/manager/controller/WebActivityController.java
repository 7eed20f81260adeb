/*
 * Marketing-activity admin endpoints under /web/activity. The add, delete, update, list and single
 * handlers validate the JSON body with @Validated and forward it to WebActivityFeignService.
 * Upload checks its path segment, validates the file through CommonService, stores it, and returns
 * the stored path. Dropdown is the one handler that reads InfoEntity, and uses it to fill a
 * missing language before delegating.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.service.CommonService;
import com.crm.manager.service.activity.WebActivityFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.WebActivityDropdownDto;
import com.crm.rely.backend.core.dto.web.activity.WebActivitySearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.web.activity.WebActivityAddEntity;
import com.crm.rely.backend.core.entity.web.activity.WebActivityDeleteEntity;
import com.crm.rely.backend.core.entity.web.activity.WebActivityDropdownEntity;
import com.crm.rely.backend.core.entity.web.activity.WebActivitySearchListEntity;
import com.crm.rely.backend.core.entity.web.activity.WebActivityUpdateEntity;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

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
 * 营销活动(web_activity)表控制层
 */
@RestController
@RequestMapping("/web/activity")
public class WebActivityController extends BaseLoginController {
    /**
     * This service performs all the activity operations. The controller only shapes requests and
     * forwards them.
     */
    @Autowired
    private WebActivityFeignService webActivityService;
    /**
     * Used only by upload, for file validation and storage.
     */
    @Autowired
    private CommonService commonService;

    /**
     * 新增营销活动
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated WebActivityAddEntity entity, InfoEntity infoEntity, HttpServletRequest request) throws Exception {

        // Add and update accept InfoEntity and the request, but forward only the validated body.
        return webActivityService.add(entity);
    }

    /**
     * 删除营销活动
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebActivityDeleteEntity entity) throws Exception {

        return webActivityService.delete(entity);
    }

    /**
     * 更新营销活动
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated WebActivityUpdateEntity entity, InfoEntity infoEntity, HttpServletRequest request) throws Exception {
        return webActivityService.update(entity);
    }

    /**
     * 查询营销活动列表
     */
    @PostMapping("/search/list")
    public BaseResultDto list(@RequestBody @Validated WebActivitySearchListEntity entity) throws Exception {
        // The service returns a paged result. It is returned under the BaseResultDto type, so it
        // must be a subtype and the client receives the pager fields inside the usual envelope.
        ResultWithPagerDto<WebActivitySearchDto> result = webActivityService.list(entity);

        return result;
    }

    /**
     * 查询营销活动详情
     */
    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception {

        BaseResultDto<WebActivitySearchDto> result = webActivityService.single(entity);
        return result;
    }

    /**
     * web_activity文件上传
     */
    @PostMapping("/{method}/upload")
    public BaseResultDto upload(@PathVariable("method") String method,
                                @RequestParam(value = "file", required = false) MultipartFile file) throws Exception {
        // Only "add" and "update" are accepted as path segments. Any other segment, for example
        // /web/activity/delete/upload, returns system_error before the file is touched. Both
        // accepted values then behave identically.
        if (!"add".equals(method) && !"update".equals(method)) {
            return BaseResultDto.error("system_error");
        }
        // Middle path handed to uploadFile. Add and update uploads share it.
        String middlePath = "/web/activity";
        // The file parameter is optional, so a request without one passes null here. This call
        // comes before uploadFile, so any exception it throws ends the request before anything is
        // stored.
        commonService.validated(file);

        final String path = commonService.uploadFile(middlePath, file);

        // The stored path becomes the result data, under the upload_success message key.
        return BaseResultDto.success("upload_success", path);
    }

    /**
     * 营销活动下拉
     */
    @PostMapping("/dropdown")
    public BaseResultDto<List<WebActivityDropdownDto>> dropdown(@RequestBody WebActivityDropdownEntity entity,InfoEntity infoEntity) throws Exception {
        // A language sent in the body takes priority. Only when it is null is the caller's
        // language from InfoEntity copied in. For example, a body with no lang and a caller whose
        // lang is set sends the caller's value.
        if (entity.getLang() == null) {
            entity.setLang(infoEntity.getLang());
        }
        return webActivityService.dropdown(entity);
    }
}
