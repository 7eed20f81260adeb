/*
 * Declares reads and one update for daily cooperation report rows: a filtered list with totals, a
 * single row by id, an update, and an export view.
 */
package com.crm.manager.service;

import com.crm.manager.dto.export.TwCooperateExportDto;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.cooperate.tw.TwCooperateDto;
import com.crm.rely.backend.core.dto.cooperate.tw.TwCooperateSumDto;
import com.crm.rely.backend.core.entity.cooperate.tw.TwCooperateListEntity;
import com.crm.rely.backend.core.entity.cooperate.tw.TwCooperateUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface TwCooperateDailyService {
    /**
     * Pairs the row list with a TwCooperateSumDto totals object, both computed for one
     * TwCooperateListEntity.
     */
    BaseReportResultDto<List<TwCooperateDto>, TwCooperateSumDto> twSearchList(TwCooperateListEntity entity) throws ServiceException;

    TwCooperateDto twSearchSingle(Long id) throws ServiceException;

    void updateById(TwCooperateUpdateEntity twCooperateUpdateEntity) throws ServiceException;

    /**
     * Takes the same filter as twSearchList but yields TwCooperateExportDto rows, with no sum.
     */
    List<TwCooperateExportDto> getExportDto(TwCooperateListEntity entity) throws ServiceException;
}
