/*
 * Builds the control panel figures by running one mapper query per call and copying the same-named
 * properties of the returned view onto a new DTO. The seven-day window is rebuilt by lastWeek on
 * each call, so it always ends relative to the current date. Because copy returns the DTO it was
 * given even when the query yields no row, the single-DTO methods hand back an object with default
 * field values rather than null.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.ControlPanelStatisticsMapper;
import com.crm.manager.service.ControlPanelService;
import com.crm.rely.backend.core.dto.control.panel.statistics.FinanceBalancePendingStatisticsDto;
import com.crm.rely.backend.core.dto.control.panel.statistics.FinanceStatisticsDto;
import com.crm.rely.backend.core.dto.control.panel.statistics.LegalAffairsStatisticsDto;
import com.crm.rely.backend.core.dto.control.panel.statistics.ManagerStatisticsDto;
import com.crm.rely.backend.core.dto.control.panel.statistics.MarketStatisticsDto;
import com.crm.rely.backend.core.dto.control.panel.statistics.SaleStatisticsDto;
import com.crm.rely.backend.core.entity.control.panel.statistics.ControlPanelStatisticsEntity;
import com.crm.rely.backend.core.pojo.view.ControlPanelStatisticsView;
import com.crm.rely.backend.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The home screen's figures per department: the daily statistics rows, customer counts, pending approvals and
 * salary withdrawals, and the sales staff.
 */
@Service
public class ControlPanelServiceImpl implements ControlPanelService {
    @Autowired
    private ControlPanelStatisticsMapper mapper;

    /**
     * @return the daily rows of the last seven days
     */
    @Override
    public List<FinanceStatisticsDto> financeStatistics() {
        List<FinanceStatisticsDto> dtos = new ArrayList<>();
        // Each view of the window becomes its own DTO, in the order the mapper returns the rows.
        for (ControlPanelStatisticsView view : mapper.searchListByDate(lastWeek())) {
            dtos.add(copy(view, new FinanceStatisticsDto()));
        }
        return dtos;
    }

    @Override
    public FinanceStatisticsDto financeStatistics(ControlPanelStatisticsEntity search) {
        // The caller's search entity goes straight to the mapper; the other queries build their
        // own window or take no arguments.
        return copy(mapper.searchByDate(search), new FinanceStatisticsDto());
    }

    @Override
    public FinanceBalancePendingStatisticsDto financeBalancePendingStatistics() {
        return copy(mapper.searchFinanceBalancePendingNumber(), new FinanceBalancePendingStatisticsDto());
    }

    @Override
    public ManagerStatisticsDto managerStatistics() {
        // Uses the same seven-day window as the list of finance rows.
        return copy(mapper.searchManagerByData(lastWeek()), new ManagerStatisticsDto());
    }

    @Override
    public LegalAffairsStatisticsDto legalAffairsStatistics() {
        return copy(mapper.searchManagerApplyNumber(), new LegalAffairsStatisticsDto());
    }

    @Override
    public MarketStatisticsDto marketStatistics() {
        // Market and sale figures come from the same customer-count query; they differ only in
        // which same-named properties each DTO type can receive, since copyProperties skips the
        // rest.
        return copy(mapper.searchCustomNumber(), new MarketStatisticsDto());
    }

    @Override
    public SaleStatisticsDto saleStatistics() {
        return copy(mapper.searchCustomNumber(), new SaleStatisticsDto());
    }

    /**
     * The end date must be set first, because the start is derived from it. If addDate counts in
     * days, a call on the 10th gives an end of the 11th and a start of the 4th, so the window
     * spans the seven days from the 4th through the 10th.
     */
    private ControlPanelStatisticsEntity lastWeek() {
        ControlPanelStatisticsEntity entity = new ControlPanelStatisticsEntity();
        entity.setEndDate(DateUtil.addDate(DateUtil.getPureDate(new Date()), 1));
        entity.setStartDate(DateUtil.addDate(entity.getEndDate(), -7));
        return entity;
    }

    /**
     * A null view leaves the DTO untouched. Otherwise every readable property of the view is
     * written to the writable property of the same name on the DTO. The DTO passed in is the
     * object returned, so callers can construct it inline.
     */
    private <T> T copy(Object view, T dto) {
        if (view != null) {
            BeanUtils.copyProperties(view, dto);
        }
        return dto;
    }
}
