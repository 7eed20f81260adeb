/*
 * Backs the control panel. One endpoint builds a news query tailored to the caller, and the others
 * return statistics from ControlPanelService. customDynamic builds a CustomNewsSearchEntity fixed
 * to the first page of five rows and to statuses 1 and 2. It sets the stamp only for sale callers,
 * picks the allowed news types from the caller's department, and hands the query to
 * CustomNewsService. Each statistics endpoint calls one no-argument service method and wraps its
 * value with BaseResultDto.success. The exception is financeDateBalance, which passes the request
 * body to an overload of financeStatistics. Nothing is shared between calls beyond the two
 * injected services.
 */
package com.crm.manager.controller;

import com.crm.manager.service.ControlPanelService;
import com.crm.manager.service.CustomNewsService;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.control.panel.statistics.FinanceBalancePendingStatisticsDto;
import com.crm.rely.backend.core.dto.control.panel.statistics.FinanceStatisticsDto;
import com.crm.rely.backend.core.dto.control.panel.statistics.LegalAffairsStatisticsDto;
import com.crm.rely.backend.core.dto.control.panel.statistics.ManagerStatisticsDto;
import com.crm.rely.backend.core.dto.control.panel.statistics.MarketStatisticsDto;
import com.crm.rely.backend.core.dto.control.panel.statistics.SaleStatisticsDto;
import com.crm.rely.backend.core.entity.base.PageEntity;
import com.crm.rely.backend.core.entity.control.panel.statistics.ControlPanelStatisticsEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.custom.news.CustomNewsSearchEntity;
import com.crm.rely.backend.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 控制面板
 */
@RestController
@RequestMapping("/control/panel")
public class ControlPanelController {

    /**
     * Source of every dashboard statistic returned by this controller.
     */
    @Autowired
    private ControlPanelService controlPanelService;
    /**
     * Used only by customDynamic, for the paged news query.
     */
    @Autowired
    private CustomNewsService customNewsService;

    /**
     * custom dynamic
     */
    @PostMapping(value = "/custom/dynamic")
    public BaseResultDto customDynamic(InfoEntity infoEntity) throws Exception {
        // Built fresh for each request instead of read from a body, so clients cannot change page,
        // status, stamp or types.
        CustomNewsSearchEntity newsSearchEntity = new CustomNewsSearchEntity();
        PageEntity page = new PageEntity();
        // Page 1 with 5 rows, so at most the first five matching news items come back.
        page.setCurrent(1);
        page.setRow(5);
        newsSearchEntity.setPage(page);
        // Sale callers get news filtered by the stamp from their own ibInfo; every other prefix
        // sends a null stamp.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            newsSearchEntity.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            newsSearchEntity.setStamp(null);
        }
        if (newsSearchEntity.getStartDate() != null) {
            newsSearchEntity.setStartDate(DateUtil.parseDate(newsSearchEntity.getStartDate()));
        }
        if (newsSearchEntity.getEndDate() != null) {
            Date endDate = DateUtil.operationDay(newsSearchEntity.getEndDate(), 1);
            newsSearchEntity.setEndDate(DateUtil.parseDate(endDate));
        }
        // news types visible depend on the department; null means no type filter
        int dId;
        // A missing department id becomes -1, which matches no case, so it falls through to
        // default.
        if (infoEntity.getIbInfo().getDepartmentId() == null) {
            dId = -1;
        } else {
            // intValue unboxes the id so the int switch below can use it.
            dId = infoEntity.getIbInfo().getDepartmentId().intValue();
        }
        List<Integer> types = new ArrayList<>(7);
        // Example: department 2 yields types [6, 3, 4]. Departments 1 and 4 share one list of six
        // types, and department 3 gets only type 7.
        switch (dId) {
            case 1:
            case 4:
                types.add(1);
                types.add(4);
                types.add(3);
                types.add(5);
                types.add(7);
                types.add(6);
                break;
            case 2:
                types.add(6);
                types.add(3);
                types.add(4);
                break;
            case 3:
                types.add(7);
                break;
            case 5:
                types = null;
                break;
            default:
                // With no matching department, system callers drop the type filter, and every
                // other caller gets the single type -1.
                if (PrefixEnum.PREFIX_SYSTEM.equals(infoEntity.getPrefix())) {
                    types = null;
                } else {
                    types.add(-1);
                }
        }
        newsSearchEntity.setTypes(types);
        // Only news with status 1 or 2 is requested, whatever the caller's prefix or department.
        List<Integer> status = new ArrayList<>(2);
        status.add(1);
        status.add(2);
        newsSearchEntity.setStatus(status);
        // The news service's reply is returned directly, with its own success or error state.
        return customNewsService.searchPageList(newsSearchEntity);
    }

    /**
     * finance statistics
     */
    @PostMapping(value = "/finance/statistics")
    public BaseResultDto financeStatistics(InfoEntity infoEntity) throws Exception {
        // No-argument overload returning a list, unlike the entity overload used by
        // financeDateBalance, which returns one dto; infoEntity is not passed on, so every caller
        // gets the same figures.
        List<FinanceStatisticsDto> financeStatisticsDtos = controlPanelService.financeStatistics();
        return BaseResultDto.success(financeStatisticsDtos);
    }

    /**
     * sale statistics
     */
    @PostMapping(value = "/sale/statistics")
    public BaseResultDto saleStatistics(InfoEntity infoEntity) throws Exception {
        SaleStatisticsDto saleStatisticsDto = controlPanelService.saleStatistics();
        return BaseResultDto.success(saleStatisticsDto);
    }

    /**
     * legal affairs statistics
     */
    @PostMapping(value = "/legal/affairs/statistics")
    public BaseResultDto legalAffairsStatistics(InfoEntity infoEntity) throws Exception {
        LegalAffairsStatisticsDto legalAffairsStatisticsDto = controlPanelService.legalAffairsStatistics();
        return BaseResultDto.success(legalAffairsStatisticsDto);
    }

    /**
     * market statistics
     */
    @PostMapping(value = "/market/statistics")
    public BaseResultDto marketStatistics(InfoEntity infoEntity) throws Exception {
        MarketStatisticsDto marketStatisticsDto = controlPanelService.marketStatistics();
        return BaseResultDto.success(marketStatisticsDto);
    }

    /**
     * manager statistics
     */
    @PostMapping(value = "/manager/statistics")
    public BaseResultDto managerStatistics(InfoEntity infoEntity) throws Exception {
        ManagerStatisticsDto statisticsDto = controlPanelService.managerStatistics();
        return BaseResultDto.success(statisticsDto);
    }

    /**
     * finance balance pending statistics
     */
    @PostMapping(value = "/finance/balance/pending")
    public BaseResultDto financeBalancePending(InfoEntity infoEntity) throws Exception {
        FinanceBalancePendingStatisticsDto statisticsDto = controlPanelService.financeBalancePendingStatistics();
        return BaseResultDto.success(statisticsDto);
    }

    /**
     * finance statistics for the requested dates
     */
    @PostMapping(value = "/finance/date/balance")
    public BaseResultDto financeDateBalance(@RequestBody ControlPanelStatisticsEntity entity, InfoEntity infoEntity) throws Exception {
        // Dates come from the request body; the single result is wrapped in success like the
        // no-argument endpoints.
        FinanceStatisticsDto financeStatisticsDto = controlPanelService.financeStatistics(entity);
        return BaseResultDto.success(financeStatisticsDto);
    }

}
