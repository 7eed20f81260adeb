/*
 * Serves the Taiwan cooperation daily report through TwCooperateDailyMapper: a paged list with a
 * totals row, one record by id, an update that recomputes derived money columns, and an unpaged
 * export. Mapper rows arrive as TwCooperateDailyView and two converters copy them into list or
 * export DTOs, rendering the summary date as one day (type 1) or a start~end range (type 2). Every
 * public method logs any exception and rethrows it as a ServiceException that keeps only the
 * message.
 */
package com.crm.manager.service.cooperate;

import com.crm.manager.dao.mapper.TwCooperateDailyMapper;
import com.crm.manager.dto.export.TwCooperateExportDto;
import com.crm.manager.service.TwCooperateDailyService;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.cooperate.tw.TwCooperateDto;
import com.crm.rely.backend.core.dto.cooperate.tw.TwCooperateSumDto;
import com.crm.rely.backend.core.entity.cooperate.tw.TwCooperateListEntity;
import com.crm.rely.backend.core.entity.cooperate.tw.TwCooperateUpdateEntity;
import com.crm.rely.backend.core.pojo.table.TwCooperateDailyTable;
import com.crm.rely.backend.core.pojo.view.TwCooperateDailyView;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FloatFormat;
import com.crm.rely.backend.util.FormatPage;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 台湾合作日报表
 */
@Service
public class TwCooperateDailyServiceImpl implements TwCooperateDailyService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Every count, list, sum, load-by-id and update in this service goes through this mapper.
     */
    @Autowired
    private TwCooperateDailyMapper twCooperateDailyMapper;

    /**
     * 台湾合作日报列表
     *
     * @param entity params
     * @return List<TwCooperateDto>
     * @throws ServiceException SE
     */
    @Override
    public BaseReportResultDto<List<TwCooperateDto>, TwCooperateSumDto> twSearchList(TwCooperateListEntity entity) throws ServiceException {
        try {
            Integer count = this.twCooperateDailyMapper.countSearch(entity);
            if (count == null || count == 0) {
                // A null or zero count skips the list and sum queries and returns a result built
                // only from status 200 and an empty message, with no rows, totals or paging.
                return new BaseReportResultDto<>(200, "");
            }
            // Paging info is derived from the requested page and the total count, and is returned
            // alongside the rows.
            PageDto pageDto = FormatPage.format(entity.getPage(), count);
            // A null list from the mapper is treated as empty.
            List<TwCooperateDto> dtos = Optional.ofNullable(this.twCooperateDailyMapper.listSearch(entity))
                    .orElse(Lists.newArrayList()).stream()
                    .map(this::convertViewToDto)
                    .collect(Collectors.toList());
            // The totals use the same filter as the list; copyProperties throws on a null source,
            // and the catch below turns that into a ServiceException.
            TwCooperateDailyView sumView = this.twCooperateDailyMapper.sumSearch(entity);
            TwCooperateSumDto sumDto = new TwCooperateSumDto();
            BeanUtils.copyProperties(sumView, sumDto);
            return new BaseReportResultDto<>(dtos, sumDto, pageDto);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // Only the message is carried into the new ServiceException, so the stack trace
            // survives only in the log.
            throw new ServiceException(e.getMessage());
        }
    }

    /**
     * 台湾合作日报
     *
     * @param id id
     * @throws ServiceException SE
     */
    @Override
    public TwCooperateDto twSearchSingle(Long id) throws ServiceException {
        try {
            TwCooperateDailyView view = this.twCooperateDailyMapper.getViewById(id);
            if (view == null) {
                return null;
            }
            return this.convertViewToDto(view);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new ServiceException(e.getMessage());
        }
    }

    /**
     * 更新台湾合作日报
     *
     * @param entity entity
     * @throws ServiceException se
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateById(TwCooperateUpdateEntity entity) throws ServiceException {
        try {
            // Loading the stored row first means properties the update entity does not declare
            // keep their stored values.
            TwCooperateDailyTable table = this.twCooperateDailyMapper.getOne(entity.getId());
            if (table == null) {
                throw new ServiceException("info_not_found");
            }
            // Copies every same-named readable property of the update entity onto the row, nulls
            // included.
            BeanUtils.copyProperties(entity, table);
            // Must run after the copy so the derived columns use the new inputs, and before the
            // update so they are saved. Example: totalProfit 100 and negativeProfit 20 give
            // settlementPl -80; rebate 5, commission 3 and null hidden give sumRebate 8; fees of 1
            // and 1 with the rest null give dba 10; assBase is -90; assRatio 0.5 gives finalProfit
            // -45.
            this.calculateValue(table);
            this.twCooperateDailyMapper.updateById(table);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new ServiceException(e.getMessage());
        }
    }

    /**
     * 导出
     *
     * @param entity params
     * @return List<TwCooperateExportDto>
     * @throws ServiceException SE
     */
    @Override
    public List<TwCooperateExportDto> getExportDto(TwCooperateListEntity entity) throws ServiceException {
        try {
            // Clears paging on the caller's entity so listSearch gets no page value, and the
            // entity stays changed after the call.
            entity.setPage(null);
            return Optional.ofNullable(this.twCooperateDailyMapper.listSearch(entity))
                    .orElse(Lists.newArrayList()).stream()
                    .map(this::convertViewToExportDto)
                    .collect(Collectors.toList());
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new ServiceException(e.getMessage());
        }
    }

    /**
     * 计算小记金额
     *
     * @param table table
     */
    private void calculateValue(TwCooperateDailyTable table) {
        // 结算PL(USD)=-(客户盈亏(USD)-负盈利(USD))
        table.setSettlementPl((this.nz(table.getTotalProfit()) - this.nz(table.getNegativeProfit())) * -1);
        // 总返佣
        table.setSumRebate(this.nz(table.getRebate()) + this.nz(table.getCommission()) + this.nz(table.getHidden()));
        // Data By Admin (USD)
        table.setDba(this.nz(table.getWithdrawalFee()) + this.nz(table.getDepositFee()) + this.nz(table.getPtc())
                + this.nz(table.getDepositComment()) + this.nz(table.getSumRebate()));
        // AD分盈利计算基数(USD)
        table.setAssBase(table.getSettlementPl() - table.getDba());
        // (AD分盈利计算基数（USD）*AD分盈比例)
        table.setFinalProfit(this.nz(table.getAssRatio()) * table.getAssBase());
    }

    /**
     * 台湾合作日报 view to Dto
     *
     * @param view view
     * @return TwCooperateDto
     */
    private TwCooperateDto convertViewToDto(TwCooperateDailyView view) {
        try {
            TwCooperateDto dto = new TwCooperateDto();
            BeanUtils.copyProperties(view, dto);
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe and
            // must not be shared.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Type 1 shows one date and type 2 joins the start and end dates with ~. Any other
            // type keeps summaryDate as the copy left it.
            if (dto.getSummaryType() == 1) {
                dto.setSummaryDate(sdf.format(view.getSummaryDate()));
            } else if (dto.getSummaryType() == 2) {
                dto.setSummaryDate(sdf.format(view.getStartDate()) + "~" + sdf.format(view.getEndDate()));
            }
            return dto;
        } catch (BeansException e) {
            logger.error(e.getMessage(), e);
            // Only a BeansException from the copy becomes null here; other exceptions reach the
            // caller's catch.
            return null;
        }
    }

    /**
     * 台湾合作日报 view to exportDto
     *
     * @param view view
     * @return exportDto
     */
    private TwCooperateExportDto convertViewToExportDto(TwCooperateDailyView view) {
        try {
            TwCooperateExportDto dto = new TwCooperateExportDto();
            BeanUtils.copyProperties(view, dto);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The stored ratio is a fraction scaled to a percentage, so 0.25 is passed as 25, and
            // a null ratio becomes 0.
            dto.setAssRatio(FloatFormat.formatToPercent(this.nz(view.getAssRatio()) * 100));
            // The type is read from the view because the export DTO's summaryType holds the text
            // label set below.
            if (view.getSummaryType() == 1) {
                dto.setSummaryDate(sdf.format(view.getSummaryDate()));
                dto.setSummaryType("日");
            } else if (view.getSummaryType() == 2) {
                dto.setSummaryDate(sdf.format(view.getStartDate()) + "~" + sdf.format(view.getEndDate()));
                dto.setSummaryType("周");
            }
            return dto;
        } catch (BeansException e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Makes a missing figure count as zero in the sums and products.
     */
    private float nz(Float value) {
        return Optional.ofNullable(value).orElse(0F);
    }
}
