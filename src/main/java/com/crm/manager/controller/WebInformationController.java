/*
 * Admin endpoints for front-end news items under /web/information. Add, delete, update, list and
 * single validate the JSON body and forward it to WebInformationFeignService. Add and update also
 * accept InfoEntity and the request, but pass on only the body. Upload checks its add/update path
 * segment, validates the file through CommonService, stores it under /web/information, and returns
 * the stored path.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.service.CommonService;
import com.crm.manager.service.activity.WebInformationFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.web.information.WebInformationAddEntity;
import com.crm.rely.backend.core.entity.web.information.WebInformationDeleteEntity;
import com.crm.rely.backend.core.entity.web.information.WebInformationSearchListEntity;
import com.crm.rely.backend.core.entity.web.information.WebInformationUpdateEntity;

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
 * web_information(前端资讯列表)表控制层
 */
@RestController
@RequestMapping("/web/information")
public class WebInformationController extends BaseLoginController {
    /**
     * Handles every non-upload operation, and its results pass through unchanged.
     */
    @Autowired
    private WebInformationFeignService webInformationFeignService;
    /**
     * Used only by upload, for file checks and storage.
     */
    @Autowired
    private CommonService commonService;

    /**
     * 新增web_information(资讯)
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated WebInformationAddEntity entity, InfoEntity infoEntity, HttpServletRequest request) throws Exception {
        // Only the validated body reaches the service, so caller details are not attached here.
        return webInformationFeignService.add(entity);
    }

    /**
     * 删除web_information(资讯)
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebInformationDeleteEntity entity) throws Exception {
        return webInformationFeignService.delete(entity);
    }

    /**
     * 更新web_information(资讯)
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated WebInformationUpdateEntity entity, InfoEntity infoEntity, HttpServletRequest request) throws Exception {
        // As with add, InfoEntity and the request are bound by Spring but not forwarded.
        return webInformationFeignService.update(entity);
    }

    /**
     * 查询web_information(资讯)列表
     */
    @PostMapping("/search/list")
    public BaseResultDto list(@RequestBody @Validated WebInformationSearchListEntity entity) throws Exception {
        // The paged result is returned under the BaseResultDto type.
        return webInformationFeignService.pageSearchList(entity);
    }

    /**
     * 查询web_information(资讯)详情
     */
    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // The id comes from the SingleLongEntity body, not from the URL.
        return webInformationFeignService.single(entity);
    }

    /**
     * web_information(资讯)文件上传
     */
    @PostMapping("/{method}/upload")
    public BaseResultDto upload(@PathVariable("method") String method,
                                @RequestParam(value = "file", required = false) MultipartFile file) throws Exception {
        // Segments other than add or update return system_error before the file is touched. Both
        // accepted segments are handled identically afterwards.
        if (!"add".equals(method) && !"update".equals(method)) {
            return BaseResultDto.error("system_error");
        }
        // Middle path handed to uploadFile for news files, matching this controller's request
        // prefix.
        String middlePath = "/web/information";
        // The optional file can be null here. Because this runs before uploadFile, an exception
        // from it prevents storage.
        commonService.validated(file);

        final String path = commonService.uploadFile(middlePath, file);

        // The path returned by uploadFile becomes the result data, under the upload_success
        // message key.
        return BaseResultDto.success("upload_success", path);
    }
}
