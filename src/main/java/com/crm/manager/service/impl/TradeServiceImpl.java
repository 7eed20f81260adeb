/*
 * Serves the swaps report for a trade query, either as one page with a summed amount or as a full
 * export list. tradeSwaps asks the mapper for a count and builds the pager from it. Only when rows
 * exist does it fetch the page, convert each view by property copy, and fetch a sum row whose
 * amount goes into the summary. tradeSwapsExport reuses the same page query after clearing the
 * page on the query entity. Both methods accept an InfoEntity that is not read here.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.TradeSwapsMapper;
import com.crm.manager.dto.export.TradeSwapsExportDto;
import com.crm.manager.service.TradeService;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSwapsDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSwapsSumDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.pojo.view.TradeSwapsView;
import com.crm.rely.backend.util.FormatPage;

import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 交易
 */
@Service
public class TradeServiceImpl implements TradeService {

    /**
     * 注入交易
     */
    @Autowired
    private TradeSwapsMapper tradeSwapsMapper;

    /**
     * 交易 swaps 查询
     *
     * @param entity     查询条件
     * @param infoEntity 基本信息
     * @return 流水
     * @throws Exception 异常
     */
    @Override
    public BaseReportResultDto<List<TradeSwapsDto>, TradeSwapsSumDto> tradeSwaps(BaseIbReportListEntity entity, InfoEntity infoEntity) throws Exception {
        // The count decides everything after it: null or zero returns early without running the
        // page or sum queries.
        Integer count = tradeSwapsMapper.countSearch(entity);
        PageDto pageDto = FormatPage.format(entity.getPage(), count);
        if (count == null || count == 0) {
            return new BaseReportResultDto<>(200, "search_success", pageDto);
        }
        // 获取数据
        List<TradeSwapsView> views = tradeSwapsMapper.pageSearch(entity);
        // 转化
        List<TradeSwapsDto> dtos = convertToDto(views);
        // 计算汇总
        TradeSwapsView sumView = tradeSwapsMapper.sumSearch(entity);
        // Only the amount from the sum view is carried into the summary DTO.
        TradeSwapsSumDto sumDto = TradeSwapsSumDto.getInstance();
        sumDto.setAmount(sumView.getAmount());
        return new BaseReportResultDto<>(dtos, sumDto, pageDto);
    }

    /**
     * 交易 swaps 导出
     *
     * @param entity     查询条件
     * @param infoEntity 基本信息
     * @return 流水
     * @throws Exception 异常
     */
    @Override
    public List<TradeSwapsExportDto> tradeSwapsExport(BaseIbReportListEntity entity, InfoEntity infoEntity) throws Exception {
        // The page is cleared on the caller's own entity, so the object passed in stays changed
        // after the call.
        entity.setPage(null);
        // 获取数据
        List<TradeSwapsView> views = tradeSwapsMapper.pageSearch(entity);
        // 转化
        List<TradeSwapsExportDto> dtos = convertToExportDto(views);
        return dtos;
    }

    /**
     * 转化
     *
     * @param views view
     * @return dto
     */
    private List<TradeSwapsDto> convertToDto(List<TradeSwapsView> views) throws Exception {
        // Null or empty input gives a new empty list rather than null.
        if (CollectionUtils.isEmpty(views)) {
            return Lists.newArrayList();
        }
        List<TradeSwapsDto> dtos = Lists.newArrayList();
        views.forEach(view -> {
            TradeSwapsDto dto = TradeSwapsDto.getInstance();
            BeanUtils.copyProperties(view, dto);
            dtos.add(dto);
        });
        return dtos;
    }

    /**
     * 转化
     *
     * @param views view
     * @return dto
     */
    private List<TradeSwapsExportDto> convertToExportDto(List<TradeSwapsView> views) throws Exception {
        // Works like convertToDto but fills the export DTO, whose fields are copied from the view
        // by matching property names.
        if (CollectionUtils.isEmpty(views)) {
            return Lists.newArrayList();
        }
        List<TradeSwapsExportDto> dtos = Lists.newArrayList();
        views.forEach(view -> {
            TradeSwapsExportDto dto = TradeSwapsExportDto.getInstance();
            BeanUtils.copyProperties(view, dto);
            dtos.add(dto);
        });
        return dtos;
    }
}
