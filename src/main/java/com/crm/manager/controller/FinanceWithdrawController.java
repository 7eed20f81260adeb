/*
 * Exposes the finance withdrawal HTTP endpoints under /finance/withdraw and forwards each request
 * to FinanceWithdrawFeignService, returning its result unchanged on most routes. The general and
 * sales approval routes first require the requested status to be PASSED_STATUS or REJECTED_STATUS
 * and answer "not_permit" otherwise. The general route also derives a withdrawal status and stamps
 * a fixed operation type before forwarding. The export route builds a search entity from query
 * parameters, fetches the full list from the service, copies each row into an export DTO and
 * streams the file into the HTTP response. No state is kept between calls beyond the injected
 * service.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.FinanceWithdrawExportDto;
import com.crm.manager.service.finance.FinanceWithdrawFeignService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.withdraw.FinanceWithdrawDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceAgentWithdrawSearchListEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveChannelEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveManagerEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveSalesEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawDeleteEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawSearchListEntity;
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

@RestController
@RequestMapping("/finance/withdraw")
public class FinanceWithdrawController {

    @Autowired
    private FinanceWithdrawFeignService financeWithdrawFeignService;

    /**
     * General approval validates the body and rejects any status other than passed or rejected. It
     * then maps that decision onto a withdrawal status and delegates.
     */
    @PostMapping("/approve")
    public BaseResultDto approve(@RequestBody @Validated FinanceWithdrawApproveEntity financeWithdrawPassEntity) throws Exception {
        // This guard runs before anything is changed. A request with another status, or a null one
        // since equals on a constant returns false for null, gets the error without touching the
        // entity or calling the service.
        if (!Constants.PASSED_STATUS.equals(financeWithdrawPassEntity.getStatus()) && !Constants.REJECTED_STATUS.equals(financeWithdrawPassEntity.getStatus())) {
            return BaseResultDto.error("not_permit");
        }

        // Passed moves the withdrawal to MANAGER_PROCESSING_STATUS. Rejected, the only other value
        // that reaches here, moves it to MANAGER_PENDING_STATUS. Any withdrawStatus the client
        // sent is overwritten.
        if (Constants.PASSED_STATUS.equals(financeWithdrawPassEntity.getStatus())) {
            financeWithdrawPassEntity.setWithdrawStatus(Constants.MANAGER_PROCESSING_STATUS);
        } else {
            financeWithdrawPassEntity.setWithdrawStatus(Constants.MANAGER_PENDING_STATUS);
        }

        // The operation type is fixed at 2 on this route, overriding whatever the request body
        // carried.
        financeWithdrawPassEntity.setOperationType(2);
        return financeWithdrawFeignService.approve(financeWithdrawPassEntity);
    }

    /**
     * Manager approval is forwarded as received. Unlike the general and sales routes, no status
     * check is made here, so any status the validated entity allows reaches the service.
     */
    @PostMapping("/approve/manager")
    public BaseResultDto approveByManager(@RequestBody @Validated FinanceWithdrawApproveManagerEntity entity) throws Exception {
        return financeWithdrawFeignService.approveByManager(entity);
    }

    @PostMapping("/sales/approve")
    public BaseResultDto approveBySales(@RequestBody @Validated FinanceWithdrawApproveSalesEntity entity) throws Exception {
        // This is the same passed-or-rejected guard as the general route, but the entity is
        // forwarded without setting a withdrawal status or an operation type.
        if (!Constants.PASSED_STATUS.equals(entity.getStatus()) && !Constants.REJECTED_STATUS.equals(entity.getStatus())) {
            return BaseResultDto.error("not_permit");
        }

        return financeWithdrawFeignService.approveBySales(entity);
    }

    /**
     * This handler shares its Java method name with the manager route as an overload. Spring tells
     * the two apart by path, and the service call picks its overload from the channel entity's
     * type.
     */
    @PostMapping("/approve/channel")
    public BaseResultDto approveByManager(@RequestBody @Validated FinanceWithdrawApproveChannelEntity entity) throws Exception {
        return financeWithdrawFeignService.approveByManager(entity);
    }

    /**
     * Deletion is delegated entirely; the service's result, including any error code, is returned
     * as is.
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated FinanceWithdrawDeleteEntity financeWithdrawDeleteEntity) throws Exception {
        return financeWithdrawFeignService.delete(financeWithdrawDeleteEntity);
    }

    /**
     * The service's paged ResultWithPagerDto is returned directly as the BaseResultDto response.
     */
    @PostMapping("/searcher/list")
    public BaseResultDto searcherList(@RequestBody @Validated FinanceWithdrawSearchListEntity financeWithdrawSearchListEntity, InfoEntity infoEntity) throws Exception {
        ResultWithPagerDto<FinanceWithdrawDto> resultWithPagerDto = financeWithdrawFeignService.searcherList(financeWithdrawSearchListEntity);

        return resultWithPagerDto;
    }

    /**
     * Export bypasses paging. Query parameters are copied into a
     * FinanceAgentWithdrawSearchListEntity, the service returns the whole matching list, and the
     * rows are written into the response as a file rather than returned.
     */
    @GetMapping("/searcher/list/export")
    public void searcherListExport(@RequestParam(name = "startDate", required = false)String startDate,
                                                @RequestParam(name = "endDate", required = false)String endDate,
                                                @RequestParam(name = "cId", required = false)Long cId,
                                                @RequestParam(name = "status", required = false)Integer status,
                                                @RequestParam(name = "login", required = false)Long login,
                                                @RequestParam(name = "channelCode", required = false)String channelCode,
                                                @RequestParam(name = "mtStatus", required = false)Integer mtStatus,
                                                HttpServletResponse response) throws Exception {

        FinanceAgentWithdrawSearchListEntity entity = new FinanceAgentWithdrawSearchListEntity();
        // Dates arrive as eight-digit yyyyMMdd text. SimpleDateFormat is lenient by default, so an
        // out-of-range part such as month 13 rolls into the next year instead of failing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // A missing date falls back to the current instant, time of day included, for both ends.
        // An empty string is not treated as missing, and parse throws a ParseException on it.
        entity.setStartDate(startDate == null ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate(endDate == null ? new Date() : simpleDateFormat.parse(endDate));
        entity.setCId(cId);
        entity.setStatus(status);
        entity.setLogin(login);
        entity.setChannelCode(channelCode);
        entity.setMtStatus(mtStatus);

        BaseResultDto<List<FinanceWithdrawDto>> resultDto = financeWithdrawFeignService.searcherListExport(entity);
        // Only a code of 200 produces output. Any other code leaves the response body empty, and
        // the service's error is not passed back to the caller.
        if(resultDto.getCode() == 200){

            List<FinanceWithdrawDto> dtos = resultDto.getData();
            List<FinanceWithdrawExportDto> exportDtos = Lists.newArrayList();
            dtos.forEach(item ->{
                FinanceWithdrawExportDto exportDto = new FinanceWithdrawExportDto();
                // copyProperties copies each readable property of the source onto the same-named
                // writable property of the export DTO when the types fit. Other export fields keep
                // their defaults.
                BeanUtils.copyProperties(item,exportDto);
                exportDtos.add(exportDto);
            });

            // The file name comes from FileProcessUtil.genExportFileName with the
            // CUSTOM_WITHDRAWAL_EXPORT key, and ExportUtil is given FinanceWithdrawExportDto.class
            // to describe the rows.
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("CUSTOM_WITHDRAWAL_EXPORT"), exportDtos, FinanceWithdrawExportDto.class, response);
        }

    }

    /**
     * Single lookup is keyed by the SingleLongEntity body; the service result is returned
     * unchanged.
     */
    @PostMapping("/searcher/single")
    public BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception {
        BaseResultDto<FinanceWithdrawDto> resultDto = financeWithdrawFeignService.searcherSingle(singleLongEntity);
        return resultDto;
    }
}
