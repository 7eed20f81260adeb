/*
 * Serves POST endpoints under /web/activity/surplus. Add, delete, update and the two searches pass
 * their request body straight to one injected service and return its result unchanged. The upload
 * endpoint uses a second, shared service. It first checks the multipart file, then stores it under
 * a fixed folder segment for this resource, and returns the stored path to the caller. Nothing is
 * kept between calls.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CommonService;
import com.crm.manager.service.activity.WebActivitySurplusFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.surplus.WebActivitySurplusListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.surplus.WebActivitySurplusAddEntity;
import com.crm.rely.backend.core.entity.web.activity.surplus.WebActivitySurplusDeleteEntitys;
import com.crm.rely.backend.core.entity.web.activity.surplus.WebActivitySurplusSearchEntity;
import com.crm.rely.backend.core.entity.web.activity.surplus.WebActivitySurplusUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/web/activity/surplus")
public class WebActivitySurplusController {

    @Autowired
    private WebActivitySurplusFeignService webActivitySurplusService;

    @Autowired
    private CommonService commonService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated WebActivitySurplusAddEntity entity) throws Exception{
        return webActivitySurplusService.add(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebActivitySurplusDeleteEntitys entitys) throws Exception{
        return webActivitySurplusService.delete(entitys);
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated WebActivitySurplusUpdateEntity entity) throws Exception{
        return webActivitySurplusService.update(entity);
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<WebActivitySurplusListDto> pageList(@RequestBody WebActivitySurplusSearchEntity entity) throws Exception{
        return webActivitySurplusService.searchPageList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception{
        return webActivitySurplusService.searchSingle(entity);
    }

    /**
     * The file part is declared optional, so a request without it reaches this method with file
     * null, and that null is passed to commonService.validated as is.
     */
    @PostMapping("/upload")
    public BaseResultDto upload(@RequestParam(value = "file",required = false) MultipartFile file) throws Exception{
        // Folder segment handed to uploadFile. Each controller uses its own value, and here it
        // matches the request mapping.
        String middlePath = "/web/activity/surplus";
        // Runs before uploadFile, so if it throws, uploadFile is never called and the exception
        // leaves the endpoint.
        commonService.validated(file);
        String path = commonService.uploadFile(middlePath,file);
        // The path returned by uploadFile goes back as the result data, with the message key
        // upload_success.
        return BaseResultDto.success("upload_success",path);
    }
}
