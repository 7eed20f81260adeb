/*
 * Serves card operation records under /ucard/operate. Paged queries are forwarded unchanged to
 * UcardOperateFeignService. The export fetches the matching records, maps each to a row with a
 * built name, a combined phone number and a readable operation type, and streams the rows as a
 * file into the response. The mapping follows the same steps as the global order export.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CardOperateRecordExportDto;
import com.crm.manager.service.ucard.UcardOperateFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.ucard.CardOperateDto;
import com.crm.rely.backend.core.entity.ucard.CardOperatePageEntity;
import com.crm.rely.backend.core.enums.CardOperateTypeEnum;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;
import com.crm.rely.backend.util.NameUtil;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/ucard/operate")
public class UcardOperateController {

    private static final Logger log = LoggerFactory.getLogger(UcardOperateController.class);

    @Autowired
    private UcardOperateFeignService ucardOperateFeignService;

    @PostMapping(value = "/page")
    public ResultWithPagerDto<CardOperateDto> queryOperatePageList(@RequestBody CardOperatePageEntity entity) throws ServiceException {
        return ucardOperateFeignService.queryOperatePageList(entity);
    }

    @RequestMapping(value = "/record/export")
    public void cardOperateRecordExport(@RequestBody CardOperatePageEntity entity, HttpServletResponse response) throws Exception {
        // When the result is null or its code is not 200, nothing is written to the response. A
        // null or empty data list still produces an export call with zero rows.
        BaseResultDto<List<CardOperateDto>> resultDto = ucardOperateFeignService.cardOperateRecordExport(entity);
        if (resultDto != null && resultDto.getCode() == 200) {
            final List<CardOperateRecordExportDto> dtos = Lists.newArrayList();
            if (CollectionUtils.isNotEmpty(resultDto.getData())) {
                resultDto.getData().forEach(item -> {
                    CardOperateRecordExportDto dto = new CardOperateRecordExportDto();
                    BeanUtils.copyProperties(item, dto);
                    // CID is set by hand because getCId and setCID name different bean properties,
                    // so copyProperties does not pair them.
                    dto.setCID(item.getCId());
                    dto.setName(NameUtil.getName(item.getCountry(), item.getLastName(), null, item.getFirstName()));
                    // Nulls are replaced with empty strings before the join, so a null area code
                    // and mobile 123 give " 123" rather than text containing null.
                    item.setAreaCode(Objects.isNull(item.getAreaCode()) ? "" : item.getAreaCode());
                    item.setMobile(Objects.isNull(item.getMobile()) ? "" : item.getMobile());
                    dto.setMobile(item.getAreaCode() + " " + item.getMobile());
                    // The operation type code is replaced with the text from
                    // CardOperateTypeEnum.matchCode.
                    dto.setOperateType(CardOperateTypeEnum.matchCode(item.getOperateType()));
                    dtos.add(dto);
                });
            }
            // The file name uses the CARD_OPERATE_RECORD prefix, and CardOperateRecordExportDto
            // defines the columns.
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("CARD_OPERATE_RECORD"), dtos, CardOperateRecordExportDto.class, response);
        }
    }

}
