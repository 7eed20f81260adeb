/*
 * E-book admin endpoints under /web/ebook. Add, delete, update, list and single validate the JSON
 * body and delegate to WebEbookFeignService. Upload accepts only add or update as its path
 * segment, validates the file through CommonService, stores it under /web/ebook, and returns the
 * stored path in a success result.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.service.CommonService;
import com.crm.manager.service.activity.WebEbookFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.book.WebEbookAddEntity;
import com.crm.rely.backend.core.entity.web.book.WebEbookDeleteEntity;
import com.crm.rely.backend.core.entity.web.book.WebEbookSearchListEntity;
import com.crm.rely.backend.core.entity.web.book.WebEbookUpdateEntity;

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
 * web_ebook(电子书)表控制层
 */
@RestController
@RequestMapping("/web/ebook")
public class WebEbookController extends BaseLoginController {
    /**
     * Every non-upload endpoint forwards here and returns the result unchanged.
     */
    @Autowired
    private WebEbookFeignService webEbookFeignService;
    /**
     * Used only by upload.
     */
    @Autowired
    private CommonService commonService;

    /**
     * 新增web_ebook(电子书)
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated WebEbookAddEntity entity) throws Exception {

        return webEbookFeignService.add(entity);
    }

    /**
     * 删除web_ebook(电子书)
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebEbookDeleteEntity entity) throws Exception {

        return webEbookFeignService.delete(entity);
    }

    /**
     * 更新web_ebook(电子书)
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated WebEbookUpdateEntity entity) throws Exception {
        return webEbookFeignService.update(entity);
    }

    /**
     * 查询web_ebook(电子书)列表
     */
    @PostMapping("/search/list")
    public BaseResultDto list(@RequestBody @Validated WebEbookSearchListEntity entity) throws Exception {
        // The paged result from pageSearchList is returned under the BaseResultDto type.
        return webEbookFeignService.pageSearchList(entity);
    }

    /**
     * 查询web_ebook(电子书)详情
     */
    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // The id travels in a SingleLongEntity body.
        return webEbookFeignService.single(entity);
    }

    /**
     * web_ebook(电子书)文件上传
     */
    @PostMapping("/{method}/upload")
    public BaseResultDto upload(@PathVariable("method") String method,
                                @RequestParam(value = "file", required = false) MultipartFile file) throws Exception {
        // A segment other than add or update gets system_error and the file is never read. Both
        // allowed values lead to the same storage path.
        if (!"add".equals(method) && !"update".equals(method)) {
            return BaseResultDto.error("system_error");
        }
        String middlePath = "/web/ebook";
        // The file is optional, so null can reach this check. It is called before uploadFile, so
        // any exception it throws stops the request before storage.
        commonService.validated(file);

        final String path = commonService.uploadFile(middlePath, file);

        // The stored path is the result data, under the upload_success message key.
        return BaseResultDto.success("upload_success", path);
    }
}
