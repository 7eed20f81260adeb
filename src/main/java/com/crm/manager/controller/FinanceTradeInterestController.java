/*
 * Exposes endpoints under /finance/trade/interest that forward add, list and single searches to
 * FinanceTradeInterestFeignService. The history export endpoint takes optional query parameters
 * and fills the same FinanceTradeInterestSearchListEntity that the list search uses. It then asks
 * the service's export for matching records. When the result code is 200, it maps each record to a
 * FinanceTradeInterestExportDto and streams them as an xlsx to the response.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.FinanceTradeInterestExportDto;
import com.crm.manager.service.finance.FinanceTradeInterestFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.trade.interest.FinanceTradeInterestDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.trade.interest.FinanceTradeInterestAddEntity;
import com.crm.rely.backend.core.entity.finance.trade.interest.FinanceTradeInterestSearchListEntity;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.StringUtil;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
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
@RequestMapping("/finance/trade/interest")
public class FinanceTradeInterestController {

    @Autowired
    private FinanceTradeInterestFeignService feignService;

    @PostMapping("/add")
    public BaseResultDto managerAdd(@RequestBody @Validated FinanceTradeInterestAddEntity entity) throws Exception {
        return feignService.add(entity);
    }

    @PostMapping("/searcher/list")
    public BaseResultDto searcherList(@RequestBody @Validated FinanceTradeInterestSearchListEntity entity) throws Exception {
        ResultWithPagerDto<FinanceTradeInterestDto> resultWithPagerDto = feignService.searcherList(entity);
        return resultWithPagerDto;
    }

    @GetMapping("/history/export")
    public void tradeHistoryExport(@RequestParam(name = "login", required = false) Long login,
                                   @RequestParam(name = "cId", required = false) Long cId,
                                   @RequestParam(name = "startDate", required = false) String startDate,
                                   @RequestParam(name = "endDate", required = false) String endDate,
                                   @RequestParam(name = "platform", required = false) String platform,
                                   @RequestParam(name = "status", required = false) Integer status,
                                   HttpServletResponse response) throws Exception {
        // Expects dates as eight digits (year, month, day) with no separators. A formatter is
        // created per request because SimpleDateFormat keeps mutable state and must not be shared
        // across threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        FinanceTradeInterestSearchListEntity entity = new FinanceTradeInterestSearchListEntity();
        entity.setLogin(login);
        entity.setCId(cId);
        entity.setStatus(status);
        // An absent parameter leaves the filter null. An empty or differently formatted string is
        // still parsed and throws ParseException before the service is called.
        entity.setStartDate(startDate == null ? null : simpleDateFormat.parse(startDate));
        entity.setEndDate(endDate == null ? null : simpleDateFormat.parse(endDate));
        entity.setPlatform(platform);

        BaseResultDto<List<FinanceTradeInterestDto>> resultDto = feignService.export(entity);
        // For any other code, nothing is written to the response and the method simply returns.
        if (resultDto.getCode() == 200) {
            List<FinanceTradeInterestExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                FinanceTradeInterestExportDto dto = new FinanceTradeInterestExportDto();
                // copyProperties pairs properties by name. The getters getCId and getPIbNo map to
                // properties "CId" and "PIbNo", which do not match the export setters setCID and
                // setPIBNO, so those two are set by hand. CID also becomes text; a null cId turns
                // into the string "null".
                BeanUtils.copyProperties(item, dto);

                dto.setCID(String.valueOf(item.getCId()));
                dto.setPIBNO(item.getPIbNo());
                dtos.add(dto);
            });

            ExportUtil.transferToResponse(StringUtil.getXlsxFileName("TRADE_INTEREST"),
                    dtos, FinanceTradeInterestExportDto.class, response);
        }
    }

    @PostMapping("/searcher/single")
    public BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        BaseResultDto<FinanceTradeInterestDto> resultDto = feignService.searcherSingle(entity);
        return resultDto;
    }
}
