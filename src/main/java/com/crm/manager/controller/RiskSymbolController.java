/*
 * Serves the /risk/symbol endpoints for symbol sets and their per-symbol records, and returns the
 * result of the injected RiskSymbolFeignService unchanged. The JSON endpoints pass the validated
 * request body straight to the service. The two upload endpoints first turn an Excel sheet into
 * record entities with createRiskSymbolExcel, then call the same service add methods that the JSON
 * endpoints use. A GET endpoint streams a template spreadsheet built from RiskSymbolExportDto. The
 * only state is the service reference, which every handler shares.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.RiskSymbolExportDto;
import com.crm.manager.entity.excel.RiskSymbolExcelEntity;
import com.crm.manager.service.RiskSymbolFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.RiskSymbolDto;
import com.crm.rely.backend.core.dto.risk.symbol.record.RiskSymbolRecordDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.RiskSymbolAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.RiskSymbolDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.RiskSymbolSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.symbol.RiskSymbolUpdateEntity;
import com.crm.rely.backend.core.entity.risk.symbol.record.RiskSymbolRecordAddBatchEntity;
import com.crm.rely.backend.core.entity.risk.symbol.record.RiskSymbolRecordAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.record.RiskSymbolRecordAddSingleEntity;
import com.crm.rely.backend.core.entity.risk.symbol.record.RiskSymbolRecordDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.record.RiskSymbolRecordSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.symbol.record.RiskSymbolRecordUpdateEntity;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.EasyExcelUti;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.StringUtil;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.io.IOException;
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
@RequestMapping("/risk/symbol")
public class RiskSymbolController {

    /**
     * Every handler uses this one collaborator; the controller keeps nothing of its own between
     * requests.
     */
    @Autowired
    private RiskSymbolFeignService service;

    /**
     * Spring checks the constraints declared on RiskSymbolAddEntity before this body runs, so an
     * invalid request fails before the service is called.
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskSymbolAddEntity entity) throws Exception {
        return service.add(entity);
    }

    /**
     * Multipart counterpart of /add: the set's fields arrive as form parameters and its records
     * come from the uploaded sheet. The entity is assembled by hand, so the request-body
     * validation that /add gets from Spring does not run on it.
     */
    @PostMapping("/add/upload")
    public BaseResultDto add(@RequestParam("file") MultipartFile file,
                             @RequestParam("name") String name,
                             @RequestParam("platform") String platform,
                             @RequestParam("adjustTime") String adjustTime,
                             @RequestParam("source") Integer source) throws Exception {
        RiskSymbolAddEntity entity = new RiskSymbolAddEntity();
        entity.setName(name);
        entity.setPlatform(platform);
        entity.setSource(source);
        // The adjustTime string must match DateUtil.TIME; a bad one throws. Parsing happens
        // before the file is read.
        entity.setAdjustTime(DateUtil.parse(DateUtil.TIME, adjustTime));
        // Any read or row-conversion error thrown here aborts the request, so the service never
        // receives a partly built entity.
        List<RiskSymbolRecordAddEntity> data = createRiskSymbolExcel(file);
        entity.setData(data);
        return service.add(entity);
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated RiskSymbolUpdateEntity entity) throws Exception {
        return service.update(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskSymbolDeleteEntity entity) throws Exception {
        return service.delete(entity);
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskSymbolDto> searchPage(@RequestBody @Validated RiskSymbolSearchPageEntity entity) throws Exception {
        return service.searchPage(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto<RiskSymbolDto> searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return service.searchSingle(entity);
    }

    @PostMapping("/add/record/batch")
    public BaseResultDto addRecordBatch(@RequestBody @Validated RiskSymbolRecordAddBatchEntity entity) throws Exception {
        // A missing or empty data list is answered locally with the parameter_error code and never
        // reaches the service. The negated size() > 0 test is equivalent to size() == 0.
        if (entity.getData() == null || !(entity.getData().size() > 0)) {
            return BaseResultDto.error("parameter_error");
        }
        return service.addRecordBatch(entity);
    }

    @PostMapping("/add/record/single")
    public BaseResultDto addRecordSingle(@RequestBody @Validated RiskSymbolRecordAddSingleEntity entity) throws Exception {
        return service.addRecordSingle(entity);
    }

    /**
     * Shares the Java name add with the other upload handler but has its own route. The target set
     * id is bound from the form field importTradeId.
     */
    @PostMapping("/add/upload/record")
    public BaseResultDto add(@RequestParam("file") MultipartFile file,
                             @RequestParam("importTradeId") Long symbolId) throws Exception {
        RiskSymbolRecordAddBatchEntity entity = new RiskSymbolRecordAddBatchEntity();
        entity.setSymbolId(symbolId);
        // There is no empty check on this path, unlike /add/record/batch. A sheet with no data
        // rows yields an empty list, and that list is still sent to addRecordBatch.
        List<RiskSymbolRecordAddEntity> data = createRiskSymbolExcel(file);
        entity.setData(data);
        return service.addRecordBatch(entity);
    }

    @PostMapping("/update/record")
    public BaseResultDto updateRecord(@RequestBody @Validated RiskSymbolRecordUpdateEntity entity) throws Exception {
        return service.updateRecord(entity);
    }

    @PostMapping("/delete/record")
    public BaseResultDto deleteRecord(@RequestBody @Validated RiskSymbolRecordDeleteEntity entity) throws Exception {
        return service.deleteRecord(entity);
    }

    @PostMapping("/search/list/record")
    public ResultWithPagerDto<RiskSymbolRecordDto> searchRecordPage(@RequestBody @Validated RiskSymbolRecordSearchPageEntity entity) throws Exception {
        return service.searchRecordPage(entity);
    }

    @PostMapping("/search/single/record")
    public BaseResultDto<RiskSymbolRecordDto> searchRecordSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return service.searchRecordSingle(entity);
    }

    @GetMapping("/template/export")
    public void templateExport(HttpServletResponse response) throws Exception {
        // The empty list means the exported file carries no data rows. Its layout comes from the
        // RiskSymbolExportDto class passed alongside.
        List<RiskSymbolExportDto> dtos = Lists.newArrayList();
        ExportUtil.transferToResponse(StringUtil.getXlsxFileName("SYMBOL-TEMPLATE", false), dtos, RiskSymbolExportDto.class, response);
    }

    /**
     * Converts each row that the reader returns into a RiskSymbolRecordAddEntity and keeps the
     * reader's order. An IOException from reading the upload propagates to the calling handler.
     */
    private List<RiskSymbolRecordAddEntity> createRiskSymbolExcel(MultipartFile file) throws IOException {
        List<RiskSymbolExcelEntity> riskSymbolExcelEntities = EasyExcelUti.readExcel(file, new RiskSymbolExcelEntity(), 1);
        List<RiskSymbolRecordAddEntity> data = new ArrayList<>();
        for (RiskSymbolExcelEntity riskSymbolExcelEntity : riskSymbolExcelEntities) {
            RiskSymbolRecordAddEntity riskSymbolRecordAddEntity = new RiskSymbolRecordAddEntity();
            riskSymbolRecordAddEntity.setSymbol(riskSymbolExcelEntity.getSymbol());
            // A blank or unparseable swap cell makes the BigDecimal constructor throw, and that
            // fails the whole upload instead of skipping the row.
            riskSymbolRecordAddEntity.setSwapLong(new BigDecimal(riskSymbolExcelEntity.getLongSwap()));
            riskSymbolRecordAddEntity.setSwapShort(new BigDecimal(riskSymbolExcelEntity.getShortSwap()));
            // The coefficient is optional: null or empty leaves it unset. Otherwise it must be a
            // plain integer, so "3" becomes 3, while "3.0" or " 3" throws NumberFormatException.
            if (!Strings.isNullOrEmpty(riskSymbolExcelEntity.getCoefficient())) {
                riskSymbolRecordAddEntity.setCoefficient(Integer.parseInt(riskSymbolExcelEntity.getCoefficient()));
            }
            data.add(riskSymbolRecordAddEntity);
        }
        return data;
    }
}
