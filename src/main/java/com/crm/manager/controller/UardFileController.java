/*
 * Accepts uploaded files and manages file records for the card module. The three upload handlers
 * differ only in their checks and folder. /upload first runs UcardFileFeignService.validatedFile,
 * /manager/upload runs no check, and /upload/video runs CommonService.validatedVideo and stores
 * under a video subfolder. All three store through CommonService.uploadFile and return the stored
 * path. The add, update, delete and search handlers forward their bodies to UcardFileFeignService
 * and return its result unchanged.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CommonService;
import com.crm.manager.service.ucard.UcardFileFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.ucard.CardFileDto;
import com.crm.rely.backend.core.entity.base.BaseDeleteEntities;
import com.crm.rely.backend.core.entity.ucard.CardFileAddEntity;
import com.crm.rely.backend.core.entity.ucard.CardFilePageEntity;
import com.crm.rely.backend.core.entity.ucard.CardFileUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 上傳文件
 * </p>
 *
 */
@RestController
@RequestMapping("/ucard/file")
public class UardFileController {
    private static final Logger log = LoggerFactory.getLogger(UardFileController.class);

    @Autowired
    private UcardFileFeignService ucardFileFeignService;
    @Autowired
    private CommonService commonService;

    @PostMapping("/upload")
    public BaseResultDto<String> uploadFile(@RequestParam("file") MultipartFile file) throws Exception {
        final String middlePath = "/wasabi";
        // The check runs before storage, and its result is not read, so a file can be stopped here
        // only by an exception.
        ucardFileFeignService.validatedFile(file);
        final String path = commonService.uploadFile(middlePath, file);
        // The stored path comes back as the data of the success result, with upload_success as its
        // message.
        return BaseResultDto.success("upload_success", path);
    }

    @PostMapping("/manager/upload")
    public BaseResultDto<String> managerUploadFile(@RequestParam("file") MultipartFile file) throws Exception {
        final String middlePath = "/wasabi";
        // No file check runs before storage here, unlike /upload.
        final String path = commonService.uploadFile(middlePath, file);
        return BaseResultDto.success("upload_success", path);
    }

    @PostMapping("/upload/video")
    public BaseResultDto cardFileUpload(@RequestParam(value = "file", required = false) MultipartFile file) throws Exception {
        final String middlePath = "/wasabi/video";
        commonService.validatedVideo(file);
        final String path = commonService.uploadFile(middlePath, file);
        return BaseResultDto.success("upload_success", path);
    }

    @PostMapping("/add")
    public BaseResultDto cardFileAdd(@RequestBody @Validated CardFileAddEntity entity) throws ServiceException {
        // @Validated makes Spring run bean validation on the body before this method runs, so a
        // body that breaks its constraints is rejected without calling the service.
        return ucardFileFeignService.cardFileAdd(entity);
    }

    @PostMapping("/update")
    public BaseResultDto cardFileUpdate(@RequestBody @Validated CardFileUpdateEntity entity) throws ServiceException {
        return ucardFileFeignService.cardFileUpdate(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto cardFileDelete(@RequestBody BaseDeleteEntities entity) throws ServiceException {
        // Delete and search bodies carry no @Validated, so they reach the service exactly as
        // posted.
        return ucardFileFeignService.cardFileDelete(entity);
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<CardFileDto> cardFileSearchList(@RequestBody CardFilePageEntity entity) throws ServiceException {
        return ucardFileFeignService.cardFileSearchList(entity);
    }
}
