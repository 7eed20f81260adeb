/*
 * Admin endpoints under /web/activity/dollar for dollar activities: add, batch delete, edit, paged
 * and single search, and image upload. The CRUD and search bodies go unchanged to the dollar
 * activity service, and its results are returned directly. Upload uses CommonService to check the
 * file, store it under a fixed folder and return the stored path.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CommonService;
import com.crm.manager.service.activity.WebActivityDollarFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.dollar.WebActivityDollarListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.dollar.WebActivityDollarAddEntity;
import com.crm.rely.backend.core.entity.web.activity.dollar.WebActivityDollarDeleteEntitys;
import com.crm.rely.backend.core.entity.web.activity.dollar.WebActivityDollarSearchEntity;
import com.crm.rely.backend.core.entity.web.activity.dollar.WebActivityDollarUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/web/activity/dollar")
public class WebActivityDollarController {
    /**
     * Backs every CRUD and search endpoint here; image handling goes through commonService
     * instead.
     */
    @Autowired
    private WebActivityDollarFeignService webActivityDollarService;

    /**
     * Used only by upload, to check and store image files.
     */
    @Autowired
    private CommonService commonService;

    /**
     * 新增美元活动
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated WebActivityDollarAddEntity entity) throws Exception {
        // Bean validation on the add entity runs before this call; the service's result is
        // returned unchanged.
        return webActivityDollarService.add(entity);
    }

    /**
     * 删除美元活动（批量）
     *
     * @param entitys 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebActivityDollarDeleteEntitys entitys) throws Exception {
        // Batch removal: all ids travel in one entity, and the service's single result covers the
        // whole batch.
        return webActivityDollarService.delete(entitys);
    }

    /**
     * 编辑美元活动
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated WebActivityDollarUpdateEntity entity) throws Exception {
        return webActivityDollarService.update(entity);
    }

    /**
     * 美元活动分页列表查询
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<WebActivityDollarListDto> pageList(@RequestBody WebActivityDollarSearchEntity entity) throws Exception {
        // No @Validated on the search entity, so paging and filter fields go to the service
        // unchecked here.
        return webActivityDollarService.searchPageList(entity);
    }

    /**
     * 美元活动详情查询
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Looks up one activity by the id carried in SingleLongEntity.
        return webActivityDollarService.searchSingle(entity);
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
        // Storage folder segment for dollar activity images.
        String middlePath = "/web/activity/dollar";
        // The file is optional in the request, so this check may see null; it runs first so an
        // invalid file is never uploaded.
        commonService.validated(file);
        String path = commonService.uploadFile(middlePath, file);
        // Returns the stored path as data with the message key "upload_success".
        return BaseResultDto.success("upload_success", path);
    }
}
