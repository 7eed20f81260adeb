/*
 * Admin endpoints under /web/activity/deposit/give for deposit-give activities: add, batch delete,
 * edit, paged and single search, and image upload. The CRUD and search calls go to the
 * deposit-give service and return its result unchanged. Upload is the only step handled locally:
 * CommonService checks the file and stores it under a fixed folder, and the resulting path is
 * returned.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CommonService;
import com.crm.manager.service.activity.WebActivityDepositGiveFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.deposit.WebActivityDepositGiveListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.deposit.WebActivityDepositGiveAddEntity;
import com.crm.rely.backend.core.entity.web.activity.deposit.WebActivityDepositGiveDeleteEntitys;
import com.crm.rely.backend.core.entity.web.activity.deposit.WebActivityDepositGiveSearchEntity;
import com.crm.rely.backend.core.entity.web.activity.deposit.WebActivityDepositGiveUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/web/activity/deposit/give")
public class WebActivityDepositGiveController {
    /**
     * Handles all activity CRUD and search; it is not involved in image upload.
     */
    @Autowired
    private WebActivityDepositGiveFeignService webActivityDepositGiveService;

    /**
     * Used only by upload, for file validation and storage.
     */
    @Autowired
    private CommonService commonService;

    /**
     * 新增存送活动
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated WebActivityDepositGiveAddEntity entity) throws Exception {
        // Validated body is forwarded, and the service's BaseResultDto, error codes included,
        // reaches the caller as is.
        return webActivityDepositGiveService.add(entity);
    }

    /**
     * 删除存送活动（批量）
     *
     * @param entitys 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebActivityDepositGiveDeleteEntitys entitys) throws Exception {
        // Batch delete: the entity carries the set of records to remove, and the service decides
        // what happens to unknown ids.
        return webActivityDepositGiveService.delete(entitys);
    }

    /**
     * 编辑存送活动
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated WebActivityDepositGiveUpdateEntity entity) throws Exception {
        return webActivityDepositGiveService.update(entity);
    }

    /**
     * 存送活动分页列表查询
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<WebActivityDepositGiveListDto> pageList(@RequestBody WebActivityDepositGiveSearchEntity entity) throws Exception {
        // Search filters are not bean-validated here, unlike add, delete, update and single
        // search.
        return webActivityDepositGiveService.searchPageList(entity);
    }

    /**
     * 存送活动详情查询
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return webActivityDepositGiveService.searchSingle(entity);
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
        // Folder segment under which uploaded deposit-give images are stored; it differs per
        // activity controller.
        String middlePath = "/web/activity/depositGive";
        // The file parameter is optional, so a missing file reaches this check as null; validation
        // runs before upload so nothing is stored if it throws.
        commonService.validated(file);
        String path = commonService.uploadFile(middlePath, file);
        // The stored path goes back as data under the message key "upload_success", for the client
        // to reference in a later add or update.
        return BaseResultDto.success("upload_success", path);
    }
}
