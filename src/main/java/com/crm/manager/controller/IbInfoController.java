/*
 * Exposes the /ib HTTP endpoints and forwards each request to IbInfoFeignService, mostly returning
 * its result unchanged. A few handlers adjust the request first. The tree endpoints take id and
 * stamp from infoEntity.getIbInfo() instead of the body, the new-report endpoint clears the stamp,
 * and the two PAMM flags are reduced to 0 or 1. The two GET export endpoints build a search entity
 * from query parameters, fetch a plain list, map each row onto an export DTO and stream it into
 * the servlet response through ExportUtil. The hide, close-functions, commission, login/group and
 * show-login-type updates discard the service's return and answer a plain success.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.AgentBalanceRecordExportDto;
import com.crm.manager.dto.export.IbInfoExportDto;
import com.crm.manager.service.IbInfoFeignService;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.balance.AgentBalanceRecordDto;
import com.crm.rely.backend.core.dto.ib.balance.AgentBalanceReportSumDto;
import com.crm.rely.backend.core.dto.ib.balance.AgentBalanceWithdrawalDto;
import com.crm.rely.backend.core.dto.ib.balance.AgentBalanceWithdrawalSumDto;
import com.crm.rely.backend.core.dto.ib.info.AgentInfoTreeDto;
import com.crm.rely.backend.core.dto.ib.info.IbInfoDto;
import com.crm.rely.backend.core.dto.ib.info.IbReportNewDto;
import com.crm.rely.backend.core.dto.ib.point.AgentPointDto;
import com.crm.rely.backend.core.dto.user.info.UserInfoIbNoDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.ib.info.AgentInfoTreeEntity;
import com.crm.rely.backend.core.entity.ib.info.IbInfoSearchListEntity;
import com.crm.rely.backend.core.entity.ib.info.IbReportNewEntity;
import com.crm.rely.backend.core.entity.ib.point.AgentPointSingleEntity;
import com.crm.rely.backend.core.entity.user.info.UserInfoIbSearchEntity;
import com.crm.rely.backend.core.entity.user.info.UserInfoUpdateCloseFunctionsEntity;
import com.crm.rely.backend.core.entity.user.info.UserInfoUpdateCommissionApprovalEntity;
import com.crm.rely.backend.core.entity.user.info.UserInfoUpdateExcludeShowLoginTypeEntity;
import com.crm.rely.backend.core.entity.user.info.UserInfoUpdateHideEntity;
import com.crm.rely.backend.core.entity.user.info.UserInfoUpdateLoginTypeAndGroupTypeEntity;
import com.crm.rely.backend.core.entity.user.info.UserInfoUpdatePammManagerValidEntity;
import com.crm.rely.backend.core.entity.user.info.UserInfoUpdatePammValidEntity;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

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
 * @Description: IB Info Controller
 **/
@RestController
@RequestMapping("/ib")
public class IbInfoController {

    /**
     * Remote client that every endpoint here delegates to; apart from this reference the
     * controller keeps no state between requests.
     */
    @Autowired
    private IbInfoFeignService ibInfoFeignService;

    @PostMapping("/search/single")
    public BaseResultDto<IbInfoDto> searchSingle(@RequestBody SingleLongEntity entity, InfoEntity infoEntity) throws Exception {
        return ibInfoFeignService.managerSearchSingle(entity);
    }

    @PostMapping("/search/ib/single")
    public BaseResultDto<UserInfoIbNoDto> searchIbSingle(@RequestBody UserInfoIbSearchEntity entity, InfoEntity infoEntity) throws Exception {
        return ibInfoFeignService.managerSearchIbSingle(entity);
    }

    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<IbInfoDto>> searchList(@RequestBody IbInfoSearchListEntity entity, InfoEntity infoEntity) throws Exception {
        return ibInfoFeignService.manageGetList(entity);
    }

    /**
     * Every query parameter is optional. A missing startDate or endDate becomes the current
     * moment. A present one must parse as yyyyMMdd, or the ParseException leaves the handler
     * before any service call.
     */
    @GetMapping("/search/list/export")
    public void searchListExport(@RequestParam(name = "startDate", required = false) String startDate, @RequestParam(name = "endDate", required = false) String endDate, @RequestParam(name = "email", required = false) String email, @RequestParam(name = "ibNo", required = false) String ibNo, InfoEntity infoEntity, HttpServletResponse response) throws Exception {
        IbInfoSearchListEntity entity = new IbInfoSearchListEntity();
        // A new formatter is built per request because SimpleDateFormat holds mutable parse state
        // and is not thread-safe, so one shared instance would race across concurrent requests.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        entity.setStartDate(startDate == null ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate(endDate == null ? new Date() : simpleDateFormat.parse(endDate));
        entity.setEmail(email);
        entity.setIbNo(ibNo);
        // Calls the export variant, which returns a plain list result rather than the paged result
        // that searchList gets.
        BaseResultDto<List<IbInfoDto>> resultDto = ibInfoFeignService.manageGetListExport(entity);
        // Only code 200 produces a file. Any other code returns with nothing written to the
        // response, so the service's error is not passed back to the client.
        if(resultDto.getCode() == 200){
            List<IbInfoDto> dtos = resultDto.getData();
            List<IbInfoExportDto> exportDtos = Lists.newArrayList();
            dtos.forEach(item -> {
                IbInfoExportDto exportDto = new IbInfoExportDto();
                // copyProperties copies only properties whose names match on both classes. The cId
                // and pIbNo values appear under differently cased names on the export class (CID,
                // PIBNO), so they are set by hand afterwards.
                BeanUtils.copyProperties(item, exportDto);
                exportDto.setCID(item.getCId());
                exportDto.setPIBNO(item.getPIbNo());
                exportDtos.add(exportDto);
            });
            // The file name comes from FileProcessUtil using the IB_INFO_EXPORT prefix, and
            // IbInfoExportDto is given as the row type for writing.
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("IB_INFO_EXPORT"), exportDtos, IbInfoExportDto.class, response);
        }
    }

    @PostMapping("/delete/single")
    public BaseResultDto<Object> delete(@RequestBody SingleLongEntity entity, InfoEntity infoEntity) throws Exception {
        return ibInfoFeignService.deleteIbInSingle(entity);
    }

    @PostMapping("/update/hide")
    public BaseResultDto updateHide(@RequestBody @Validated UserInfoUpdateHideEntity entity) throws Exception {
        // The service's return value is ignored, and the client gets success whenever no exception
        // is thrown.
        ibInfoFeignService.updateHide(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/update/closeFunctions")
    public BaseResultDto<Object> updateCloseFunctions(@RequestBody UserInfoUpdateCloseFunctionsEntity entity) throws Exception {
        ibInfoFeignService.updateCloseFunctions(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/update/commission/approval")
    public BaseResultDto updateCommissionApproval(@RequestBody @Validated UserInfoUpdateCommissionApprovalEntity entity) throws Exception {
        ibInfoFeignService.updateCommissionApproval(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/update/login/group")
    public BaseResultDto updateSelectLoginTypeAndGroupType(@RequestBody @Validated UserInfoUpdateLoginTypeAndGroupTypeEntity entity) throws Exception {
        ibInfoFeignService.updateSelectLoginTypeAndGroupType(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/update/show/login/type")
    public BaseResultDto updateExcludeShowLoginType(@RequestBody @Validated UserInfoUpdateExcludeShowLoginTypeEntity entity) throws Exception {
        ibInfoFeignService.updateExcludeShowLoginType(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/report/new")
    public BaseResultWithPagerDto<List<IbReportNewDto>> ibReportNew(@RequestBody IbReportNewEntity entity, InfoEntity infoEntity) throws Exception {
        // Any stamp sent in the body is cleared before forwarding, so this report request never
        // carries a client-supplied stamp.
        entity.setStamp(null);
        return ibInfoFeignService.ibReportNew(entity);
    }

    @PostMapping("/tree")
    public BaseResultDto<List<AgentInfoTreeDto>> getTree(@RequestBody AgentInfoTreeEntity entity, InfoEntity infoEntity) throws Exception {
        // Id and stamp are taken from infoEntity.getIbInfo() and overwrite whatever the body sent,
        // so the tree is always requested with those values.
        entity.setId(infoEntity.getIbInfo().getId());
        entity.setStamp(infoEntity.getIbInfo().getStamp());
        // A missing or non-positive pid falls back to that same id. For example, pid 0 with ibInfo
        // id 42 forwards pid 42 and id 42.
        if(entity.getPid() == null || entity.getPid() <= 0){
            entity.setPid(entity.getId());
        }
        return ibInfoFeignService.getTree(entity);
    }

    @PostMapping("/tree/search")
    public BaseResultDto<List<AgentInfoTreeDto>> agentTreeSearch(@RequestBody AgentInfoTreeEntity entity, InfoEntity infoEntity) throws Exception{
        // Only the stamp is overridden here. Id and pid stay as sent in the body, unlike getTree.
        entity.setStamp(infoEntity.getIbInfo().getStamp());
        return ibInfoFeignService.agentTreeSearch(entity);
    }

    @PostMapping("/report/balance")
    public BaseReportResultDto<List<AgentBalanceRecordDto>, AgentBalanceReportSumDto> ibBalanceReport(@RequestBody BaseIbReportListEntity entity, InfoEntity infoEntity) throws Exception{
        return ibInfoFeignService.ibBalanceReport(entity);
    }

    /**
     * Dates are handled as in searchListExport: absent ones default to now and present ones are
     * parsed as yyyyMMdd by a per-request formatter.
     */
    @GetMapping("/report/balance/export")
    public void ibBalanceReportExport(@RequestParam(name = "startDate", required = false) String startDate, @RequestParam(name = "endDate", required = false) String endDate, InfoEntity infoEntity, HttpServletResponse response) throws Exception{
        BaseIbReportListEntity entity = new BaseIbReportListEntity();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        entity.setStartDate(startDate == null ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate(endDate == null ? new Date() : simpleDateFormat.parse(endDate));
        BaseResultDto<List<AgentBalanceRecordDto>> resultDto = ibInfoFeignService.ibBalanceReportExport(entity);
        if(resultDto.getCode() == 200){
            List<AgentBalanceRecordDto>  dtos = resultDto.getData();
            List<AgentBalanceRecordExportDto> exportDtos = Lists.newArrayList();
            dtos.forEach(item -> {
                AgentBalanceRecordExportDto exportDto = new AgentBalanceRecordExportDto();
                // Every export value comes from copyProperties, and unlike the IB info export no
                // property is set by hand.
                BeanUtils.copyProperties(item, exportDto);
                exportDtos.add(exportDto);
            });
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("IB_BALANCE_EXPORT"), exportDtos, AgentBalanceRecordExportDto.class, response);
        }
    }

    @PostMapping("/report/withdrawal")
    public BaseReportResultDto<List<AgentBalanceWithdrawalDto>, AgentBalanceWithdrawalSumDto> ibWithdrawalReport(@RequestBody BaseIbReportListEntity entity, InfoEntity infoEntity) throws Exception{
        return ibInfoFeignService.ibWithdrawalReport(entity);
    }

    @PostMapping("/point")
    public BaseResultDto<AgentPointDto> ibPoint(@RequestBody AgentPointSingleEntity entity, InfoEntity infoEntity) throws Exception{
        return ibInfoFeignService.ibPoint(entity);
    }


    @PostMapping("/update/pammManagerValid")
    public BaseResultDto<Object> updatePammManagerValid(@RequestBody @Validated UserInfoUpdatePammManagerValidEntity entity) throws Exception {
        // Normalises the flag before forwarding: null, zero or negative become 0, and any positive
        // value becomes 1. For example, 5 is sent as 1 and -2 as 0.
        if(entity.getPammManagerValid() == null || entity.getPammManagerValid() <= 0){
            entity.setPammManagerValid(0);
        }else {
            entity.setPammManagerValid(1);
        }
        // Unlike the hide and commission updates, this returns the service's own result instead of
        // a fresh success.
        return ibInfoFeignService.updatePammManagerValid(entity);
    }

    @PostMapping("/update/pammValid")
    public BaseResultDto<Object> updatePammValid(@RequestBody @Validated UserInfoUpdatePammValidEntity entity) throws Exception {
        // Applies the same 0/1 normalisation as updatePammManagerValid, this time to pammValid.
        if(entity.getPammValid() == null || entity.getPammValid() <= 0){
            entity.setPammValid(0);
        }else {
            entity.setPammValid(1);
        }
        return ibInfoFeignService.updatePammValid(entity);
    }


}
