/*
 * Serves the admin endpoints for the no-worries activity: realization approval, delete, list,
 * single lookup, cancel and an xlsx export. Approval checks that the submitted status is the
 * passed or rejected constant before forwarding. The other JSON handlers hand their validated body
 * straight to the injected service and return its result. Export builds a search entity from
 * optional query parameters and fetches every matching record through the service. It then maps
 * each record to an export row with readable labels for status and activity status and writes the
 * rows to the response as a spreadsheet.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CustomActivityNoWorriesExportDto;
import com.crm.manager.service.activity.CustomActivityNoWorriesFeignService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.no.worries.CustomActivityNoWorriesDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.no.worries.CustomActivityNoWorriesApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.no.worries.CustomActivityNoWorriesDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.no.worries.CustomActivityNoWorriesSearchEntity;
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

@RestController
@RequestMapping("/custom/activity/no/worries")
public class CustomActivityNoWorriesController {

    /**
     * Field-injected by Spring and used by every handler in this controller.
     */
    @Autowired
    private CustomActivityNoWorriesFeignService service;

    /**
     * 客户兑现审核
     * @param approveEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/realization/approve")
    public BaseResultDto realizationApprove(@RequestBody @Validated CustomActivityNoWorriesApproveEntity approveEntity) throws Exception {
        // Anything but the passed or rejected constant, null included, returns "not_permit"
        // immediately, so the service only ever sees those two statuses.
        if (!Constants.PASSED_STATUS.equals(approveEntity.getStatus()) && !Constants.REJECTED_STATUS.equals(approveEntity.getStatus())) {
            return BaseResultDto.error("not_permit");
        }
        return service.realizationApprove(approveEntity);
    }

    /**
     * 删除
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated CustomActivityNoWorriesDeleteEntity infoEntity) throws Exception{
        // The service's result is returned to the client as is.
        return service.delete(infoEntity);
    }

    /**
     * 列表
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomActivityNoWorriesDto> searcherList(@RequestBody @Validated CustomActivityNoWorriesSearchEntity infoEntity) throws Exception{
        return service.searcherList(infoEntity);
    }

    /**
     * 单条数据
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity infoEntity) throws Exception {
        return service.searcherSingle(infoEntity);
    }

    /**
     * 取消
     * @param infoEntity
     * @return
     */
    @PostMapping("/cancel")
    public BaseResultDto cancel(@RequestBody @Validated SingleLongEntity infoEntity) throws Exception {
        // Cancel takes only the SingleLongEntity body; the outcome, success or error, comes
        // entirely from the service.
        return service.cancel(infoEntity);
    }

    /**
     * 导出
     * @param login
     * @param cId
     * @param email
     * @param status
     * @param activityStatus
     * @param startDate
     * @param endDate
     * @param httpServletResponse
     * @throws Exception
     */
    @RequestMapping("/export")
    public void export(@RequestParam(name = "login", required = false) Long login, @RequestParam(name = "cId", required = false) Long cId,
                       @RequestParam(name = "email", required = false) String email, @RequestParam(name = "status", required = false) Integer status,
                       @RequestParam(name = "activityStatus", required = false) Integer activityStatus,@RequestParam(name = "startDate", required = false) String startDate,
                       @RequestParam(name = "endDate", required = false) String endDate, HttpServletResponse httpServletResponse) throws Exception {
        // Created per call because SimpleDateFormat keeps mutable parse state; dates are expected
        // in yyyyMMdd form.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // Each optional query parameter is set on the search entity, null when absent;
        // activityStatus is carried over the same way as status.
        CustomActivityNoWorriesSearchEntity infoEntity = new CustomActivityNoWorriesSearchEntity();
        infoEntity.setLogin(login);
        infoEntity.setCId(cId);
        infoEntity.setEmail(email);
        infoEntity.setStatus(status);
        infoEntity.setActivityStatus(activityStatus);
        // A blank date means no bound; a malformed one throws ParseException, so the export stops
        // before any service call.
        infoEntity.setStartDate(Strings.isNullOrEmpty(startDate) ? null : simpleDateFormat.parse(startDate));
        infoEntity.setEndDate(Strings.isNullOrEmpty(endDate) ? null : simpleDateFormat.parse(endDate));
        infoEntity.setExport(1);
        BaseResultDto<List<CustomActivityNoWorriesDto>> resultDto = service.export(infoEntity);
        // Only a non-null result with code 200 produces a file; any other outcome returns without
        // writing to the response.
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CustomActivityNoWorriesExportDto> exportDtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                CustomActivityNoWorriesExportDto exportDto = new CustomActivityNoWorriesExportDto();
                // After the name-based property copy, CID and PIBNO are set by hand because their
                // property names differ from cId and pIbNo on the source record.
                BeanUtils.copyProperties(item, exportDto);
                exportDto.setCID(item.getCId());
                exportDto.setPIBNO(item.getPIbNo());
                // Status null or 0 becomes "未申请" (not applied), 1 "申请中" (applying), 2 "通过"
                // (passed), 3 "拒绝" (rejected); other values get no label here.
                if (item.getStatus() == null || item.getStatus().equals(0)) {
                    exportDto.setStatus("未申请");
                } else {
                    if (item.getStatus().equals(1)) {
                        exportDto.setStatus("申请中");
                    } else if (item.getStatus().equals(2)) {
                        exportDto.setStatus("通过");
                    } else if (item.getStatus().equals(3)) {
                        exportDto.setStatus("拒绝");
                    }
                }
                // Activity status maps 1 to "活动中" (in progress), both 2 and 5 to "活动完成"
                // (completed) and 3 to "活动取消" (cancelled); 4 and any other value get no label
                // here.
                if(item.getActivityStatus().equals(1)){
                    exportDto.setActivityStatus("活动中");
                }else if(item.getActivityStatus().equals(2)) {
                    exportDto.setActivityStatus("活动完成");
                }else if(item.getActivityStatus().equals(3)) {
                    exportDto.setActivityStatus("活动取消");
                }else if(item.getActivityStatus().equals(5)){
                    exportDto.setActivityStatus("活动完成");
                }

                exportDtos.add(exportDto);
            });
            // The rows go to ExportUtil together with the export row class and a file name derived
            // from the prefix, and are written into the servlet response.
            ExportUtil.transferToResponse(StringUtil.getXlsxFileName("CUSTOM_ACTIVITY_NO_WORRIES", true), exportDtos, CustomActivityNoWorriesExportDto.class, httpServletResponse);
        }
    }



}
