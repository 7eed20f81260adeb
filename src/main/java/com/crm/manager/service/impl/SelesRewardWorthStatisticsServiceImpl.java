/*
 * Builds one statistics row per salesperson for the previous day from five mapper queries
 * (deposits, withdrawals, agent withdrawals, new customers and real customers) and saves all the
 * rows in one transaction. It also serves a paged report and an unpaged export of those figures.
 * The task walks the deposit list first, then calls the getList overloads in order, each taking
 * the entries still left in one map. Every entry it uses is removed from the later maps, so a
 * salesId found in several lists is folded into one row instead of repeated. Net deposit is
 * computed only for rows driven by the deposit list or the withdrawal map.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SalesRewardWorthStatisticsMapper;
import com.crm.manager.dao.repository.SalesRewardWorthStatisticsRepository;
import com.crm.manager.dto.export.TradeSalesRewardExportDto;
import com.crm.manager.service.SelesRewardWorthStatisticsService;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSalesRewardDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSalesRewardSumDto;
import com.crm.rely.backend.core.dto.sales.SalesRewardDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.pojo.table.SalesRewardWorthStatisticsTable;
import com.crm.rely.backend.core.pojo.view.TradeSalesRewardView;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.FormatPage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SelesRewardWorthStatisticsServiceImpl implements SelesRewardWorthStatisticsService {

    @Autowired
    private SalesRewardWorthStatisticsMapper worthStatisticsMapper;

    @Autowired
    private SalesRewardWorthStatisticsRepository salesRewardWorthStatisticsRepository;


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void salesDepositStatisticsTask() throws Exception {
        // All five queries take this same cutoff, set one day before now.
        Date startDate = DateUtil.addDate(new Date(), -1);

        //销售下级存款
        List<SalesRewardDto> salesDeponsitList = worthStatisticsMapper.getSalesDepositSum(startDate);
        //销售下级取款
        List<SalesRewardDto> salesWithdrawList = worthStatisticsMapper.getSalesWithdrawSum(startDate);
        // Collectors.toMap throws IllegalStateException if a query returns the same salesId twice,
        // which aborts the task and rolls back the transaction.
        Map<Long, SalesRewardDto> withdrawMap = salesWithdrawList.stream().collect(Collectors.toMap(SalesRewardDto::getSalesId,
                SalesRewardDto -> SalesRewardDto));

        //销售下级代理取款总额
        List<SalesRewardDto> salesAgentWithdrawList = worthStatisticsMapper.getSalesAgentWithdrawSum(startDate);
        Map<Long, SalesRewardDto> agentWithdrawMap = salesAgentWithdrawList.stream().collect(Collectors.toMap(SalesRewardDto::getSalesId,
                SalesRewardDto -> SalesRewardDto));

        //销售下级新增客户
        List<SalesRewardDto> addCustomList = worthStatisticsMapper.getSalesAddCustomSum(startDate);
        Map<Long, SalesRewardDto> addCustomMap = addCustomList.stream().collect(Collectors.toMap(SalesRewardDto::getSalesId,
                SalesRewardDto -> SalesRewardDto));

        //销售下级真实客户
        List<SalesRewardDto> realCustomList = worthStatisticsMapper.getSalesRealCustomSum(startDate);
        Map<Long, SalesRewardDto> realCustomMap = realCustomList.stream().collect(Collectors.toMap(SalesRewardDto::getSalesId,
                SalesRewardDto -> SalesRewardDto));

        List<SalesRewardWorthStatisticsTable> tableList = new ArrayList<>();
        for (SalesRewardDto salesDeponsitDto : salesDeponsitList) {
            SalesRewardWorthStatisticsTable table = new SalesRewardWorthStatisticsTable();
            table.setSalesId(salesDeponsitDto.getSalesId());
            table.setDepositAmount(salesDeponsitDto.getDepositAmount());

            // Each matched entry is removed so that the leftover-map passes below create rows only
            // for salespeople who had no deposits.
            if (withdrawMap.containsKey(salesDeponsitDto.getSalesId())) {
                table.setWithdrawAmount(withdrawMap.get(salesDeponsitDto.getSalesId()).getWithdrawAmount());
                withdrawMap.remove(salesDeponsitDto.getSalesId());
            } else {
                // A missing withdrawal is stored as zero, so the subtraction below always has a
                // value. For example, deposit 100.5 with no withdrawal gives worth 100.5.
                table.setWithdrawAmount(0F);
            }

            // The agent-withdrawal amount is stored beside the other figures but is not subtracted
            // in the worth calculation.
            if (agentWithdrawMap.containsKey(salesDeponsitDto.getSalesId())) {
                table.setAgentWithdrawAmount(agentWithdrawMap.get(salesDeponsitDto.getSalesId()).getWithdrawAmount());
                agentWithdrawMap.remove(salesDeponsitDto.getSalesId());
            }

            if (addCustomMap.containsKey(salesDeponsitDto.getSalesId())) {
                table.setAddCustomNum(addCustomMap.get(salesDeponsitDto.getSalesId()).getCustomNum());
                addCustomMap.remove(salesDeponsitDto.getSalesId());
            }

            if (realCustomMap.containsKey(salesDeponsitDto.getSalesId())) {
                table.setRealCustomNum(realCustomMap.get(salesDeponsitDto.getSalesId()).getCustomNum());
                realCustomMap.remove(salesDeponsitDto.getSalesId());
            }

            // BigDecimal does the subtraction before converting back to float. For example,
            // deposit 100.5 and withdrawal 30.25 give 70.25.
            table.setWorthDepositAmount(new BigDecimal(table.getDepositAmount()).subtract(new BigDecimal(table.getWithdrawAmount())).floatValue());
            // Recomputed from the clock for each row rather than reusing startDate.
            table.setStatisticsDate(DateUtil.addDate(new Date(), -1));
            tableList.add(table);

        }

        // The order of these passes matters: each pass consumes matching keys from the maps
        // handled after it, so later passes only see salespeople absent from every earlier list.
        if (withdrawMap.size() > 0) {
            //取款遍历
            getList(withdrawMap, agentWithdrawMap, addCustomMap, realCustomMap, tableList);
        }
        if (agentWithdrawMap.size() > 0) {
            //代理取款遍历
            getList(agentWithdrawMap, addCustomMap, realCustomMap, tableList);
        }

        if (addCustomMap.size() > 0) {
            //新增客户遍历
            getList(addCustomMap, realCustomMap, tableList);
        }

        if (realCustomMap.size() > 0) {
            //真实客户遍历
            getList(realCustomMap, tableList);
        }

        salesRewardWorthStatisticsRepository.saveAll(tableList);
    }

    /**
     * Covers salespeople who withdrew but made no deposit: the deposit is set to 0 and the worth
     * becomes the negative of the withdrawal. For example, withdrawal 40 gives -40.
     */
    private void getList(Map<Long, SalesRewardDto> withdrawMap, Map<Long, SalesRewardDto> agentWithdrawMap, Map<Long, SalesRewardDto> addCustomMap,
                         Map<Long, SalesRewardDto> realCustomMap, List<SalesRewardWorthStatisticsTable> tableList) {
        for (Long salesId : withdrawMap.keySet()) {
            SalesRewardDto reward = withdrawMap.get(salesId);
            SalesRewardWorthStatisticsTable table = new SalesRewardWorthStatisticsTable();
            table.setSalesId(reward.getSalesId());
            table.setDepositAmount(0F);
            table.setWithdrawAmount(reward.getWithdrawAmount());

            // Removing from the other maps while looping over withdrawMap's own key set is allowed
            // because they are different maps.
            if (agentWithdrawMap.containsKey(salesId)) {
                table.setAgentWithdrawAmount(agentWithdrawMap.get(salesId).getWithdrawAmount());
                agentWithdrawMap.remove(salesId);
            }

            if (addCustomMap.containsKey(salesId)) {
                table.setAddCustomNum(addCustomMap.get(salesId).getCustomNum());
                addCustomMap.remove(salesId);
            }

            if (realCustomMap.containsKey(salesId)) {
                table.setRealCustomNum(realCustomMap.get(salesId).getCustomNum());
                realCustomMap.remove(salesId);
            }

            table.setWorthDepositAmount(new BigDecimal(table.getDepositAmount()).subtract(new BigDecimal(table.getWithdrawAmount())).floatValue());
            table.setStatisticsDate(DateUtil.addDate(new Date(), -1));
            tableList.add(table);
        }
    }

    /**
     * Covers salespeople whose first appearance is an agent withdrawal. Deposit, withdrawal and
     * worth are left unset on these rows.
     */
    private void getList(Map<Long, SalesRewardDto> agentWithdrawMap, Map<Long, SalesRewardDto> addCustomMap,
                         Map<Long, SalesRewardDto> realCustomMap, List<SalesRewardWorthStatisticsTable> tableList) {
        for (Long salesId : agentWithdrawMap.keySet()) {
            SalesRewardDto reward = agentWithdrawMap.get(salesId);
            SalesRewardWorthStatisticsTable table = new SalesRewardWorthStatisticsTable();
            table.setSalesId(reward.getSalesId());
            table.setAgentWithdrawAmount(reward.getWithdrawAmount());


            if (addCustomMap.containsKey(salesId)) {
                table.setAddCustomNum(addCustomMap.get(salesId).getCustomNum());
                addCustomMap.remove(salesId);
            }

            if (realCustomMap.containsKey(salesId)) {
                table.setRealCustomNum(realCustomMap.get(salesId).getCustomNum());
                realCustomMap.remove(salesId);
            }
            table.setStatisticsDate(DateUtil.addDate(new Date(), -1));
            tableList.add(table);
        }
    }

    /**
     * Covers salespeople seen only in the new-customer and possibly real-customer lists, so only
     * customer counts are set.
     */
    private void getList(Map<Long, SalesRewardDto> addCustomMap, Map<Long, SalesRewardDto> realCustomMap, List<SalesRewardWorthStatisticsTable> tableList) {
        for (Long salesId : addCustomMap.keySet()) {
            SalesRewardDto reward = addCustomMap.get(salesId);
            SalesRewardWorthStatisticsTable table = new SalesRewardWorthStatisticsTable();
            table.setSalesId(reward.getSalesId());
            table.setAddCustomNum(reward.getCustomNum());

            if (realCustomMap.containsKey(salesId)) {
                table.setRealCustomNum(realCustomMap.get(salesId).getCustomNum());
                realCustomMap.remove(salesId);
            }
            table.setStatisticsDate(DateUtil.addDate(new Date(), -1));
            tableList.add(table);
        }
    }

    /**
     * Last pass, for salespeople who appear only in the real-customer list.
     */
    private void getList(Map<Long, SalesRewardDto> realCustomMap, List<SalesRewardWorthStatisticsTable> tableList) {
        for (Long salesId : realCustomMap.keySet()) {
            SalesRewardDto reward = realCustomMap.get(salesId);
            SalesRewardWorthStatisticsTable table = new SalesRewardWorthStatisticsTable();
            table.setSalesId(reward.getSalesId());
            table.setRealCustomNum(reward.getCustomNum());
            table.setStatisticsDate(DateUtil.addDate(new Date(), -1));
            tableList.add(table);
        }
    }


    @Override
    public BaseReportResultDto<List<TradeSalesRewardDto>, TradeSalesRewardSumDto> tradeSalesReward(BaseIbReportListEntity entity, InfoEntity infoEntity) throws Exception {
        // The count also drives the pager, and a null or zero count returns a success result with
        // the pager but no rows and no totals.
        Integer count = worthStatisticsMapper.countSearch(entity);
        PageDto pageDto = FormatPage.format(entity.getPage(), count);
        if (count == null || count == 0) {
            return new BaseReportResultDto<>(200, "search_success", pageDto);
        }
        List<TradeSalesRewardView> views = worthStatisticsMapper.pageSearch(entity);
        List<TradeSalesRewardDto> dtos = convertToDto(views);
        // Totals come from a separate query over the same filter, so they cover all matching rows
        // and not just the current page.
        TradeSalesRewardView sumView = worthStatisticsMapper.sumSearch(entity);
        TradeSalesRewardSumDto sumDto = TradeSalesRewardSumDto.getInstance();
        BeanUtils.copyProperties(sumView, sumDto);
        return new BaseReportResultDto<>(dtos, sumDto, pageDto);
    }

    @Override
    public List<TradeSalesRewardExportDto> tradeSalesRewardExport(BaseIbReportListEntity entity, InfoEntity infoEntity) throws Exception {
        // The export reuses the report's pageSearch query with the page cleared on the caller's
        // entity, which the caller will also see afterward.
        entity.setPage(null);
        List<TradeSalesRewardView> views = worthStatisticsMapper.pageSearch(entity);
        List<TradeSalesRewardExportDto> dtos = convertToExportDto(views);
        return dtos;
    }


    private List<TradeSalesRewardDto> convertToDto(List<TradeSalesRewardView> views) throws Exception {
        // Null and empty input both give a new empty list.
        if (CollectionUtils.isEmpty(views)) {
            return Lists.newArrayList();
        }
        List<TradeSalesRewardDto> dtos = Lists.newArrayList();
        views.forEach(view -> {
            TradeSalesRewardDto dto = TradeSalesRewardDto.getInstance();
            BeanUtils.copyProperties(view, dto);
            dtos.add(dto);
        });
        return dtos;
    }

    private List<TradeSalesRewardExportDto> convertToExportDto(List<TradeSalesRewardView> views) throws Exception {
        if (CollectionUtils.isEmpty(views)) {
            return Lists.newArrayList();
        }
        List<TradeSalesRewardExportDto> dtos = Lists.newArrayList();
        views.forEach(view -> {
            TradeSalesRewardExportDto dto = new TradeSalesRewardExportDto();
            BeanUtils.copyProperties(view, dto);
            // The getter is getCId but the setter is setCID, so the two property names differ and
            // BeanUtils.copyProperties does not pair them. The ID is therefore copied by hand.
            dto.setCID(view.getCId());
            dtos.add(dto);
        });
        return dtos;
    }
}
