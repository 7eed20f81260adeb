/*
 * Handles POST /common/upload, storing the file under a folder for the current user and returning
 * the stored path with the "upload_success" message. The user comes from @GetCurrentUserInfo.
 */
package com.crm.manager.controller;

import com.crm.manager.configuration.GetCurrentUserInfo;
import com.crm.manager.service.CommonService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.model.entity.user.info.UserInfoEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping(value = "/common")
public class CommonController {
    @Autowired
    private CommonService commonService;

    @PostMapping(value = "/upload")
    public BaseResultDto upload(
            @RequestParam(value = "file", required = false) MultipartFile file,
            @GetCurrentUserInfo UserInfoEntity infoEntity
    ) throws Exception {
        // Example: user id 42 gives the folder "/file/42/common".
        String middlePath = "/file/" + infoEntity.getId() + "/common";
        // The file is optional when binding, so the check here decides before uploadFile runs, and
        // a rejected file is never written.
        commonService.validated(file);
        String path = commonService.uploadFile(middlePath, file);
        return BaseResultDto.success("upload_success", path);
    }
}
