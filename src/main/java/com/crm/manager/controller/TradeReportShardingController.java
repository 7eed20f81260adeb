/*
 * Serves trade history under /trade/sharding. One endpoint returns a report with rows and a sum
 * object from TradeShardingFeignService. The other rebuilds the same filter from query parameters
 * and writes the rows to the HTTP response as an export file. The export copies each
 * TradeHistoryDto into a TradeHistoryExportDto and hands the list to ExportUtil. It writes nothing
 * when the remote call's code is not 200.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.TradeHistoryExportDto;
import com.crm.manager.service.TradeShardingFeignService;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeHistoryDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeHistorySumDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.ib.trade.TradeHistoryListEntity;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/trade/sharding")
public class TradeReportShardingController {

    @Autowired
    private TradeShardingFeignService tradeShardingFeignService;

    /**
     * 获取交易流水列表
     * @throws Exception
     */
    @PostMapping("/history")
    public BaseReportResultDto<List<TradeHistoryDto>, TradeHistorySumDto> tradeHistory(@RequestBody TradeHistoryListEntity entity, InfoEntity infoEntity) throws Exception{
        // infoEntity is bound but not forwarded; the report entity goes to the remote service
        // alone.
        return tradeShardingFeignService.tradeHistory(entity);
    }

    /**
     * 导出交易流水列表
     * @throws Exception
     */
    @GetMapping("/history/export")
    public void tradeHistoryExport(@RequestParam(name = "login", required = false) Long login,
                                    @RequestParam(name = "ibNo", required = false) String ibNo,
                                    @RequestParam(name = "cId", required = false) Long cId,
                                    @RequestParam(name = "startDate", required = false) String startDate,
                                    @RequestParam(name = "endDate", required = false) String endDate,
                                    @RequestParam(name = "platform", required = false) String platform,
                                    @RequestParam(name = "groupType", required = false) Long groupType,
                                    @RequestParam(name = "agentId", required = false) Long agentId, InfoEntity infoEntity, HttpServletResponse response) throws Exception{
        // Dates must be eight digits (year, month, day) with no separators. A value that cannot be
        // parsed makes parse throw, and the export stops before the remote call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        
        TradeHistoryListEntity entity = new TradeHistoryListEntity();
        entity.setLogin(login);
        entity.setIbNo(ibNo);
        entity.setCId(cId);
        // A missing bound defaults to the current moment, including its time of day. With neither
        // bound given, start and end are both now.
        entity.setStartDate(startDate == null ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate(endDate == null ? new Date() : simpleDateFormat.parse(endDate));
        entity.setPlatform(platform);
        entity.setGroupType(groupType);
        entity.setAgentId(agentId);

        // The export uses its own remote method, whose result is a plain row list without the sum
        // object.
        BaseResultDto<List<TradeHistoryDto>> resultDto = tradeShardingFeignService.tradeHistoryExport(entity);

        // Only code 200 produces a file. Any other code ends the method with nothing written to
        // the response.
        if(resultDto.getCode() == 200){
            List<TradeHistoryExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                TradeHistoryExportDto dto = new TradeHistoryExportDto();
                // BeanUtils copies properties that share a name and a compatible type; export
                // fields without a match keep their defaults.
                BeanUtils.copyProperties(item, dto);
                dtos.add(dto);
            });

            // The file name comes from the HISTORY prefix, and TradeHistoryExportDto.class tells
            // ExportUtil how to lay out the rows.
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("HISTORY"), dtos, TradeHistoryExportDto.class, response);
        }
    }
}
