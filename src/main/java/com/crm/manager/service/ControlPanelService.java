package com.crm.manager.service;

import com.crm.rely.backend.core.dto.control.panel.statistics.FinanceBalancePendingStatisticsDto;
import com.crm.rely.backend.core.dto.control.panel.statistics.FinanceStatisticsDto;
import com.crm.rely.backend.core.dto.control.panel.statistics.LegalAffairsStatisticsDto;
import com.crm.rely.backend.core.dto.control.panel.statistics.ManagerStatisticsDto;
import com.crm.rely.backend.core.dto.control.panel.statistics.MarketStatisticsDto;
import com.crm.rely.backend.core.dto.control.panel.statistics.SaleStatisticsDto;
import com.crm.rely.backend.core.entity.control.panel.statistics.ControlPanelStatisticsEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * Control panel service interface
 */
public interface ControlPanelService {

    /**
     * Get finance department statistics data
     * @return list data
     * @throws ServiceException service runtime exception
     */
    List<FinanceStatisticsDto> financeStatistics() throws ServiceException;

    /**
     * Get finance department user statistics data
     * @param search search entity
     * @return finance statistics data
     * @throws ServiceException service runtime exception
     */
    FinanceStatisticsDto financeStatistics(ControlPanelStatisticsEntity search) throws ServiceException;

    /**
     * Get finance department fund pending statistical data
     * @return finance balance pending statistics data
     * @throws ServiceException service runtime exception
     */
    FinanceBalancePendingStatisticsDto financeBalancePendingStatistics() throws ServiceException;

    /**
     * Get manager department statistics data
     * @return manager statistics data
     * @throws ServiceException service runtime exception
     */
    ManagerStatisticsDto managerStatistics() throws ServiceException;

    /**
     * Statistical data of legal affairs department
     * @return legal affairs statistics data
     * @throws ServiceException service runtime exception
     */
    LegalAffairsStatisticsDto legalAffairsStatistics() throws ServiceException;

    /**
     * Market department statistical data
     * @return market statistics data
     * @throws ServiceException service runtime exception
     */
    MarketStatisticsDto marketStatistics() throws ServiceException;

    /**
     * Sales department statistical data
     * @return sales statistics data
     * @throws ServiceException service runtime exception
     */
    SaleStatisticsDto saleStatistics() throws ServiceException;
}
