/*
 * Manages customer dollar activities through a Feign client: paged search, cancel, activate, a
 * give list and a file export. Search and export both restrict results for callers whose role code
 * is ROLE_SALE by copying that caller's stamp into the filter; other roles search without a stamp.
 * Cancel, activate and give forward only an id and return the client's result as is. The export
 * fetches a plain list and maps each record to an export row with formatted times and a text
 * status.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CustomActivityDollarExportDto;
import com.crm.manager.service.activity.CustomActivityDollarFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.dollar.CustomActivityDollarDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.dollar.CustomActivityDollarSearcherEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;
import com.google.common.collect.Lists;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/activity/dollar")
public class CustomActivityDollarController {
    private static final Logger log = LoggerFactory.getLogger(CustomActivityDollarController.class);

    @Autowired
    private CustomActivityDollarFeignService feignService;

    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomActivityDollarDto> searcherList(@Validated @RequestBody CustomActivityDollarSearcherEntity entity, InfoEntity infoEntity) throws Exception {
        // The emptiness check means a missing role code simply skips the stamp instead of failing.
        if (!StringUtils.isEmpty(infoEntity.getIbInfo().getRoteCode())
                && "ROLE_SALE".equals(infoEntity.getIbInfo().getRoteCode())) {
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        }
        return feignService.pageList(entity);
    }

    @PostMapping("/cancel")
    public BaseResultDto managerCancel(@Validated @RequestBody SingleLongEntity entity) throws Exception {
        // Only the validated id is sent, and the Feign result, success or error, is returned
        // unchanged.
        return feignService.managerCancel(entity);
    }

    @PostMapping("/activate")
    public BaseResultDto managerActivate(@Validated @RequestBody SingleLongEntity entity) throws Exception {
        return feignService.managerActivate(entity);
    }

    @PostMapping("/give")
    public BaseResultDto managerActivityGiveList(@Validated @RequestBody SingleLongEntity entity) throws Exception {
        return feignService.managerActivityGiveList(entity);
    }

    @GetMapping("/search/list/export")
    public void searcherListExport(@RequestParam(name = "cId", required = false) Long cId,
                                   @RequestParam(name = "status", required = false) Integer status,
                                   InfoEntity infoEntity,
                                   HttpServletResponse response) throws Exception {
        // The export filter is built from query parameters, with both cId and status optional, so
        // null values leave those filters unset.
        CustomActivityDollarSearcherEntity entity = new CustomActivityDollarSearcherEntity();
        if (!StringUtils.isEmpty(infoEntity.getIbInfo().getRoteCode())
                && "ROLE_SALE".equals(infoEntity.getIbInfo().getRoteCode())) {
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        }
        entity.setCId(cId);
        entity.setStatus(status);
        // The export call returns a bare list with no result code, so there is no success check as
        // in a result wrapper.
        List<CustomActivityDollarDto> resultDto = feignService.searcherListExport(entity);
        List<CustomActivityDollarExportDto> exportDtos = Lists.newArrayList();
        resultDto.forEach(item -> {
            CustomActivityDollarExportDto exportDto = new CustomActivityDollarExportDto();
            // copyProperties skips status because the source is numeric and the target takes a
            // String, so the label is set below instead.
            BeanUtils.copyProperties(item, exportDto);
            exportDto.setCID(item.getCId());
            // addTime is written with a time format and endTime with a date-only format, both
            // through DateUtil.
            exportDto.setAddTime(DateUtil.formatTime(item.getAddTime()));
            exportDto.setEndTime(DateUtil.formatDate(item.getEndTime()));
            // Status 1 is labelled in progress, 2 task completed and 3 cancelled; any other value
            // gets no label from these branches.
            if (1 == item.getStatus()) {
                exportDto.setStatus("任务中");
            } else if (2 == item.getStatus()) {
                exportDto.setStatus("完成任务");
            } else if (3 == item.getStatus()) {
                exportDto.setStatus("已取消");
            }
            exportDtos.add(exportDto);
        });
        // Rows are written into the response under a file name generated from the fixed prefix.
        ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("CUSTOM_ACTIVITY_DOLLAR"), exportDtos, CustomActivityDollarExportDto.class, response);
    }
}
