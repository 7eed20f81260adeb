/*
 * Serves POST endpoints under /web/live/instructor for instructor records. Add, delete, update,
 * paged search and single lookup each pass a validated body to one injected service. An upload
 * endpoint checks a file and stores it through the shared common service, then echoes the stored
 * path back. One extra endpoint takes the same search entity as the paged search but returns a
 * list of WebLiveInstructorDto instead of a page. The controller keeps no state, so each call
 * stands on its own.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.service.CommonService;
import com.crm.manager.service.activity.WebLiveInstructorFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.web.live.WebLiveInstructorDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.live.WebLiveInstructorAddEntity;
import com.crm.rely.backend.core.entity.web.live.WebLiveInstructorDeleteEntity;
import com.crm.rely.backend.core.entity.web.live.WebLiveInstructorSearchListEntity;
import com.crm.rely.backend.core.entity.web.live.WebLiveInstructorUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/web/live/instructor")
public class WebLiveInstructorController extends BaseLoginController {

    @Autowired
    private WebLiveInstructorFeignService webLiveInstructorFeignService;

    @Autowired
    private CommonService commonService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated WebLiveInstructorAddEntity entity) throws Exception{
        return webLiveInstructorFeignService.add(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebLiveInstructorDeleteEntity entity) throws Exception{
        return webLiveInstructorFeignService.delete(entity);
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated WebLiveInstructorUpdateEntity entity) throws Exception{
        return webLiveInstructorFeignService.update(entity);
    }

    /**
     * Paged search. getAllList at the end of this class accepts the same search entity type but
     * returns a typed list.
     */
    @PostMapping("/search/list")
    public BaseResultDto list(@RequestBody @Validated WebLiveInstructorSearchListEntity entity) throws Exception{
        return webLiveInstructorFeignService.pageSearchList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception{
        return webLiveInstructorFeignService.single(entity);
    }

    @PostMapping("/upload")
    public BaseResultDto upload(@RequestParam(value = "file",required = false) MultipartFile file) throws Exception{
        // Folder segment for instructor uploads, passed unchanged to uploadFile.
        String middlePath = "/web/live/Instructor";
        // Runs before storing, so an exception here means uploadFile is never called. Because the
        // file part is optional, a request without it arrives here with file null.
        commonService.validated(file);
        String path = commonService.uploadFile(middlePath,file);
        // The stored path comes back as result data under the message key upload_success.
        return BaseResultDto.success("upload_success",path);
    }

    @PostMapping("/all/list")
    public BaseResultDto<List<WebLiveInstructorDto>> getAllList(@RequestBody WebLiveInstructorSearchListEntity entity) throws Exception{
        return webLiveInstructorFeignService.getAllList(entity);
    }
}
