/*
 * Exposes POST endpoints under /custom/file that forward customer file requests (list search,
 * review, review undo, upload, delete) to CustomFileFeignService and return its BaseResultDto
 * unchanged. The controller holds no state of its own; its one shared member is the injected
 * service. Only the two review endpoints add logic here. Each checks the requested status against
 * Constants and then either forwards the entity or answers with an error result without calling
 * the service.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomFileFeignService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.file.CustomFileAllEntity;
import com.crm.rely.backend.core.entity.custom.file.CustomFileApproveEntity;
import com.crm.rely.backend.core.entity.custom.file.CustomFileDeleteEntity;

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
 * 客户文件
 *
 */
@RestController
@RequestMapping("/custom/file")
public class CustomFileController {

    /**
     * Injected by Spring; every endpoint delegates to this one service, so its results and
     * exceptions are what clients see.
     */
    @Autowired
    private CustomFileFeignService customFileFeignService;


    /**
     * 检索客户列表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/custom/list")
    public BaseResultDto searcherList(@RequestBody CustomFileAllEntity entity) throws Exception {
        // The entity carries no @Validated, so the body goes to the service without bean
        // validation.
        return customFileFeignService.searchCustomList(entity);
    }


    /**
     * 审核
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/approve")
    public BaseResultDto approve(@RequestBody @Validated CustomFileApproveEntity entity) throws Exception {

        // Only a status equal to PASSED_STATUS or REJECTED_STATUS is forwarded; any other value,
        // such as UPLOAD_STATUS, stops here.
        if (Constants.PASSED_STATUS.equals(entity.getStatus()) || Constants.REJECTED_STATUS.equals(entity.getStatus())) {
            return customFileFeignService.approve(entity);
        } else {
            // The service is not called in this branch, so the reply is an error result with the
            // key not_permit and nothing is forwarded.
            return BaseResultDto.error("not_permit");
        }

    }


    /**
     * 取消审核
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/de/approve")
    public BaseResultDto deApprove(@RequestBody @Validated CustomFileApproveEntity entity) throws Exception {


        // Undoing a review reuses the same service approve call as the review endpoint; the only
        // difference is this gate, which accepts UPLOAD_STATUS alone, and the service receives
        // that status as sent.
        if (Constants.UPLOAD_STATUS.equals(entity.getStatus())) {
            return customFileFeignService.approve(entity);
        } else {
            return BaseResultDto.error("not_permit");
        }

    }

    /**
     * 上传
     *
     * @param file     文件
     * @param type     文件类型
     * @param customId 用户Id
     * @return
     */
    @PostMapping("/upload/{customId}/{type}")
    public BaseResultDto mangerUpload(@RequestParam(value = "file", required = false) MultipartFile file,
                                      @PathVariable("customId") Long customId,
                                      @PathVariable("type") Integer type) throws Exception {
        // The file part is optional, so a request without it reaches the service with file null;
        // customId and type come from the path.
        return customFileFeignService.mangerUpload(file, customId, type);
    }

    /**
     * 删除文件
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto managerDelete(@RequestBody @Validated CustomFileDeleteEntity entity) throws Exception {
        // The service result is returned as is, so an error result reaches the client.
        return customFileFeignService.managerDelete(entity);
    }

    /**
     * 按文件ID上传
     *
     * @param file     文件
     * @param customId 客户ID
     * @param type     文件类型
     * @param id       文件ID
     * @return
     * @throws Exception
     */
    @PostMapping("/upload/{customId}/{type}/{id}")
    public BaseResultDto mangerUpload(@RequestParam(value = "file", required = false) MultipartFile file,
                                      @PathVariable("customId") Long customId,
                                      @PathVariable("type") Integer type,
                                      @PathVariable("id") Long id) throws Exception {
        // Same as the two-segment upload, but the file id comes from the last path segment and the
        // four-argument service overload is called.
        return customFileFeignService.mangerUpload(file, customId, type, id);
    }

}
