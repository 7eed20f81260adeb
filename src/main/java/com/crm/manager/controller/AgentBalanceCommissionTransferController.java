/*
 * Serves agent balance commission transfer records in two ways: a paged JSON search and a GET
 * export. The export builds the same filter from query parameters, fetches every match, maps each
 * row to an export DTO and streams a file into the servlet response. In both paths a given end
 * date is moved one day forward with DateUtil.addDate before the service is called, so day N as
 * the end bound is sent as day N+1.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.AgentBalanceCommissionTransferExportDto;
import com.crm.manager.service.ib.AgentBalanceCommissionTransferService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.balance.AgentBalanceCommissionTransferDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.ib.balance.AgentBalanceCommissionTransferListEntity;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
@RequestMapping("/agent/balance/commission")
public class AgentBalanceCommissionTransferController {
    private final Logger logger = LoggerFactory.getLogger(AgentBalanceCommissionTransferController.class);

    @Autowired
    private AgentBalanceCommissionTransferService agentBalanceTransferService;

    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<AgentBalanceCommissionTransferDto>> searchList(@RequestBody AgentBalanceCommissionTransferListEntity entity,
                                                                                      InfoEntity infoEntity) throws Exception {
        // A null end date is left null, so no upper bound is applied here; the start date passes
        // through unchanged.
        if (entity.getEndDate() != null) {
            entity.setEndDate(DateUtil.addDate(entity.getEndDate(), 1));
        }
        return agentBalanceTransferService.searchList(entity);
    }

    /**
     * Every filter is optional; the dates are strings in yyyyMMdd form, not JSON dates as in
     * searchList.
     */
    @GetMapping("/search/list/export")
    public void searcherListExport(@RequestParam(name = "startDate", required = false) String startDate,
                                   @RequestParam(name = "endDate", required = false) String endDate,
                                   @RequestParam(name = "cId", required = false) Long cId,
                                   @RequestParam(name = "withdrawIbNo", required = false) String withdrawIbNo,
                                   @RequestParam(name = "depositIbNo", required = false) String depositIbNo,
                                   @RequestParam(name = "name", required = false) String name,
                                   HttpServletResponse response) throws Exception {
        AgentBalanceCommissionTransferListEntity entity = new AgentBalanceCommissionTransferListEntity();
        entity.setCId(cId);
        entity.setWithdrawIbNo(withdrawIbNo);
        entity.setDepositIbNo(depositIbNo);
        entity.setName(name);
        // A new formatter per call, because SimpleDateFormat is not thread safe; a malformed date
        // makes parse throw ParseException, which leaves the method before any export.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        if (!StringUtils.isEmpty(startDate)) {
            entity.setStartDate(sdf.parse(startDate));
        }
        if (!StringUtils.isEmpty(endDate)) {
            entity.setEndDate(DateUtil.addDate(sdf.parse(endDate), 1));
        }
        // Page is cleared so the export request carries no paging, unlike the paged search.
        entity.setPage(null);
        BaseResultDto<List<AgentBalanceCommissionTransferDto>> resultDto = agentBalanceTransferService.export(entity);
        // Only code 200 produces a file; any other code returns without writing anything to the
        // response.
        if (resultDto.getCode() == 200) {
            List<AgentBalanceCommissionTransferDto> dtos = resultDto.getData();
            List<AgentBalanceCommissionTransferExportDto> exportDtos = Lists.newArrayList();
            dtos.forEach(item -> {
                AgentBalanceCommissionTransferExportDto exportDto = new AgentBalanceCommissionTransferExportDto();
                // copyProperties fills only properties with matching names and types; the setters
                // that follow cover the renamed ones (CID, PIBNO, and IbNo taken from
                // withdrawIbNo) and set the rest explicitly.
                BeanUtils.copyProperties(item, exportDto);
                exportDto.setCID(item.getCId());
                exportDto.setPIBNO(item.getPIbNo());
                exportDto.setIbNo(item.getWithdrawIbNo());
                exportDto.setName(item.getName());
                // The withdraw amount is flipped in sign and narrowed to float, so a stored -150.5
                // is exported as 150.5; the amount must be non-null, since floatValue is called on
                // it directly.
                exportDto.setWithdrawAmount(item.getWithdrawAmount().floatValue() * -1.00f);
                exportDto.setDepositIbNo(item.getDepositIbNo());
                exportDto.setDepositAmount(item.getDepositAmount());
                exportDto.setAddTime(item.getAddTime());
                exportDto.setSerial(item.getSerial());
                exportDtos.add(exportDto);
            });
            // The file name is generated from a fixed prefix; the rows and the DTO class are
            // handed to ExportUtil, which writes them into the response.
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("AGENT_BALANCE_COMMISSION_TRANSFER_EXPORT"), exportDtos, AgentBalanceCommissionTransferExportDto.class, response);
        }
    }
}
