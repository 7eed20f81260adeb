/*
 * Serves the admin endpoints for the hundred elite agent VIP activity: two approval steps, delete,
 * list, single lookup and a spreadsheet export. The two approval handlers check the requested
 * status before forwarding, and the other JSON handlers pass their validated body straight to the
 * injected service. Export works differently. It builds a search entity from query parameters,
 * asks the service for every matching record, turns each one into an export row with readable
 * status labels and writes the rows to the HTTP response as an xlsx file.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CustomActivityHundredAgentExportDto;
import com.crm.manager.service.activity.CustomActivityHundredEliteAgentVipFeignService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.hundred.elite.agent.CustomActivityHundredEliteAgentDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.elite.agent.CustomActivityHundredEliteAgentApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.elite.agent.CustomActivityHundredEliteAgentDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.elite.agent.CustomActivityHundredEliteAgentSearchEntity;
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
@RequestMapping("/custom/activity/hundred/elite/agent/vip")
public class CustomActivityHundredEliteAgentVipController {

    /**
     * Shared by all handlers; the controller adds only the status check and the export conversion
     * on top of it.
     */
    @Autowired
    private CustomActivityHundredEliteAgentVipFeignService service;

    /**
     * 销售审核
     * @param approveEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/sales/approve")
    public BaseResultDto salesApprove(@RequestBody @Validated CustomActivityHundredEliteAgentApproveEntity approveEntity) throws Exception{
        // Only the passed or rejected status constant may be submitted; any other value, including
        // null, returns the "not_permit" error at once and the service is never called.
        if (!Constants.PASSED_STATUS.equals(approveEntity.getStatus()) && !Constants.REJECTED_STATUS.equals(approveEntity.getStatus())) {
            return BaseResultDto.error("not_permit");
        }
        return service.salesApprove(approveEntity);
    }

    /**
     * 客户兑现审核
     * @param approveEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/realization/approve")
    public BaseResultDto realizationApprove(@RequestBody @Validated CustomActivityHundredEliteAgentApproveEntity approveEntity) throws Exception {
        // Same guard as in salesApprove: a status other than the passed or rejected constant ends
        // the request with "not_permit" before the realization review reaches the service.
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
    public BaseResultDto delete(@RequestBody @Validated CustomActivityHundredEliteAgentDeleteEntity infoEntity) throws Exception{
        return service.delete(infoEntity);
    }

    /**
     * 列表
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomActivityHundredEliteAgentDto> searcherList(@RequestBody @Validated CustomActivityHundredEliteAgentSearchEntity infoEntity) throws Exception{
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
     * 导出
     * @param login
     * @param cId
     * @param email
     * @param status
     * @param realizationStatus
     * @param startDate
     * @param endDate
     * @param httpServletResponse
     * @throws Exception
     */
    @RequestMapping("/export")
    public void export(@RequestParam(name = "login", required = false) Long login, @RequestParam(name = "cId", required = false) Long cId,
                       @RequestParam(name = "email", required = false) String email, @RequestParam(name = "status", required = false) Integer status,
                       @RequestParam(name = "realizationStatus", required = false) Integer realizationStatus, @RequestParam(name = "startDate", required = false) String startDate,
                       @RequestParam(name = "endDate", required = false) String endDate, HttpServletResponse httpServletResponse) throws Exception {
        // A new formatter per request keeps SimpleDateFormat, which is not thread-safe, unshared
        // between concurrent exports; dates must be eight digits, year then month then day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // The query parameters are copied one by one into the same search entity the list endpoint
        // takes; every parameter is optional, so absent ones are set as null.
        CustomActivityHundredEliteAgentSearchEntity infoEntity = new CustomActivityHundredEliteAgentSearchEntity();
        infoEntity.setLogin(login);
        infoEntity.setCId(cId);
        infoEntity.setEmail(email);
        infoEntity.setStatus(status);
        infoEntity.setRealizationStatus(realizationStatus);
        // An empty or missing date leaves that bound null; a string that does not parse throws
        // ParseException, which leaves the method before the service is called.
        infoEntity.setStartDate(Strings.isNullOrEmpty(startDate) ? null : simpleDateFormat.parse(startDate));
        infoEntity.setEndDate(Strings.isNullOrEmpty(endDate) ? null : simpleDateFormat.parse(endDate));
        infoEntity.setExport(1);
        BaseResultDto<List<CustomActivityHundredEliteAgentDto>> resultDto = service.export(infoEntity);
        // Rows are written only when a result came back with code 200; otherwise the method
        // returns without writing anything, leaving the response body empty.
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CustomActivityHundredAgentExportDto> exportDtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                CustomActivityHundredAgentExportDto exportDto = new CustomActivityHundredAgentExportDto();
                // copyProperties fills the properties whose names match; cId and pIbNo correspond
                // to differently named properties on the export row (CID, PIBNO), so they are set
                // explicitly after the copy.
                BeanUtils.copyProperties(item, exportDto);
                exportDto.setCID(item.getCId());
                exportDto.setPIBNO(item.getPIbNo());
                // A null status counts as 0 and is labelled "未申请" (not applied); 1, 2 and 3 become
                // "申请中" (applying), "通过" (passed) and "拒绝" (rejected), and any other value gets no
                // label from this block.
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

                // Realization status uses the same 0 to 3 label scheme, with null again treated as
                // 0; a value of 2, for example, is exported as "通过".
                if (item.getRealizationStatus() == null || item.getRealizationStatus().equals(0)) {
                    exportDto.setRealizationStatus("未申请");
                } else {
                    if (item.getRealizationStatus().equals(1)) {
                        exportDto.setRealizationStatus("申请中");
                    } else if (item.getRealizationStatus().equals(2)) {
                        exportDto.setRealizationStatus("通过");
                    } else if (item.getRealizationStatus().equals(3)) {
                        exportDto.setRealizationStatus("拒绝");
                    }
                }
                exportDtos.add(exportDto);
            });
            // The file name is built from the fixed prefix by StringUtil.getXlsxFileName, and
            // ExportUtil writes the rows, described by the export row class, into the servlet
            // response.
            ExportUtil.transferToResponse(StringUtil.getXlsxFileName("CUSTOM_ACTIVITY_HUNDRED_AGENT", true), exportDtos, CustomActivityHundredAgentExportDto.class, httpServletResponse);
        }
    }

}
