/*
 * Serves the trading activity list and its file export, both scoped to the calling user's stamp
 * and both going through AccountTradingActivityFeignService. The list endpoint takes a JSON filter
 * and returns the service's paged result unchanged. The export endpoint rebuilds the same filter
 * from optional query parameters, fetches the rows through the service's export call, copies each
 * into an export DTO and streams a generated file into the servlet response through ExportUtil.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.AccountTradingActivityExportDto;
import com.crm.manager.service.AccountTradingActivityFeignService;
import com.crm.rely.backend.core.dto.account.trading.AccountTradingActivityDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.trading.AccountTradingActivityListEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/account/trading/activity")
public class AccountTradingActivityController {

    @Autowired
    private AccountTradingActivityFeignService accountTradingActivityFeignService;

    /**
     * List
     */
    @PostMapping("/list")
    public BaseResultWithPagerDto<List<AccountTradingActivityDto>> getList(@RequestBody AccountTradingActivityListEntity entity,
                                                                           InfoEntity infoEntity) throws Exception {
        // The stamp is always overwritten from the caller's ibInfo, so one sent in the body has no
        // effect; ibInfo must be present or this throws.
        entity.setStamp(infoEntity.getIbInfo().getStamp());
        return accountTradingActivityFeignService.getList(entity);
    }

    /**
     * Export
     */
    @GetMapping("/export")
    public void export(@RequestParam(name = "login", required = false) Long login,
                       @RequestParam(name = "ibNo", required = false) String ibNo,
                       @RequestParam(name = "ticketTimeStartDate", required = false) String ticketTimeStartDate,
                       @RequestParam(name = "ticketTimeEndDate", required = false) String ticketTimeEndDate,
                       @RequestParam(name = "depositTimeStartDate", required = false) String depositTimeStartDate,
                       @RequestParam(name = "depositTimeEndDate", required = false) String depositTimeEndDate,
                       InfoEntity infoEntity,
                       HttpServletResponse response) throws Exception {
        //date processing
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        // A GET export carries no body, so the filter entity is built field by field from the
        // query parameters and the caller's stamp.
        AccountTradingActivityListEntity entity = new AccountTradingActivityListEntity();
        entity.setStamp(infoEntity.getIbInfo().getStamp());
        entity.setLogin(login);
        entity.setIbNo(ibNo);
        // A missing or empty date string leaves that bound null; otherwise it must match yyyyMMdd
        // or ParseException propagates out of the method. SimpleDateFormat is lenient by default,
        // so an out-of-range month such as 13 rolls into the next year instead of failing.
        entity.setTicketTimeStartDate(StringUtils.isEmpty(ticketTimeStartDate) ? null : simpleDateFormat.parse(ticketTimeStartDate));
        entity.setTicketTimeEndDate(StringUtils.isEmpty(ticketTimeEndDate) ? null : simpleDateFormat.parse(ticketTimeEndDate));
        entity.setDepositTimeStartDate(StringUtils.isEmpty(depositTimeStartDate) ? null : simpleDateFormat.parse(depositTimeStartDate));
        entity.setDepositTimeEndDate(StringUtils.isEmpty(depositTimeEndDate) ? null : simpleDateFormat.parse(depositTimeEndDate));

        // The same filter fields as the list endpoint are sent, but through the service's export
        // call rather than getList.
        BaseResultDto<List<AccountTradingActivityDto>> resultDto = accountTradingActivityFeignService.export(entity);
        // Only a result code of 200 produces a file; for any other code nothing is written to the
        // response and the method returns normally.
        if (resultDto.getCode() == 200) {
            List<AccountTradingActivityExportDto> exportDtos = Lists.newArrayList();
            for (AccountTradingActivityDto dto : resultDto.getData()) {
                AccountTradingActivityExportDto exportDto = new AccountTradingActivityExportDto();
                // Spring's BeanUtils copies properties whose names and types match; export DTO
                // fields with no counterpart keep their defaults.
                BeanUtils.copyProperties(dto, exportDto);
                exportDtos.add(exportDto);
            }
            //Export
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("ACCOUNT_TRADING_ACTIVITY"), exportDtos, AccountTradingActivityExportDto.class, response);
        }
    }

}
