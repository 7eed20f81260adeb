/*
 * Backs the wallet history screens. Paged and single searches are forwarded to
 * CustomWalletHistoryFeignService unchanged. The export endpoint rebuilds a search from query
 * parameters, asks the service for all matching rows and writes them as a spreadsheet. The export
 * sets export to 1 on its request and only writes output when the service answers with code 200.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CustomWalletHistoryExportDto;
import com.crm.manager.service.CustomWalletHistoryFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.wallet.CustomWalletHistoryDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.wallet.history.CustomWalletHistorySearchEntity;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.StringUtil;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/wallet/history")
public class CustomWalletHistoryController {

    @Autowired
    private CustomWalletHistoryFeignService service;

    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomWalletHistoryDto> managerSearcherList(@RequestBody @Validated CustomWalletHistorySearchEntity entity) throws Exception {
        ResultWithPagerDto<CustomWalletHistoryDto> resultWithPagerDto = service.managerSearcherList(entity);
        return resultWithPagerDto;
    }

    @PostMapping("/search/single")
    public BaseResultDto managerSearcherSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        BaseResultDto baseResultDto = service.managerSearcherSingle(entity);
        return baseResultDto;
    }

    @RequestMapping("/export")
    public void export(@RequestParam(name = "cId", required = false) Long cId,
                       @RequestParam(name = "email", required = false) String email,
                       @RequestParam(name = "startDate", required = false) String startDate,
                       @RequestParam(name = "endDate", required = false) String endDate,
                       HttpServletResponse response) throws Exception {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        CustomWalletHistorySearchEntity entity = new CustomWalletHistorySearchEntity();
        entity.setCId(cId);
        entity.setEmail(email);
        // Unlike the follow-up export, a null or empty date string leaves the bound null instead
        // of using the current time. A string that cannot be parsed as yyyyMMdd makes parse throw
        // a ParseException.
        entity.setStartDate(Strings.isNullOrEmpty(startDate) ? null : simpleDateFormat.parse(startDate));
        entity.setEndDate(Strings.isNullOrEmpty(endDate) ? null : simpleDateFormat.parse(endDate));
        entity.setExport(1);
        BaseResultDto<List<CustomWalletHistoryDto>> resultDto = service.export(entity);
        // A null result or any code other than 200 ends the call with nothing written. With code
        // 200 the data list is iterated directly, so it must be non-null.
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CustomWalletHistoryExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                CustomWalletHistoryExportDto dto = new CustomWalletHistoryExportDto();
                // CId and PIbNo are copied by hand after copyProperties because the export DTO
                // names them CID and PIBNO, which bean copying does not pair with the source
                // getters.
                BeanUtils.copyProperties(item, dto);
                dto.setCID(item.getCId());
                dto.setPIBNO(item.getPIbNo());
                dtos.add(dto);
            });
            // The file name comes from StringUtil.getXlsxFileName with the CUSTOM_WALLET prefix,
            // and rows are written using the export DTO's class.
            ExportUtil.transferToResponse(StringUtil.getXlsxFileName("CUSTOM_WALLET", true), dtos, CustomWalletHistoryExportDto.class, response);
        }
    }
}
