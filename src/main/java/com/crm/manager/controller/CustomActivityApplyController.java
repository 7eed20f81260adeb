/*
 * Exposes REST endpoints under /custom/activity for customer activity applications: approve,
 * complete, an id-only "de complete" call, delete, update, list and single searches, and an Excel
 * export. Each JSON handler validates its request body and hands it to the injected service. Most
 * return the service's result unchanged, but searcherSingle wraps a bare DTO in a success result.
 * The export handler builds a search entity from query parameters and uses the request path to
 * choose between the full export and the passed-only export. It then copies each returned row into
 * an export DTO and streams an xlsx file into the response.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CustomActivityApplyExportDto;
import com.crm.manager.service.activity.CustomActivityApplyFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.CustomActivityApplySearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplyApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplyDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplySearchEntity;
import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplyUpdateEntity;
import com.crm.rely.backend.core.pojo.view.CustomActivityApplyExportView;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.StringUtil;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 后台管理-客户活动申请
 *
 */
@RestController
@RequestMapping("/custom/activity")
public class CustomActivityApplyController {

    /**
     * The only collaborator and the only state in the controller; every handler delegates to it.
     */
    @Autowired
    private CustomActivityApplyFeignService customActivityApplyFeignService;

    /**
     * 审核
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/approve")
    public BaseResultDto approve(@RequestBody @Validated CustomActivityApplyApproveEntity entity) throws Exception {
        // Because of @Validated, Spring rejects a body that breaks the entity's constraints before
        // this call runs; the service's result goes back to the caller as is.
        return customActivityApplyFeignService.approve(entity);
    }

    /**
     * Takes only an id wrapped in SingleLongEntity, unlike complete and approve, which take the
     * full approve entity; the service result is returned unchanged.
     */
    @PostMapping("/de/complete")
    public BaseResultDto deComplete(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return customActivityApplyFeignService.deComplete(entity);
    }

    /**
     * 确认完成赠送
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/complete")
    public BaseResultDto complete(@RequestBody @Validated CustomActivityApplyApproveEntity entity) throws Exception {
        // Uses the same entity type as approve, so both endpoints apply the same validation rules
        // to the body.
        return customActivityApplyFeignService.complete(entity);
    }

    /**
     * 删除
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated CustomActivityApplyDeleteEntity entity) throws Exception {
        return customActivityApplyFeignService.delete(entity);
    }

    /**
     * 更新
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated CustomActivityApplyUpdateEntity entity) throws Exception {
        return customActivityApplyFeignService.update(entity);
    }

    /**
     * 查询列表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/searcher/list")
    public BaseResultDto searcherList(@RequestBody @Validated CustomActivityApplySearchEntity entity) throws Exception {
        // The paged result is returned through the BaseResultDto return type; the assignment only
        // compiles because ResultWithPagerDto is a BaseResultDto, so its paging data reaches the
        // client too.
        ResultWithPagerDto<CustomActivityApplySearchDto> resultWithPagerDto = customActivityApplyFeignService.searcherList(entity);
        return resultWithPagerDto;
    }

    /**
     * 查询已通过的列表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/searcher/passed/list")
    public BaseResultDto searcherPassedList(@RequestBody @Validated CustomActivityApplySearchEntity entity) throws Exception {
        // Same shape as searcherList, but the service call is the passed-only variant.
        ResultWithPagerDto<CustomActivityApplySearchDto> resultWithPagerDto = customActivityApplyFeignService.searcherPassedList(entity);
        return resultWithPagerDto;
    }

    /**
     * 导出
     *
     * @param login
     * @param cId
     * @param startDate
     * @param endDate
     * @param status
     * @param completeStatus
     * @param request
     * @param response
     * @throws Exception
     */
    @GetMapping({"/export", "/passed/export"})
    public void exportList(@RequestParam(name = "login", required = false) Long login,
                           @RequestParam(name = "cId", required = false) Long cId,
                           @RequestParam(name = "startDate", required = false) String startDate,
                           @RequestParam(name = "endDate", required = false) String endDate,
                           @RequestParam(name = "status", required = false) Integer status,
                           @RequestParam(name = "completeStatus", required = false) Integer completeStatus,
                           HttpServletRequest request,
                           HttpServletResponse response) throws Exception {
        // A new formatter is created per request because SimpleDateFormat keeps mutable state. The
        // pattern expects eight digits (four for the year, two for the month, two for the day),
        // and a string that does not parse throws ParseException out of the handler.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        CustomActivityApplySearchEntity entity = new CustomActivityApplySearchEntity();
        entity.setLogin(login);
        entity.setCId(cId);
        entity.setStatus(status);
        entity.setCompleteStatus(completeStatus);
        // A missing or empty date becomes null and leaves that bound unset in the search entity.
        entity.setStartDate(Strings.isNullOrEmpty(startDate) ? null : simpleDateFormat.parse(startDate));
        entity.setEndDate(Strings.isNullOrEmpty(endDate) ? null : simpleDateFormat.parse(endDate));
        BaseResultDto<List<CustomActivityApplyExportView>> resultDto = null;
        // Both mapped paths reach this one method, and the exact request URI picks the export. Any
        // other URI matches no case, resultDto stays null, and no file is written.
        switch (request.getRequestURI()) {
            case "/custom/activity/export":
                resultDto = customActivityApplyFeignService.exportList(entity);
                break;
            case "/custom/activity/passed/export":
                resultDto = customActivityApplyFeignService.exportPassedList(entity);
                break;
        }
        // A file is written only when the service answers with code 200; any other result leaves
        // the response without a body.
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CustomActivityApplyExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                CustomActivityApplyExportDto dto = new CustomActivityApplyExportDto();
                // copyProperties fills the export DTO through matching getter/setter names. CId
                // and PIbNo are then set by hand because the export DTO names those properties CID
                // and PIBNO.
                BeanUtils.copyProperties(item, dto);
                dto.setCID(item.getCId());
                dto.setPIBNO(item.getPIbNo());
                dtos.add(dto);
            });
            // The converted rows, their class and a file name built from the CUSTOM_ACTIVITY
            // prefix go to ExportUtil, which writes the workbook into the response.
            ExportUtil.transferToResponse(StringUtil.getXlsxFileName("CUSTOM_ACTIVITY", true), dtos, CustomActivityApplyExportDto.class, response);
        }

    }

    /**
     * 查询单个
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/searcher/single")
    public BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Here the service returns a plain DTO instead of a result object, so the controller wraps
        // it with BaseResultDto.success before returning.
        CustomActivityApplySearchDto customActivityApplySearchDto = customActivityApplyFeignService.searcherSingle(entity);
        return BaseResultDto.success(customActivityApplySearchDto);
    }

}
