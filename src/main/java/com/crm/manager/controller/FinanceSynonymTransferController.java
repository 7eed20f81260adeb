/*
 * Exposes endpoints under /finance/synonym/transfer that forward add, approve, delete and search
 * requests to FinanceSynonymTransferFeignService and return its results unchanged. The excel
 * endpoint reads an uploaded spreadsheet into FinanceSynonymTransferExcelEntity rows. It converts
 * each row's text amount and login cells to BigDecimal and Long, then submits all rows together
 * through saves. The template endpoint streams an xlsx to the response, built from
 * FinanceSynonymTransferExportDto with no data rows.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.FinanceSynonymTransferExportDto;
import com.crm.manager.entity.excel.FinanceSynonymTransferExcelEntity;
import com.crm.manager.service.finance.FinanceSynonymTransferFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.synonym.transfer.FinanceSynonymTransferSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.synonym.transfer.FinanceSynonymTransferAddEntity;
import com.crm.rely.backend.core.entity.finance.synonym.transfer.FinanceSynonymTransferApproveEntity;
import com.crm.rely.backend.core.entity.finance.synonym.transfer.FinanceSynonymTransferDeleteEntity;
import com.crm.rely.backend.core.entity.finance.synonym.transfer.FinanceSynonymTransferSearchEntity;
import com.crm.rely.backend.util.EasyExcelUti;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.StringUtil;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/finance/synonym/transfer")
public class FinanceSynonymTransferController {

    @Autowired
    private FinanceSynonymTransferFeignService financeSynonymTransferFeignService;

    @PostMapping("/excel")
    public BaseResultDto excel(@RequestParam("file") MultipartFile file) throws Exception {
        // Reads the multipart file with a prototype row and the row class; the returned list may
        // be null or empty, and both cases are handled below.
        List<FinanceSynonymTransferExcelEntity> financeSynonymTransferExcelEntities = EasyExcelUti.readExcel(file, new FinanceSynonymTransferExcelEntity(), 1, FinanceSynonymTransferExcelEntity.class);

        // A null or empty read returns "info_not_found" instead of calling saves with nothing.
        if (financeSynonymTransferExcelEntities != null && financeSynonymTransferExcelEntities.size() > 0) {
            List<FinanceSynonymTransferAddEntity> entities = new ArrayList<>(financeSynonymTransferExcelEntities.size());

            for (FinanceSynonymTransferExcelEntity financeSynonymTransferExcelEntity : financeSynonymTransferExcelEntities) {
                FinanceSynonymTransferAddEntity entity = new FinanceSynonymTransferAddEntity();
                // The BigDecimal constructor keeps the cell text exactly, so "100.50" becomes
                // 100.50 with scale 2. A blank or non-numeric amount or login throws
                // NumberFormatException, and a null cell also throws. Because saves runs only
                // after this loop, one bad row aborts the whole upload and nothing is sent.
                entity.setAmount(new BigDecimal(financeSynonymTransferExcelEntity.getAmount()));
                entity.setWithdrawLogin(Long.parseLong(financeSynonymTransferExcelEntity.getWithdrawLogin()));
                entity.setDepositLogin(Long.parseLong(financeSynonymTransferExcelEntity.getDepositLogin()));
                entities.add(entity);
            }

            // Every parsed row goes in a single service call, and the service's result for the
            // batch is returned as is.
            return financeSynonymTransferFeignService.saves(entities);
        }

        return BaseResultDto.error("info_not_found");
    }

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated FinanceSynonymTransferAddEntity entity) throws Exception {
        return financeSynonymTransferFeignService.save(entity);
    }

    @PostMapping("/approve")
    public BaseResultDto approve(@RequestBody @Validated FinanceSynonymTransferApproveEntity entity) throws Exception {
        return financeSynonymTransferFeignService.approve(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated FinanceSynonymTransferDeleteEntity entity) throws Exception {
        return financeSynonymTransferFeignService.delete(entity);
    }

    @PostMapping("/searcher/list")
    public ResultWithPagerDto<FinanceSynonymTransferSearchDto> searcherList(@RequestBody @Validated FinanceSynonymTransferSearchEntity entity) throws Exception {
        ResultWithPagerDto<FinanceSynonymTransferSearchDto> resultWithPagerDto = financeSynonymTransferFeignService.searcherList(entity);
        return resultWithPagerDto;
    }

    @PostMapping("/searcher/single")
    public BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        BaseResultDto<FinanceSynonymTransferSearchDto> resultDto = financeSynonymTransferFeignService.searcherSingle(entity);
        return resultDto;
    }

    @GetMapping("/template/export")
    public void templateExport(HttpServletResponse response) throws Exception {
        // With an empty list, no data rows are written. The download name comes from
        // StringUtil.getXlsxFileName with the "TEMPLATE" prefix.
        List<FinanceSynonymTransferExportDto> dtos = Lists.newArrayList();
        ExportUtil.transferToResponse(StringUtil.getXlsxFileName("TEMPLATE", false), dtos, FinanceSynonymTransferExportDto.class, response);
    }
}
