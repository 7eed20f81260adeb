/*
 * Handles the main hundred-person plan: a sales approval, a transform approval, deletion, paged
 * and single lookups, adding and searching comments, and an xlsx export. Every JSON endpoint takes
 * a @Validated body and returns the injected service's result as is, with the two approval
 * endpoints first allowing only passed or rejected. Export builds its search entity from query
 * parameters, fetches rows from the service, maps three numeric status fields to Chinese labels
 * and writes them to the servlet response. Unlike the agent tracks, this plan also tracks an
 * activity status and has comment endpoints.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CustomActivityHundredExportDto;
import com.crm.manager.service.activity.CustomActivityHundredFeignService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.hundred.CustomActivityHundredDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.CustomActivityHundredApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.CustomActivityHundredDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.CustomActivityHundredSearchEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.comment.CustomActivityHundredCommentAddEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.comment.CustomActivityHundredCommentSearchEntity;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.StringUtil;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 百人计划
 */
@RestController
@RequestMapping("/custom/activity/hundred")
public class CustomActivityHundredController {
    /**
     * Every endpoint delegates to this service; the controller itself only gates approval status
     * and converts export rows.
     */
    @Autowired
    private CustomActivityHundredFeignService service;

    /**
     * 销售对申请进行审批
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/sales/approve")
    public BaseResultDto salesApprove(@RequestBody @Validated CustomActivityHundredApproveEntity entity)
            throws Exception {
        // Only passed or rejected may be submitted. Any other value, a null status included,
        // returns not_permit before the service is called, since the constant's equals is false
        // for null.
        if (!Constants.PASSED_STATUS.equals(entity.getStatus())
                && !Constants.REJECTED_STATUS.equals(entity.getStatus())) {
            // 非审批状态
            return BaseResultDto.error("not_permit");
        }
        // Reached only with a valid decision; the service result goes back unchanged.
        return service.salesApprove(entity);
    }

    /**
     * 对申请进行转化审批
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/transform/approve")
    public BaseResultDto transformApprove(@RequestBody @Validated CustomActivityHundredApproveEntity entity)
            throws Exception {
        // The transform approval uses the same two-value gate as the sales approval.
        if (!Constants.PASSED_STATUS.equals(entity.getStatus())
                && !Constants.REJECTED_STATUS.equals(entity.getStatus())) {
            // 非审批状态
            return BaseResultDto.error("not_permit");
        }
        // Only the service method differs from the sales approval.
        return service.transformApprove(entity);
    }

    /**
     * 删除活动
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated CustomActivityHundredDeleteEntity entity) throws Exception {
        // The service result is returned as is, so an error result reaches the client.
        return service.delete(entity);
    }

    /**
     * 根据查询条件查询活动列表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomActivityHundredDto> searcherList(
            @RequestBody @Validated CustomActivityHundredSearchEntity entity) throws Exception {
        // Filtering and paging are handled by the service from the entity's fields.
        return service.searcherList(entity);
    }

    /**
     * 根据ID获取单条数据
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // The id comes inside a SingleLongEntity body rather than the URL.
        return service.searcherSingle(entity);
    }

    /**
     * 百人计划添加评论
     * @param entity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/comment")
    public BaseResultDto addComment(@RequestBody @Validated CustomActivityHundredCommentAddEntity entity) throws ServiceException {
        // Declares ServiceException instead of Exception; the body is validated before this call
        // and the service result is returned unchanged.
        return service.addComment(entity);
    }

    /**
     * 百人计划搜索评论
     * @param entity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/search/list/comment")
    public BaseResultDto searchComment(@RequestBody @Validated CustomActivityHundredCommentSearchEntity entity) throws ServiceException {
        // Comment search takes its own entity type and, unlike searcherList, returns a
        // BaseResultDto rather than a paged result type.
        return service.searchComment(entity);
    }

    /**
     * Mapped with no HTTP method restriction; filters, including activityStatus, come as optional
     * query parameters, and the spreadsheet goes straight into the response.
     */
    @RequestMapping("/export")
    public void export(@RequestParam(name = "login", required = false) Long login, @RequestParam(name = "cId", required = false) Long cId,
            @RequestParam(name = "email", required = false) String email, @RequestParam(name = "status", required = false) Integer status,
            @RequestParam(name = "activityStatus", required = false) Integer activityStatus,
            @RequestParam(name = "realizationStatus", required = false) Integer realizationStatus,
            @RequestParam(name = "startDate", required = false) String startDate, @RequestParam(name = "endDate", required = false) String endDate,
            HttpServletResponse response) throws Exception {
        // Expects yyyyMMdd; a string that fails to parse throws ParseException out of the method,
        // and null or empty leaves the bound unset. A per-call formatter is never shared between
        // threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        CustomActivityHundredSearchEntity entity = new CustomActivityHundredSearchEntity();
        entity.setLogin(login);
        entity.setCId(cId);
        entity.setEmail(email);
        entity.setStatus(status);
        // Only this plan's search carries activityStatus; the agent exports have no such filter.
        entity.setActivityStatus(activityStatus);
        entity.setRealizationStatus(realizationStatus);
        entity.setStartDate(Strings.isNullOrEmpty(startDate) ? null : simpleDateFormat.parse(startDate));
        entity.setEndDate(Strings.isNullOrEmpty(endDate) ? null : simpleDateFormat.parse(endDate));
        // Flags the search as an export before it goes to service.export instead of the paged
        // search.
        entity.setExport(1);

        BaseResultDto<List<CustomActivityHundredDto>> resultDto = service.export(entity);
        // Anything but a non-null result with code 200 ends the request with nothing written to
        // the response.
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CustomActivityHundredExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                CustomActivityHundredExportDto dto = new CustomActivityHundredExportDto();
                BeanUtils.copyProperties(item, dto);
                // getCId and getPIbNo do not match these setters' property names, so the two
                // values are copied by hand after copyProperties.
                dto.setCID(item.getCId());
                dto.setPIBNO(item.getPIbNo());
                // Null or 0 maps to 未申请, 1 to 申请中, 2 to 通过, 3 to 拒绝; for example, status 1 exports
                // as 申请中. Codes outside these match no branch and get no label here.
                if (item.getStatus() == null || item.getStatus().equals(0)) {
                    dto.setStatus("未申请");
                } else if (item.getStatus().equals(1)) {
                    dto.setStatus("申请中");
                } else if (item.getStatus().equals(2)) {
                    dto.setStatus("通过");
                } else if (item.getStatus().equals(3)) {
                    dto.setStatus("拒绝");
                }

                // The activity status uses the same table, so an activity status of 2 also reads
                // 通过.
                if (item.getActivityStatus() == null || item.getActivityStatus().equals(0)) {
                    dto.setActivityStatus("未申请");
                } else if (item.getActivityStatus().equals(1)) {
                    dto.setActivityStatus("申请中");
                } else if (item.getActivityStatus().equals(2)) {
                    dto.setActivityStatus("通过");
                } else if (item.getActivityStatus().equals(3)) {
                    dto.setActivityStatus("拒绝");
                }

                // The realization status is mapped the same way, with null treated as 0.
                if (item.getRealizationStatus() == null || item.getRealizationStatus().equals(0)) {
                    dto.setRealizationStatus("未申请");
                } else if (item.getRealizationStatus().equals(1)) {
                    dto.setRealizationStatus("申请中");
                } else if (item.getRealizationStatus().equals(2)) {
                    dto.setRealizationStatus("通过");
                } else if (item.getRealizationStatus().equals(3)) {
                    dto.setRealizationStatus("拒绝");
                }

                dtos.add(dto);
            });
            // Columns come from CustomActivityHundredExportDto, and rows keep the order the
            // service returned them in.
            ExportUtil.transferToResponse(StringUtil.getXlsxFileName("CUSTOM_ACTIVITY_HUNDRED", true), dtos,
                    CustomActivityHundredExportDto.class, response);
        }
    }
}
