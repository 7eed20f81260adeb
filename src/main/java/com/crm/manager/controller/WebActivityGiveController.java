/*
 * Manages website activities under /web/activity/give. Add, delete, update, list and single lookup
 * forward bean-validated bodies to the injected WebActivityGiveFeignService and return its results
 * directly. Upload instead uses CommonService: it checks the path method name, validates the file,
 * then stores it under a fixed activity folder and returns the stored path.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.service.CommonService;
import com.crm.manager.service.activity.WebActivityGiveFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.give.WebActivityGiveSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.web.activity.give.WebActivityGiveAddEntity;
import com.crm.rely.backend.core.entity.web.activity.give.WebActivityGiveDeleteEntity;
import com.crm.rely.backend.core.entity.web.activity.give.WebActivityGiveSearchListEntity;
import com.crm.rely.backend.core.entity.web.activity.give.WebActivityGiveUpdateEntity;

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
 * 网站活动管理控制层
 */
@RestController
@RequestMapping("/web/activity/give")
public class WebActivityGiveController extends BaseLoginController {

    @Autowired
    private WebActivityGiveFeignService webActivityService;

    /**
     * Used only by upload, for file validation and storage.
     */
    @Autowired
    private CommonService commonService;

    /**
     * 新增网站活动
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated WebActivityGiveAddEntity entity) throws Exception {
        // No local checks run, so the service's own result object, including any error status, is
        // what the caller receives.
        return webActivityService.add(entity);
    }

    /**
     * 网站活动删除
     *
     * @param entity
     * @return
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebActivityGiveDeleteEntity entity) throws Exception {
        return webActivityService.delete(entity);
    }

    /**
     * 网站活动编辑
     *
     * @param entity
     * @return
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated WebActivityGiveUpdateEntity entity,InfoEntity infoEntity, HttpServletRequest request) throws Exception {
        // Only the validated request body is forwarded to the service.
        return webActivityService.update(entity);
    }

    /**
     * 网站活动列表
     *
     * @param entity
     * @return
     */
    @PostMapping("/search/list")
    public BaseResultDto list(@RequestBody @Validated WebActivityGiveSearchListEntity entity) throws Exception {
        ResultWithPagerDto<WebActivityGiveSearchDto> result = webActivityService.list(entity);
        // Assigning the paged result to the BaseResultDto return type relies on ResultWithPagerDto
        // being assignable to it.
        return result;
    }


    /**
     * 查询单个活动信息
     *
     * @param entity
     * @return
     */
    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        BaseResultDto<WebActivityGiveSearchDto> singleDto = webActivityService.single(entity);
        // The service's typed single result is returned as is, with no rewrapping here.
        return singleDto;
    }

    /**
     * 活动文件上传接口
     *
     * @param method
     * @param multipartFile
     * @return
     * @throws Exception
     */
    @PostMapping("/{method}/upload")
    public BaseResultDto upload(@PathVariable("method") String method,
                                @RequestParam(value = "file", required = false) MultipartFile multipartFile) throws Exception {

        // 方法校验
        if (!"add".equals(method) && !"update".equals(method)) {
            // Only "add" and "update" are accepted in the path, e.g. /add/upload; any other
            // segment gets system_error before the file is examined.
            return BaseResultDto.error("system_error");
        }

        // 文件存放路径
        String middlePath = "/web/activity";

        // 文件校验
        commonService.validated(multipartFile);

        // 上传文件
        String path = commonService.uploadFile(middlePath, multipartFile);
        // Returns the stored path under the upload_success message; callers are expected to place
        // it in a later add or update body.
        return BaseResultDto.success("upload_success", path);

    }

}
