/*
 * Manages card numbers under /ucard/number through UcardNumberFeignService. The import endpoint
 * parses an uploaded spreadsheet locally, keeps only trimmed, all-digit card numbers and sends
 * them to the service as one list. The template endpoint streams an export file with no data rows.
 * The dropdown forces a fixed status filter before forwarding, and the other handlers pass their
 * bodies through unchanged.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CardNumberExportDto;
import com.crm.manager.entity.excel.CardNumberExcelEntity;
import com.crm.manager.service.ucard.UcardNumberFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.ucard.CardNumberDto;
import com.crm.rely.backend.core.entity.base.BaseDeleteEntities;
import com.crm.rely.backend.core.entity.ucard.CardNumberAddEntity;
import com.crm.rely.backend.core.entity.ucard.CardNumberPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardNumberUpdateEntity;
import com.crm.rely.backend.core.entity.ucard.CardNumberVerifyEntity;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.EasyExcelUti;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping(value = "/ucard/number")
public class UcardNumberController {

    private static final Logger log = LoggerFactory.getLogger(UcardNumberController.class);

    @Autowired
    private UcardNumberFeignService ucardNumberFeignService;

    @PostMapping(value = "/verify")
    public BaseResultDto cardNumberVerify(@RequestBody @Validated CardNumberVerifyEntity entity) throws ServiceException {
        return ucardNumberFeignService.cardNumberVerify(entity);
    }

    @PostMapping(value = "/import")
    public BaseResultDto cardNumberImport(@RequestParam("file") MultipartFile file) throws Exception {
        // A null original filename skips the extension check entirely. Otherwise the check ignores
        // case, so "cards.XLSX" passes and "cards.csv" gets an error result without the file being
        // read.
        String fileName = file.getOriginalFilename();
        if (Objects.nonNull(fileName) && !fileName.toLowerCase().endsWith(".xlsx") && !fileName.toLowerCase().endsWith(".xls")) {
            return BaseResultDto.error("请上传Excel文件");
        }
        // Rows are read into CardNumberExcelEntity objects by EasyExcelUti.
        List<CardNumberExcelEntity> entities = EasyExcelUti.readExcel(file, new CardNumberExcelEntity(), 1, CardNumberExcelEntity.class);
        // An empty or null row list returns success at once, without calling the service.
        if (CollectionUtils.isEmpty(entities)) {
            return BaseResultDto.success();
        }
        // Each cell is trimmed, then StringUtils.isNumeric drops nulls, empty strings and anything
        // that is not all digits. For example, " 1234 " is kept as "1234", while "12-34" and "12
        // 34" are silently discarded.
        List<CardNumberAddEntity> entityList = entities.stream().map(entity -> {
            String cardNumber = StringUtils.trim(entity.getCardNumber());
            return cardNumber;
        }).filter(StringUtils::isNumeric)
                .map(cardNumber -> {
                    CardNumberAddEntity addEntity = new CardNumberAddEntity();
                    addEntity.setCardNumber(cardNumber);
                    return addEntity;
                }).collect(Collectors.toList());
        // If every row was filtered out, an empty list is still sent to the service.
        return ucardNumberFeignService.cardNumberImport(entityList);
    }

    @PostMapping(value = "/template/export")
    public void cardNumberTemplateExport(HttpServletResponse response) throws Exception {
        // No data rows are supplied, so the file's content comes only from CardNumberExportDto as
        // the column layout.
        final List<CardNumberExportDto> dtos = Lists.newArrayList();
        ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("CARD_NUMBER_TEMPLATE"), dtos, CardNumberExportDto.class, response);
    }

    @PostMapping(value = "/list")
    ResultWithPagerDto<CardNumberDto> queryCardNumberList(@RequestBody CardNumberPageEntity entity) throws ServiceException {
        return ucardNumberFeignService.queryCardNumberList(entity);
    }

    @PostMapping(value = "/dropdown")
    BaseResultDto queryCardNumberDropdown(@RequestBody CardNumberPageEntity entity) throws ServiceException {
        // Any status sent by the client is overwritten with 1 before forwarding, so callers of
        // this endpoint cannot choose the status filter.
        entity.setStatus(1);
        return ucardNumberFeignService.queryCardNumberDropdown(entity);
    }

    @PostMapping(value = "/update/status")
    BaseResultDto saveCardNumberStatus(@RequestBody CardNumberUpdateEntity entity) throws ServiceException {
        return ucardNumberFeignService.saveCardNumberStatus(entity);
    }

    @PostMapping(value = "/delete")
    public BaseResultDto deleteCardNumber(@RequestBody BaseDeleteEntities entity) throws ServiceException {
        return ucardNumberFeignService.deleteCardNumber(entity);
    }
}
