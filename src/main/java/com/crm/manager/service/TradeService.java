/*
 * Declares the page and export operations for the swaps report. Both take the shared
 * BaseIbReportListEntity filter plus an InfoEntity describing the request.
 */
package com.crm.manager.service;

import com.crm.manager.dto.export.TradeSwapsExportDto;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSwapsDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSwapsSumDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;

import java.util.List;

/**
 * Unlike the Feign export endpoints, tradeSwapsExport returns a plain list of the local
 * TradeSwapsExportDto rather than a BaseResultDto wrapper.
 */
public interface TradeService {

    /** 隔日利息 页面 **/
    BaseReportResultDto<List<TradeSwapsDto>,TradeSwapsSumDto> tradeSwaps(BaseIbReportListEntity entity, InfoEntity request) throws Exception;

    /** 隔日利息 导出 **/
    List<TradeSwapsExportDto> tradeSwapsExport(BaseIbReportListEntity entity, InfoEntity request) throws Exception;
}
