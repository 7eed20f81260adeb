/*
 * Searches system transfer records and exports them as a downloadable file. The list endpoint
 * passes a validated search entity straight to FinanceTransferSystemFeignService. The export
 * endpoint builds the same kind of entity from optional query parameters, fills in default date
 * bounds, clears paging and calls the service's export method. It then maps each returned row to
 * FinanceTransferSystemExportDto and writes the rows to the HTTP response through ExportUtil.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.FinanceTransferSystemExportDto;
import com.crm.manager.service.finance.FinanceTransferSystemFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.transfer.system.FinanceTransferSystemSearchDto;
import com.crm.rely.backend.core.entity.finance.transfer.system.FinanceTransferSystemSearchEntity;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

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
@RequestMapping("/finance/transfer/system")
public class FinanceTransferSystemController {

    @Autowired
    private FinanceTransferSystemFeignService financeTransferFeignService;

    @PostMapping(value = "/searcher/list")
    public ResultWithPagerDto<FinanceTransferSystemSearchDto> searcherList(@RequestBody @Validated
                                                                                   FinanceTransferSystemSearchEntity entity) throws Exception {

        // The paged result is returned as the service produced it.
        ResultWithPagerDto<FinanceTransferSystemSearchDto> resultWithPagerDto = financeTransferFeignService.searcherList(entity);

        return resultWithPagerDto;
    }

    @GetMapping(value = "/searcher/list/export")
    public void searcherListExport(@RequestParam(name = "startDate", required = false) String startDate,
                                   @RequestParam(name = "endDate", required = false) String endDate,
                                   @RequestParam(name = "cId", required = false) Long cId,
                                   @RequestParam(name = "status", required = false) String status,
                                   @RequestParam(name = "fromLogin", required = false) Long fromLogin,
                                   @RequestParam(name = "toLogin", required = false) Long toLogin,
                                   @RequestParam(name = "ibNo", required = false) String ibNo,
                                   @RequestParam(name = "name", required = false) String name,
                                   HttpServletResponse response) throws Exception {

        // The entity is built by hand because export is a GET with query parameters rather than a
        // JSON body.
        FinanceTransferSystemSearchEntity entity = new FinanceTransferSystemSearchEntity();
        entity.setCId(cId);
        entity.setStatus(status);
        entity.setFromLogin(fromLogin);
        entity.setToLogin(toLogin);
        entity.setIbNo(ibNo);
        entity.setName(name);
        // Supplied dates must follow the yyyyMMdd pattern. Text that can't be parsed throws
        // ParseException, and that exception escapes the method before any service call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // 开始时间
        if (StringUtils.isEmpty(startDate)) {
            // With no start date, the range begins at DateUtil.getMonthStart of the current time.
            entity.setStartDate(DateUtil.getMonthStart(new Date()));
        } else {
            entity.setStartDate(sdf.parse(startDate));
        }
        // 结束时间
        if (StringUtils.isEmpty(endDate)) {
            // With no end date, the range ends at DateUtil.addDate(now, 1), one day after the
            // current time.
            entity.setEndDate(DateUtil.addDate(new Date(), 1));
        } else {
            entity.setEndDate(sdf.parse(endDate));
        }
        // Paging is cleared before the export call.
        entity.setPage(null);
        // An empty status string becomes null, so the service sees a single form for "no status
        // filter".
        if (StringUtils.isEmpty(entity.getStatus())) {
            entity.setStatus(null);
        }
        BaseResultDto<List<FinanceTransferSystemSearchDto>> resultDto = financeTransferFeignService.export(entity);
        // A file is written only when the code is 200. For any other code the method returns
        // without writing anything to the response.
        if (resultDto.getCode() == 200) {
            List<FinanceTransferSystemSearchDto> dtos = resultDto.getData();
            List<FinanceTransferSystemExportDto> exportDtos = Lists.newArrayList();
            dtos.forEach(item -> {
                FinanceTransferSystemExportDto exportDto = new FinanceTransferSystemExportDto();
                // copyProperties copies only properties with matching names. The three setters
                // that follow cover the pairs whose names differ or whose value is changed: cId to
                // CID, pIbNo to ibNo, and the amount.
                BeanUtils.copyProperties(item, exportDto);
                exportDto.setCID(item.getCId());
                // The sign of the amount is flipped for the export, so -150.00 becomes 150.00 and
                // 80.00 becomes -80.00.
                exportDto.setAmount(item.getAmount().multiply(new BigDecimal(-1)));
                exportDto.setIbNo(item.getPIbNo());
                exportDtos.add(exportDto);
            });
            // The file name comes from FileProcessUtil with the CUSTOM_TRANSFER_EXPORT prefix. The
            // rows are written in the order the service returned them.
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("CUSTOM_TRANSFER_EXPORT"), exportDtos, FinanceTransferSystemExportDto.class, response);
        }
    }
}
