/*
 * Admin endpoints under /web/activity/monthly for monthly activities: add, batch delete, edit,
 * paged and single search, and image upload. Each CRUD or search request is passed unchanged to
 * the monthly activity service, whose result is returned directly. Upload is handled through
 * CommonService, which checks the file and stores it under a fixed folder before the path is
 * returned.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CommonService;
import com.crm.manager.service.activity.WebActivityMonthlyFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.monthly.WebActivityMonthlyListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.monthly.WebActivityMonthlyAddEntity;
import com.crm.rely.backend.core.entity.web.activity.monthly.WebActivityMonthlyDeleteEntitys;
import com.crm.rely.backend.core.entity.web.activity.monthly.WebActivityMonthlySearchEntity;
import com.crm.rely.backend.core.entity.web.activity.monthly.WebActivityMonthlyUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/web/activity/monthly")
public class WebActivityMonthlyController {
    /**
     * All CRUD and search calls go through this service; this controller does no data handling of
     * its own.
     */
    @Autowired
    private WebActivityMonthlyFeignService webActivityMonthlyService;

    /**
     * Used only by upload, for file checks and storage.
     */
    @Autowired
    private CommonService commonService;

    /**
     * 新增月度活动
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated WebActivityMonthlyAddEntity entity) throws Exception {
        // Validated add entity is forwarded, and any error code from the service is returned as
        // is.
        return webActivityMonthlyService.add(entity);
    }

    /**
     * 删除月度活动（批量）
     *
     * @param entitys 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebActivityMonthlyDeleteEntitys entitys) throws Exception {
        // One call removes every record listed in the delete entity.
        return webActivityMonthlyService.delete(entitys);
    }

    /**
     * 编辑月度活动
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated WebActivityMonthlyUpdateEntity entity) throws Exception {
        return webActivityMonthlyService.update(entity);
    }

    /**
     * 月度活动分页列表查询
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<WebActivityMonthlyListDto> pageList(@RequestBody WebActivityMonthlySearchEntity entity) throws Exception {
        // Search body has no @Validated, so page and filter fields are not bean-checked here.
        return webActivityMonthlyService.searchPageList(entity);
    }

    /**
     * 月度活动详情查询
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Fetches one record by the id in SingleLongEntity.
        return webActivityMonthlyService.searchSingle(entity);
    }

    /**
     * 图片上传
     *
     * @param file 图片
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/upload")
    public BaseResultDto upload(@RequestParam(value = "file", required = false) MultipartFile file) throws Exception {
        // Folder segment for monthly images, used exactly as written including the capital M,
        // since stored paths carry this casing.
        String middlePath = "/web/activity/Monthly";
        // The optional file may arrive null; it is checked before upload so nothing is stored if
        // the check throws.
        commonService.validated(file);
        String path = commonService.uploadFile(middlePath, file);
        // Responds with the stored path as data under "upload_success".
        return BaseResultDto.success("upload_success", path);
    }
}
