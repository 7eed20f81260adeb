/*
 * Report queries for trade swaps that take one criteria object, so the count, the page of rows and
 * the totals can be built from the same filter.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.pojo.view.TradeSwapsView;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public interface TradeSwapsMapper {

    Integer countSearch(BaseIbReportListEntity baseIbReportListEntity);

    List<TradeSwapsView> pageSearch(BaseIbReportListEntity baseIbReportListEntity);

    /**
     * Returns one view holding totals, not a list of rows.
     */
    TradeSwapsView sumSearch(BaseIbReportListEntity baseIbReportListEntity);

}
