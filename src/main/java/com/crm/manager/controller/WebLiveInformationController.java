/*
 * Serves POST endpoints under /web/live for live information records. Add, delete, update, list
 * search and single search each pass a validated body to one injected service and return its
 * answer unchanged. Upload checks a multipart file and stores it through the shared common
 * service. The class extends BaseLoginController and keeps no state of its own between calls.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.service.CommonService;
import com.crm.manager.service.activity.WebLiveInformationFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.live.WebLiveInformationAddEntity;
import com.crm.rely.backend.core.entity.web.live.WebLiveInformationDeleteEntity;
import com.crm.rely.backend.core.entity.web.live.WebLiveInformationSearchListEntity;
import com.crm.rely.backend.core.entity.web.live.WebLiveInformationUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/web/live")
public class WebLiveInformationController extends BaseLoginController {

    @Autowired
    private WebLiveInformationFeignService webLiveInformationFeignService;

    @Autowired
    private CommonService commonService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated WebLiveInformationAddEntity entity) throws Exception{
        return webLiveInformationFeignService.add(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebLiveInformationDeleteEntity entity) throws Exception{
        return webLiveInformationFeignService.delete(entity);
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated WebLiveInformationUpdateEntity entity) throws Exception{
        return webLiveInformationFeignService.update(entity);
    }

    /**
     * Unlike the surplus and scheduled controllers, the list result comes back as a plain
     * BaseResultDto, and the service method called is pageSearchList.
     */
    @PostMapping("/search/list")
    public BaseResultDto list(@RequestBody @Validated WebLiveInformationSearchListEntity entity) throws Exception{
        return webLiveInformationFeignService.pageSearchList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception{
        // Uses the shared SingleLongEntity body and the service's single method, in the same way
        // as the instructor controller.
        return webLiveInformationFeignService.single(entity);
    }

    @PostMapping("/upload")
    public BaseResultDto upload(@RequestParam(value = "file",required = false) MultipartFile file) throws Exception{
        String middlePath = "/web/live/Information";
        // Must come before uploadFile: if it throws, uploadFile is not reached. Because the file
        // part is optional, file may be null when it gets here.
        commonService.validated(file);
        String path = commonService.uploadFile(middlePath,file);
        // The path from uploadFile is returned as result data under the message key
        // upload_success.
        return BaseResultDto.success("upload_success",path);
    }

}
