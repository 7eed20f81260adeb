/*
 * Queries behind a control panel dashboard, each bound by MyBatis to the mapped statement named
 * like the method. The date-filtered methods take one statistics entity and return a single view,
 * a list of views or manager numbers. The three parameterless searches take no filter at all.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.control.panel.statistics.ControlPanelStatisticsEntity;
import com.crm.rely.backend.core.pojo.view.ControlPanelCustomNumberView;
import com.crm.rely.backend.core.pojo.view.ControlPanelFinanceBalancePendingNUmberView;
import com.crm.rely.backend.core.pojo.view.ControlPanelManagerApplyNumberView;
import com.crm.rely.backend.core.pojo.view.ControlPanelManagerNumberView;
import com.crm.rely.backend.core.pojo.view.ControlPanelStatisticsView;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface ControlPanelStatisticsMapper {

    /**
     * Returns one view, so its statement may yield at most one row; MyBatis throws
     * TooManyResultsException on more, and returns null on none.
     */
    public ControlPanelStatisticsView searchByDate(ControlPanelStatisticsEntity statisticsEntity);

    public List<ControlPanelStatisticsView> searchListByDate(ControlPanelStatisticsEntity statisticsEntity);

    public ControlPanelCustomNumberView searchCustomNumber();

    public ControlPanelManagerApplyNumberView searchManagerApplyNumber();

    public ControlPanelFinanceBalancePendingNUmberView searchFinanceBalancePendingNumber();

    public ControlPanelManagerNumberView searchManagerByData(ControlPanelStatisticsEntity statisticsEntity);
}
