/*
 * Exposes POST endpoints under /web/notice that pass notice creation, notice queries and
 * notice-record paging to WebNoticeFeignService, returning each service result unchanged. The
 * controller holds no state beyond the injected service, and no endpoint depends on another being
 * called first.
 */
package com.crm.manager.controller;

import com.crm.manager.service.activity.WebNoticeFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.notice.WebNoticeDto;
import com.crm.rely.backend.core.dto.web.notice.record.WebNoticeRecordDto;
import com.crm.rely.backend.core.dto.web.upload.WebUploadCidDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.notice.WebNoticeAddEntity;
import com.crm.rely.backend.core.entity.web.notice.WebNoticeSearchPageEntity;
import com.crm.rely.backend.core.entity.web.notice.record.WebNoticeRecordSearchPageEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/web/notice")
public class WebNoticeController {

    /**
     * This is the only collaborator, and every handler below delegates to it, so changing its
     * contract changes every endpoint.
     */
    @Autowired
    private WebNoticeFeignService webNoticeFeignService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated WebNoticeAddEntity entity) throws Exception {
        return webNoticeFeignService.add(entity);
    }

    /**
     * Unlike its neighbours, this takes no body or parameters, so nothing is validated here; the
     * list comes entirely from the service.
     */
    @PostMapping("/add/upload/cid")
    public BaseResultDto<List<WebUploadCidDto>> getUploadCidList() throws Exception {
        return webNoticeFeignService.getUploadCidList();
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<WebNoticeDto> pageList(@RequestBody @Validated WebNoticeSearchPageEntity entity) throws Exception {
        return webNoticeFeignService.pageList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto<WebNoticeDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return webNoticeFeignService.single(entity);
    }

    @PostMapping("/search/list/record")
    public ResultWithPagerDto<WebNoticeRecordDto> pageListRecord(@RequestBody @Validated WebNoticeRecordSearchPageEntity entity) throws Exception {
        return webNoticeFeignService.pageListRecord(entity);
    }

}
