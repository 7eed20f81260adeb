/*
 * Serves the /web/video endpoints. Create, delete, update, list and single lookups pass straight
 * through to WebVideoFeignService, while two upload endpoints check and store files through
 * CommonService and return the stored path. The two uploads share the same path guard and storage
 * location and differ only in which CommonService check runs: validated for the plain upload and
 * validatedVideo for the video one.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.service.CommonService;
import com.crm.manager.service.activity.WebVideoFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.video.WebVideoAddEntity;
import com.crm.rely.backend.core.entity.web.video.WebVideoDeleteEntity;
import com.crm.rely.backend.core.entity.web.video.WebVideoSearchListEntity;
import com.crm.rely.backend.core.entity.web.video.WebVideoUpdateEntity;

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
 * 官网-视频
 *
 */
@RestController
@RequestMapping("/web/video")
public class WebVideoController extends BaseLoginController {

    @Autowired
    private WebVideoFeignService webVideoFeignService;

    /**
     * Provides both the file checks and the storage call used by the two upload handlers.
     */
    @Autowired
    private CommonService commonService;

    @PostMapping(value = "/add")
    public BaseResultDto add(@RequestBody @Validated WebVideoAddEntity entity) throws Exception {
        return webVideoFeignService.add(entity);
    }

    @PostMapping(value = "/delete")
    public BaseResultDto delete(@RequestBody @Validated WebVideoDeleteEntity entity) throws Exception {
        return webVideoFeignService.delete(entity);
    }

    @PostMapping(value = "/update")
    public BaseResultDto update(@RequestBody @Validated WebVideoUpdateEntity entity) throws Exception {
        return webVideoFeignService.update(entity);
    }

    @PostMapping("/search/list")
    public BaseResultDto list(@RequestBody @Validated WebVideoSearchListEntity entity) throws Exception {
        return webVideoFeignService.pageSearchList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return webVideoFeignService.single(entity);
    }

    /**
     * Only the literal segments add and update are accepted. For example, /web/video/add/upload
     * proceeds, while /web/video/edit/upload returns an error result with key system_error. The
     * file is optional at binding, so validated may receive null.
     */
    @PostMapping(value = {"/{method}/upload"})
    public BaseResultDto upload(@PathVariable("method") String method, @RequestParam(value = "file", required = false) MultipartFile file) throws Exception {
        if (!"add".equals(method) && !"update".equals(method)) return BaseResultDto.error("system_error");
        // This is the same middle path as uploadVideo, so both kinds of upload are stored through
        // uploadFile under /web/video.
        String middlePath = "/web/video";
        commonService.validated(file);
        String path = commonService.uploadFile(middlePath, file);
        return BaseResultDto.success("upload_success", path);
    }

    /**
     * Mirrors upload step for step, except that validatedVideo checks the file. The check runs
     * before uploadFile, and the stored path comes back as the success payload with key
     * upload_success.
     */
    @PostMapping(value = {"/{method}/upload/video"})
    public BaseResultDto uploadVideo(@PathVariable("method") String method, @RequestParam(value = "file", required = false) MultipartFile file) throws Exception {
        if (!"add".equals(method) && !"update".equals(method)) return BaseResultDto.error("system_error");
        String middlePath = "/web/video";
        commonService.validatedVideo(file);
        String path = commonService.uploadFile(middlePath, file);
        return BaseResultDto.success("upload_success", path);
    }

}
