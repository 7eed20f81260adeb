/*
 * Manages imported trade batches and their trade records under /risk/import/trade. JSON endpoints
 * forward a validated body to one injected service. Two multipart endpoints read an uploaded
 * spreadsheet, convert every row into a record entity in createRiskImportTradeExcel, and send the
 * whole list to the service in one call. The first upload creates a new batch carrying its
 * records, and the second appends records to an existing batch identified by importTradeId. A GET
 * endpoint writes a template workbook that has no data rows.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.RiskImportTradeExportDto;
import com.crm.manager.entity.excel.RiskImportTradeExcelEntity;
import com.crm.manager.service.RiskImportTradeFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.riskimport.trade.RiskImportTradeDto;
import com.crm.rely.backend.core.dto.risk.riskimport.trade.record.RiskImportTradeRecordDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.RiskImportTradeAddEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.RiskImportTradeDeleteEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.RiskImportTradeSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.RiskImportTradeUpdateEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.record.RiskImportTradeRecordAddBatchEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.record.RiskImportTradeRecordAddEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.record.RiskImportTradeRecordAddSingleEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.record.RiskImportTradeRecordDeleteEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.record.RiskImportTradeRecordSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.record.RiskImportTradeRecordUpdateEntity;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.EasyExcelUti;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.StringUtil;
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
@RequestMapping("/risk/import/trade")
public class RiskImportTradeController {

    /**
     * The only collaborator, used by every endpoint including both upload paths.
     */
    @Autowired
    private RiskImportTradeFeignService service;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskImportTradeAddEntity entity) throws Exception {
        // JSON variant of batch creation. @Validated checks the body, including any records it
        // carries, before it reaches the service.
        return service.add(entity);
    }

    @PostMapping("/add/upload")
    public BaseResultDto add(@RequestParam("file") MultipartFile file,
                             @RequestParam("name") String name,
                             @RequestParam("platform") String platform,
                             @RequestParam("importTime") String importTime,
                             @RequestParam("source") Integer source) throws Exception {
        // Fields are copied over one at a time. Any field of RiskImportTradeAddEntity not set here
        // keeps whatever the constructor leaves.
        RiskImportTradeAddEntity entity = new RiskImportTradeAddEntity();
        entity.setName(name);
        entity.setPlatform(platform);
        entity.setSource(source);
        // DateUtil.TIME decides the accepted format. A parse failure stops the request before
        // the file is read.
        entity.setImportTime(DateUtil.parse(DateUtil.TIME, importTime));
        // The file is parsed in full before the service call, so one bad row aborts the request
        // and nothing from the sheet is sent.
        List<RiskImportTradeRecordAddEntity> data = createRiskImportTradeExcel(file);
        entity.setData(data);
        return service.add(entity);
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated RiskImportTradeUpdateEntity entity) throws Exception {
        return service.update(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskImportTradeDeleteEntity entity) throws Exception {
        return service.delete(entity);
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskImportTradeDto> searchPage(@RequestBody @Validated RiskImportTradeSearchPageEntity entity) throws Exception {
        return service.searchPage(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto<RiskImportTradeDto> searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return service.searchSingle(entity);
    }

    @PostMapping("/add/record/batch")
    public BaseResultDto addRecordBatch(@RequestBody @Validated RiskImportTradeRecordAddBatchEntity entity) throws Exception {
        // A null or empty data list is turned away with parameter_error before the service is
        // called. For example, a body with "data": [] has size 0, fails this check, and the
        // service never sees it.
        if(entity.getData()==null||entity.getData().size()<=0){
            return BaseResultDto.error("parameter_error");
        }
        return service.addRecordBatch(entity);
    }

    @PostMapping("/add/record/single")
    public BaseResultDto addRecordSingle(@RequestBody @Validated RiskImportTradeRecordAddSingleEntity entity) throws Exception {
        // Adds one record from the body. The empty-list guard used for batches does not apply
        // here.
        return service.addRecordSingle(entity);
    }

    /**
     * Appends spreadsheet rows to an existing batch. Unlike /add/record/batch, the parsed list
     * goes to addRecordBatch without the null-or-empty check, so a sheet that yields no rows
     * reaches the service as an empty list.
     */
    @PostMapping("/add/upload/record")
    public BaseResultDto add(@RequestParam("file") MultipartFile file,
                             @RequestParam("importTradeId") Long importTradeId) throws Exception {
        RiskImportTradeRecordAddBatchEntity entity = new RiskImportTradeRecordAddBatchEntity();
        entity.setImportTradeId(importTradeId);
        List<RiskImportTradeRecordAddEntity> data = createRiskImportTradeExcel(file);
        entity.setData(data);
        return service.addRecordBatch(entity);
    }

    @PostMapping("/update/record")
    public BaseResultDto updateRecord(@RequestBody @Validated RiskImportTradeRecordUpdateEntity entity) throws Exception {
        return service.updateRecord(entity);
    }

    @PostMapping("/delete/record")
    public BaseResultDto deleteRecord(@RequestBody @Validated RiskImportTradeRecordDeleteEntity entity) throws Exception {
        return service.deleteRecord(entity);
    }

    @PostMapping("/search/list/record")
    public ResultWithPagerDto<RiskImportTradeRecordDto> searchRecordPage(@RequestBody @Validated RiskImportTradeRecordSearchPageEntity entity) throws Exception {
        return service.searchRecordPage(entity);
    }

    @PostMapping("/search/single/record")
    public BaseResultDto<RiskImportTradeRecordDto> searchRecordSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return service.searchRecordSingle(entity);
    }

    @GetMapping("/template/export")
    public void templateExport(HttpServletResponse response) throws Exception {
        // An empty row list means the written workbook carries no data rows. Its columns come from
        // RiskImportTradeExportDto, and the file name is built from the IMPORT_TRADE-TEMPLATE
        // prefix.
        List<RiskImportTradeExportDto> dtos = Lists.newArrayList();
        ExportUtil.transferToResponse(StringUtil.getXlsxFileName("IMPORT_TRADE-TEMPLATE", false), dtos, RiskImportTradeExportDto.class, response);
    }



    /**
     * Turns each spreadsheet row into a record entity, keeping sheet order. Every numeric and time
     * cell is parsed strictly, with no per-row recovery, so the first cell that will not parse
     * throws and fails the caller's whole request. A blank numeric cell fails as well: if the
     * reader yields null, Long.parseLong throws NumberFormatException and new BigDecimal throws
     * NullPointerException.
     */
    private List<RiskImportTradeRecordAddEntity> createRiskImportTradeExcel(MultipartFile file) throws IOException {
        // Cells arrive as strings, since each getter feeds a String parser below, so all typing
        // happens inside this loop.
        List<RiskImportTradeExcelEntity> riskImportTradeExcelEntities = EasyExcelUti.readExcel(file, new RiskImportTradeExcelEntity(), 1);
        List<RiskImportTradeRecordAddEntity> data = new ArrayList<>();
        for (RiskImportTradeExcelEntity riskImportTradeExcelEntity : riskImportTradeExcelEntities) {
            RiskImportTradeRecordAddEntity riskSymbolRecordAddEntity = new RiskImportTradeRecordAddEntity();
            // Order and login must be whole-number text. "12345" gives 12345L, while "12345.0" or
            // an empty string throws NumberFormatException.
            riskSymbolRecordAddEntity.setOrder(Long.parseLong(riskImportTradeExcelEntity.getOrder()));
            riskSymbolRecordAddEntity.setLogin(Long.parseLong(riskImportTradeExcelEntity.getLogin()));
            riskSymbolRecordAddEntity.setSymbol(riskImportTradeExcelEntity.getSymbol());
            // "buy" maps to 0, any other value to 1
            if ("buy".equals(riskImportTradeExcelEntity.getCmd())) {
                riskSymbolRecordAddEntity.setCmd(0);
            } else {
                riskSymbolRecordAddEntity.setCmd(1);
            }
            // Volume is an int. Text above 2147483647, or text with a decimal point such as "1.5",
            // throws instead of being rounded.
            riskSymbolRecordAddEntity.setVolume(Integer.parseInt(riskImportTradeExcelEntity.getVolume()));
            // BigDecimal keeps the cell text exactly. For example, "1.23450" keeps scale 5, with
            // no rounding to any price precision.
            riskSymbolRecordAddEntity.setOpenPrice(new BigDecimal(riskImportTradeExcelEntity.getOpenPrice()));
            // Open and close times use the fixed literal pattern yyyy.MM.dd HH:mm:ss rather than
            // DateUtil.TIME, so a cell written in any other layout fails the parse.
            riskSymbolRecordAddEntity.setOpenTime(DateUtil.parse("yyyy.MM.dd HH:mm:ss", riskImportTradeExcelEntity.getOpenTime()));
            // Stop loss and take profit are parsed as numbers too. An empty cell makes new
            // BigDecimal throw NumberFormatException, so rows without them need a number such as
            // 0.
            riskSymbolRecordAddEntity.setSl(new BigDecimal(riskImportTradeExcelEntity.getSl()));
            riskSymbolRecordAddEntity.setTp(new BigDecimal(riskImportTradeExcelEntity.getTp()));
            riskSymbolRecordAddEntity.setClosePrice(new BigDecimal(riskImportTradeExcelEntity.getClosePrice()));
            riskSymbolRecordAddEntity.setCloseTime(DateUtil.parse("yyyy.MM.dd HH:mm:ss", riskImportTradeExcelEntity.getCloseTime()));
            // Commission, profit, taxes and storage are parsed the same strict way. Symbol and
            // comment are the only cells copied as text without parsing.
            riskSymbolRecordAddEntity.setCommission(new BigDecimal(riskImportTradeExcelEntity.getCommission()));
            riskSymbolRecordAddEntity.setProfit(new BigDecimal(riskImportTradeExcelEntity.getProfit()));
            riskSymbolRecordAddEntity.setComment(riskImportTradeExcelEntity.getComment());
            riskSymbolRecordAddEntity.setTaxes(new BigDecimal(riskImportTradeExcelEntity.getTaxes()));
            riskSymbolRecordAddEntity.setStorage(new BigDecimal(riskImportTradeExcelEntity.getStorage()));
            // Records are appended in sheet order and the list is returned whole. Nothing reaches
            // the service until every row has converted.
            data.add(riskSymbolRecordAddEntity);
        }
        return data;
    }
}
