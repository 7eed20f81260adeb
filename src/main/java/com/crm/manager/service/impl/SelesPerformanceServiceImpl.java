/*
 * Computes per-day sales-performance rows for each sales leader, serves them as paged reports and
 * lists, and turns them into Excel files mailed to leaders and to a configured manager address.
 * Computation starts from two JMS listeners or a direct call to salesPerformanceTask. Each run
 * deletes the day's rows, runs one executor task per leader that queries deposit, withdrawal and
 * customer sums, merges them by salesId in getSalesPerformance, and saves all collected rows at
 * the end. The reporting methods read through SalesPerformanceMapper and build rows in the convert
 * methods, which put the attachId row first and sort the rest by IB number. Several methods reuse
 * one SalesPerformanceListEntity across a loop and set salesNo, stamp and leaderId on it before
 * mapper calls, so the order of those setters decides what each query sees.
 */
package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSON;
import com.crm.manager.dao.mapper.SalesLeaderMapper;
import com.crm.manager.dao.mapper.SalesPerformanceMapper;
import com.crm.manager.dao.repository.SalesLeaderRepository;
import com.crm.manager.dao.repository.SalesPerformanceRepository;
import com.crm.manager.dao.repository.UserInfoRepository;
import com.crm.manager.dto.export.TradeSalesPerformanceExportDto;
import com.crm.manager.dto.export.TradeSalesPerformanceExportEnDto;
import com.crm.manager.service.SelesPerformanceService;
import com.crm.manager.service.SysConfigService;
import com.crm.rely.backend.core.constant.EmailSendEnum;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSalesPerformanceDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSalesPerformanceSumDto;
import com.crm.rely.backend.core.dto.sales.SalesPerformanceDto;
import com.crm.rely.backend.core.entity.sales.SalesPerformanceListEntity;
import com.crm.rely.backend.core.entity.system.email.SysEmailSendEntity;
import com.crm.rely.backend.core.pojo.table.SalesLeaderTable;
import com.crm.rely.backend.core.pojo.table.SalesPerformanceTable;
import com.crm.rely.backend.core.pojo.table.SysConfigTable;
import com.crm.rely.backend.model.pojo.table.UserInfoTable;
import com.crm.rely.backend.core.pojo.view.SalesLeaderListview;
import com.crm.rely.backend.core.pojo.view.TradeSalesPerformanceView;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.service.EmailService;
import com.crm.rely.backend.service.MqSendService;
import com.crm.rely.backend.util.CountryUtil;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FormatPage;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SelesPerformanceServiceImpl implements SelesPerformanceService {

    private static final Logger log = Logger.getLogger(SelesPerformanceServiceImpl.class);
    @Autowired
    private SalesPerformanceMapper salesPerformanceMapper;
    @Autowired
    private SalesPerformanceRepository salesPerformanceRepository;
    @Autowired
    private SalesLeaderRepository salesLeaderRepository;
    @Autowired
    private UserInfoRepository userInfoRepository;
    @Autowired
    private EmailService emailService;
    @Autowired
    private SysConfigService sysConfigService;
    /**
     * Runs one computation task per sales leader in salesPerformanceTask; the calling thread
     * blocks until all of them finish before anything is saved.
     */
    @Autowired
    private ListeningExecutorService listeningExecutorService;
    @Autowired
    private MqSendService mqSendService;
    @Autowired
    private SalesLeaderMapper salesLeaderMapper;

    /**
     * Directory the generated .xlsx reports are written to; this directory, File.separator and the
     * file name form the attachment path handed to the email methods.
     */
    @Autowired
    @Value("${web.export-path}")
    private String exportPath;

    /**
     * Recomputes the rows for startDate, for the leaders matching salesNo when it is given or for
     * every leader-table row otherwise. The delete runs before any task is submitted, and rows are
     * saved only after every task has finished. A leader whose task failed therefore has no rows
     * for that day, while the other leaders' rows are still saved. A failure while waiting is
     * logged, not thrown, so the rows collected so far are still saved.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void salesPerformanceTask(Date startDate, String salesNo) throws Exception {
        // 删除这一天的业绩数据
        salesPerformanceMapper.deleteSalesPerformanceByDate(startDate, salesNo);

        // 获取销售主管列表，未指定销售编号时取全部
        List<SalesLeaderTable> leaderTables;
        if(Strings.isNullOrEmpty(salesNo)){
            leaderTables = salesLeaderRepository.findAll();
        }else {
            leaderTables = salesLeaderRepository.findBySalesNo(salesNo);
        }

        // Worker threads add to this list at the same time, so it is wrapped as synchronized; each
        // task adds its whole batch in a single addAll.
        List<SalesPerformanceTable> performanceList = Collections.synchronizedList(new ArrayList<>());
        List<ListenableFuture<Integer>> futures = new ArrayList<>();

        for (SalesLeaderTable leaderTable : leaderTables) {
            // Each task returns 200 when it finishes or skips the leader, and 400 when it catches
            // an exception; allAsList collects these codes, but nothing here inspects them.
            futures.add(listeningExecutorService.submit(() -> {
                try {
                    log.info(String.format("startDate:%s,salesNo:%s", DateUtil.formatDate(startDate), leaderTable.getSalesNo()));

                    UserInfoTable userInfo = userInfoRepository.findFirstByIbNo(leaderTable.getSalesNo());
                    // A leader with no matching user row is skipped and contributes no rows.
                    if (userInfo == null) {
                        return 200;
                    }
                    List<SalesLeaderListview> views = salesLeaderMapper.searchExtraIbNo(leaderTable.getSalesNo());

                    List<String> addIbNo = new ArrayList<>();
                    List<String> excludeIbNo = new ArrayList<>();
                    List<String> ibNoList = new ArrayList<>();
                    // Sorts each extra account into the lists the queries take. Type 1 with roleId
                    // -1 is queried as a direct IB account through ibNoList and is also kept out
                    // of the EB sums through excludeIbNo. Other type 1 accounts go to addIbNo. Any
                    // other type is excluded unless it is still inside the window checked below.
                    for (SalesLeaderListview view : views) {
                        if (view.getType() == 1) {
                            if (view.getRoleId() == -1) {
                                ibNoList.add(view.getSalesNo());
                                excludeIbNo.add(view.getSalesNo());
                                continue;
                            }
                            addIbNo.add(view.getSalesNo());
                        } else {
                            // The cutoff is getMonthStart(addMonth(salesDate, 3)). If those
                            // helpers move forward three months and back to the start of that
                            // month, a salesDate in month M gives a cutoff at the start of month
                            // M+3, so statistics days in months M to M+2 are not excluded. A null
                            // salesDate always leads to exclusion.
                            if (view.getSalesDate() != null && startDate.getTime() < DateUtil.getMonthStart(DateUtil.addMonth(view.getSalesDate(), 3)).getTime()) {
                                continue;
                            }
                            excludeIbNo.add(view.getSalesNo());
                        }
                    }

                    // IB直推 直接归属在ibNoList ibNo
                    List<SalesPerformanceTable> tableList = new ArrayList<>();

                    // The direct IB sums run only when there is at least one such account. The EB
                    // sums that follow always run and receive the user's leaderId, or attachId
                    // when leaderId is null, together with addIbNo and excludeIbNo. Both sets of
                    // rows go into the same tableList, so a salesId returned by both query sets
                    // yields two rows.
                    if (!ibNoList.isEmpty()) {
                        // Rows carry userInfo.getId() as their leader id, not the leaderId or
                        // attachId value handed to the EB queries.
                        getSalesPerformance(salesPerformanceMapper.getIbSalesDepositSum(startDate, ibNoList),
                                salesPerformanceMapper.getIbSalesWithdrawSum(startDate, ibNoList),
                                salesPerformanceMapper.getIbSalesRealCustomSum(startDate, ibNoList),
                                salesPerformanceMapper.getIbSalesAddCustomSum(startDate, ibNoList),
                                userInfo.getId(), startDate, tableList);
                    }

                    // EB通过归属leaderId 或者 ibNo
                    Long leaderId = userInfo.getLeaderId() != null ? userInfo.getLeaderId() : userInfo.getAttachId();

                    // EB 自己泽属的IB数据，排除
                    getSalesPerformance(
                            salesPerformanceMapper.getSalesDepositSum(startDate, userInfo.getStamp(), leaderId, addIbNo, excludeIbNo),
                            salesPerformanceMapper.getSalesWithdrawSum(startDate, userInfo.getStamp(), leaderId, addIbNo, excludeIbNo),
                            salesPerformanceMapper.getSalesRealCustomSum(startDate, userInfo.getStamp(), leaderId, addIbNo, excludeIbNo),
                            salesPerformanceMapper.getSalesAddCustomSum(startDate, userInfo.getStamp(), leaderId, addIbNo, excludeIbNo),
                            userInfo.getId(), startDate, tableList);

                    // Reached only when every query for this leader succeeded, so a leader's rows
                    // are published either all together or not at all.
                    performanceList.addAll(tableList);
                    return 200;
                } catch (Exception e1) {
                    // Any exception drops this leader's partial tableList; the other leaders'
                    // tasks carry on unaffected.
                    log.error("计算销售业绩失败", e1);
                    return 400;
                }
            }));
        }

        try {
            ListenableFuture<List<Integer>> all = Futures.allAsList(futures);
            // Blocks until every task completes. Each task catches its own exceptions, so
            // allAsList normally completes successfully even when some leaders failed.
            all.get();
        } catch (Exception e) {
            log.error("销售业绩任务执行失败", e);
        }

        // saveAll runs on the calling thread after the workers are done. Nothing is saved when no
        // leader produced rows, but the earlier delete still stands.
        if (!performanceList.isEmpty()) {
            salesPerformanceRepository.saveAll(performanceList);
        }
    }

    /**
     * Merges the four per-salesId query results into one SalesPerformanceTable per salesId and
     * appends them to tableList, which the caller owns. A salesId present in any of the lists gets
     * a row, and values missing from the other lists default to zero. For example, a deposit of
     * 100.5 with no withdrawal row gives depositAmount 100.5, withdrawAmount 0 and
     * worthDepositAmount 100.5. Row order follows HashSet iteration and is not defined.
     */
    public void getSalesPerformance(List<SalesPerformanceDto> depositList, List<SalesPerformanceDto> withdrawList,
                                    List<SalesPerformanceDto> realCustomList, List<SalesPerformanceDto> addCustomList,
                                    Long leaderId, Date startDate, List<SalesPerformanceTable> tableList) {
        Map<Long, SalesPerformanceDto> depositMap = toMap(depositList);
        Map<Long, SalesPerformanceDto> withdrawMap = toMap(withdrawList);
        Map<Long, SalesPerformanceDto> realMap = toMap(realCustomList);
        Map<Long, SalesPerformanceDto> addMap = toMap(addCustomList);

        Set<Long> allSalesIds = new HashSet<>();
        allSalesIds.addAll(depositMap.keySet());
        allSalesIds.addAll(withdrawMap.keySet());
        allSalesIds.addAll(realMap.keySet());
        allSalesIds.addAll(addMap.keySet());

        for (Long salesId : allSalesIds) {
            SalesPerformanceTable table = new SalesPerformanceTable();
            table.setLeaderId(leaderId);
            table.setSalesId(salesId);
            // Each list supplies one field: depositAmount from the deposit list, withdrawAmount
            // from the withdrawal list, and customNum from both customer lists. Amounts are
            // narrowed to float and counts to int.
            float deposit = depositMap.containsKey(salesId) ? depositMap.get(salesId).getDepositAmount().floatValue() : 0f;
            float withdraw = withdrawMap.containsKey(salesId) ? withdrawMap.get(salesId).getWithdrawAmount().floatValue() : 0f;
            int realNum = realMap.containsKey(salesId) ? realMap.get(salesId).getCustomNum().intValue() : 0;
            int addNum = addMap.containsKey(salesId) ? addMap.get(salesId).getCustomNum().intValue() : 0;
            table.setDepositAmount(deposit);
            table.setWithdrawAmount(withdraw);
            table.setCustomNum(realNum);
            table.setAddCustomNum(addNum);
            // The net is computed in BigDecimal from the two float values and narrowed back to
            // float; deposit 100.5 and withdraw 40.25 give 60.25.
            table.setWorthDepositAmount(new BigDecimal(deposit).subtract(new BigDecimal(withdraw)).floatValue());
            table.setStatisticsDate(startDate);
            // addTime is the time the row was created, separate from the statistics day in
            // statisticsDate.
            table.setAddTime(new Date());
            tableList.add(table);
        }
    }

    /**
     * Indexes rows by salesId. A null list gives an empty map, and rows with a null salesId are
     * dropped. When salesIds repeat, the first row wins and later ones are ignored rather than
     * summed.
     */
    private Map<Long, SalesPerformanceDto> toMap(List<SalesPerformanceDto> list) {
        Map<Long, SalesPerformanceDto> map = new HashMap<>();
        if (list != null) {
            for (SalesPerformanceDto dto : list) {
                if (dto.getSalesId() != null && !map.containsKey(dto.getSalesId())) {
                    map.put(dto.getSalesId(), dto);
                }
            }
        }
        return map;
    }

    /**
     * Sends a report file for each leader that pageSearch finds over the date range, to the leader
     * and to the manager address. The page is cleared before pageSearch, and the same entity is
     * then reused for every leader, with salesNo set before that leader's list and sum queries.
     * Leaders with no user row or no leader-table row are skipped without a file or email.
     */
    @Override
    public void salesPerformanceSendEmailTask(Date startDate, Date endDate) throws Exception {
        SalesPerformanceListEntity entity = new SalesPerformanceListEntity();
        entity.setStartDate(startDate);
        entity.setEndDate(endDate);
        entity.setPage(null);
        List<TradeSalesPerformanceView> leaderViews = salesPerformanceMapper.pageSearch(entity);

        // A null or empty leader list ends the task before any file is written or email sent.
        if(leaderViews == null || leaderViews.size() == 0){
            return;
        }

        for (TradeSalesPerformanceView leaderView : leaderViews) {
            entity.setSalesNo(leaderView.getIbNo());
            List<TradeSalesPerformanceView> views = salesPerformanceMapper.salesPerformanceList(entity);
            TradeSalesPerformanceView sumView = salesPerformanceMapper.sumSearch(entity);
            UserInfoTable userInfo = userInfoRepository.findFirstByIbNo(entity.getSalesNo());

            // A leader without user info is skipped; the remaining leaders still get their email.
            if (userInfo == null) {
                continue;
            }

            SalesLeaderTable leaderTable = salesLeaderRepository.getFirstBySalesNo(entity.getSalesNo());
            // A leader without a leader row is skipped as well.
            if (leaderTable == null) {
                continue;
            }

            // 查询其他EB数据
            entity.setSalesNo(leaderView.getIbNo());
            // stamp and leaderId are set only now, after the list and sum queries, so only
            // findAllSalesByStamp uses them for this leader.
            entity.setStamp(userInfo.getStamp());
            entity.setLeaderId(userInfo.getLeaderId());
            // The convert methods merge these rows: a row whose IB number is not already in views
            // is added with only its name, IB number and entry date filled.
            List<TradeSalesPerformanceView> salesView =  salesPerformanceMapper.findAllSalesByStamp(entity);

            String fileName = genFileName(leaderView.getIbNo());
            // CN users get the TradeSalesPerformanceExportDto layout and all others the En layout;
            // both follow the same row rules and use the same file name.
            if (CountryUtil.isCN(userInfo.getCountry())) {
                List<TradeSalesPerformanceExportDto> dtos = convertToExportDto(views, salesView, sumView, userInfo.getAttachId(), userInfo.getId() );
                ExportUtil.transferToFile(exportPath, fileName, userInfo.getIbNo(), dtos, TradeSalesPerformanceExportDto.class);
            } else {
                List<TradeSalesPerformanceExportEnDto> dtos = convertToExportEnDto(views, salesView, sumView,  userInfo.getAttachId(), userInfo.getId());
                ExportUtil.transferToFile(exportPath, fileName, userInfo.getIbNo(), dtos, TradeSalesPerformanceExportEnDto.class);
            }

            // Both emails attach the file just written. The leader email is further gated by the
            // leader row's send flag, and the manager email by the SALES_PERFORMANCE_EMAIL config.
            sendSalesPerformanceLeaderEmail(userInfo, exportPath + File.separator + fileName, entity, leaderTable);
            sendSalesPerformanceManagerEmail(userInfo, exportPath + File.separator + fileName, entity);
        }
    }

    /**
     * Receives a JSON array of date strings and recomputes every leader for each date, parsing
     * each with DateUtil.DATE. The array is read into a Set, so a repeated date runs once, and
     * dates run in the Set's iteration order, which is not sorted. The calls go through this
     * rather than the Spring proxy, so all dates share this listener's transaction, and an
     * exception rolls back every date processed so far.
     */
    @JmsListener(destination = "TRADE_DW_IMPORT_PERFORMANCE")
    @Transactional(rollbackFor = Exception.class)
    public void tradeDwImportPerformance(String content) throws Exception {
        log.info(String.format("TRADE_DW_IMPORT_PERFORMANCE,content:%s", content));
        Set<String> closeDate = JSON.parseObject(content, Set.class);
        if (closeDate == null) {
            log.error("TRADE_DW_IMPORT_PERFORMANCE,closeDate is null");
            return;
        }

        for (String startDate : closeDate) {
            salesPerformanceTask(DateUtil.parse(DateUtil.DATE, startDate), null);
        }
    }

    /**
     * Paged report of leader totals with a summary row. FormatPage.format runs before the count
     * check, so even an empty result carries page info. A null or zero count returns that page
     * with a code and message and skips the list and sum queries.
     */
    @Override
    public BaseReportResultDto<List<TradeSalesPerformanceDto>, TradeSalesPerformanceSumDto> tradePerformance(SalesPerformanceListEntity entity) throws Exception {
        Integer count = salesPerformanceMapper.countSearch(entity);
        PageDto pageDto = FormatPage.format(entity.getPage(), count);

        if (count == null || count == 0) {
            return new BaseReportResultDto<>(200, "search_success", pageDto);
        }

        List<TradeSalesPerformanceView> views = salesPerformanceMapper.pageSearch(entity);
        // With no salesView and no userInfo, convertToDto keeps every view row in mapper order: no
        // row is lifted out or dropped, and nothing is sorted.
        List<TradeSalesPerformanceDto> dtos = convertToDto(views, null, null);

        TradeSalesPerformanceView sumView = salesPerformanceMapper.sumSearch(entity);
        TradeSalesPerformanceSumDto sumDto = TradeSalesPerformanceSumDto.getInstance();
        BeanUtils.copyProperties(sumView, sumDto);

        return new BaseReportResultDto<>(dtos, sumDto, pageDto);
    }

    /**
     * Detail list for the leader in entity.getSalesNo(). salesPerformanceList runs before stamp is
     * set, so it sees whatever stamp the caller's entity already carried. Both the user row and
     * the leader-table row must exist, or info_not_found is thrown.
     */
    @Override
    public List<TradeSalesPerformanceDto> tradePerformanceList(SalesPerformanceListEntity entity) throws Exception {
        List<TradeSalesPerformanceView> views = salesPerformanceMapper.salesPerformanceList(entity);
        UserInfoTable userInfo = userInfoRepository.findFirstByIbNo(entity.getSalesNo());
        if (userInfo != null) {
            entity.setStamp(userInfo.getStamp());
        }
        SalesLeaderTable leaderTable = salesLeaderRepository.getFirstBySalesNo(entity.getSalesNo());
        if (leaderTable == null || userInfo == null) {
            throw ServiceException.exception("info_not_found");
        }

        entity.setSalesNo(entity.getSalesNo());
        entity.setLeaderId(userInfo.getLeaderId());
        // The user's leaderId is set just before this query. convertToDto then merges its rows in,
        // sorts by IB number, places the attachId row first and removes the user's own row.
        List<TradeSalesPerformanceView> salesView =  salesPerformanceMapper.findAllSalesByStamp(entity);
        List<TradeSalesPerformanceDto> dtos = convertToDto(views, salesView, userInfo);

        return dtos;
    }

    /**
     * Builds one export sheet per leader from pageSearch, which uses the caller's page setting as
     * given. Each leader's IB number is appended to the caller's sheetName list, so
     * sheetName.get(i) names exportDtos.get(i). Unlike the email paths, a leader with no user row
     * is still exported. findAllSalesByStamp runs only when the user has a stamp and a
     * leader-table row exists.
     */
    @Override
    public List<List<TradeSalesPerformanceExportDto>> tradeSalesPerformanceExport(SalesPerformanceListEntity entity, List<String> sheetName) throws Exception {
        List<List<TradeSalesPerformanceExportDto>> exportDtos = new ArrayList<>();

        List<TradeSalesPerformanceView> leaderViews = salesPerformanceMapper.pageSearch(entity);
        for (TradeSalesPerformanceView leaderView : leaderViews) {
            entity.setSalesNo(leaderView.getIbNo());

            List<TradeSalesPerformanceView> views = salesPerformanceMapper.salesPerformanceList(entity);
            TradeSalesPerformanceView sumView = salesPerformanceMapper.sumSearch(entity);
            UserInfoTable userInfo = userInfoRepository.findFirstByIbNo(entity.getSalesNo());
            SalesLeaderTable leaderTable = salesLeaderRepository.getFirstBySalesNo(leaderView.getIbNo());
            // 查询其他EB数据
            List<TradeSalesPerformanceView> salesView =  null;
            if(userInfo!=null && userInfo.getStamp()!=null&& leaderTable != null) {
                entity.setStamp(userInfo.getStamp());
                entity.setLeaderId(userInfo.getLeaderId());
                salesView = salesPerformanceMapper.findAllSalesByStamp(entity);
            }
            // Null user info passes null for both ids, which turns off both the leader-row lift
            // and the own-row filter in convertToExportDto.
            List<TradeSalesPerformanceExportDto> dtos = convertToExportDto(views, salesView, sumView, (userInfo==null?null:userInfo.getAttachId()), (userInfo==null?null:userInfo.getId()));
            exportDtos.add(dtos);
            sheetName.add(leaderView.getIbNo());
        }
        return exportDtos;
    }

    /**
     * Writes one report file for a single leader and mails it to that leader only. Both lookups
     * must succeed, or info_not_found is thrown before any query runs or any file is made. The
     * page is cleared first. The list and sum queries run before stamp and leaderId are set from
     * the user row, so only findAllSalesByStamp uses those values.
     */
    @Override
    public void tradePerformanceSendReport(SalesPerformanceListEntity entity) throws Exception {
        UserInfoTable userInfo = userInfoRepository.findFirstByIbNo(entity.getSalesNo());
        if (userInfo == null) {
            throw ServiceException.exception("info_not_found");
        }

        SalesLeaderTable leaderTable = salesLeaderRepository.getFirstBySalesNo(entity.getSalesNo());
        if (leaderTable == null) {
            throw ServiceException.exception("info_not_found");
        }

        entity.setPage(null);
        List<TradeSalesPerformanceView> views = salesPerformanceMapper.salesPerformanceList(entity);
        TradeSalesPerformanceView sumView = salesPerformanceMapper.sumSearch(entity);

        entity.setStamp(userInfo.getStamp());
        entity.setSalesNo(entity.getSalesNo());
        entity.setLeaderId(userInfo.getLeaderId());
        // 查询其他EB数据
        List<TradeSalesPerformanceView> salesView =  salesPerformanceMapper.findAllSalesByStamp(entity);

        // The name is the user's IB number plus the current second; see genFileName.
        String fileName = genFileName(userInfo.getIbNo());
        if (CountryUtil.isCN(userInfo.getCountry())) {
            List<TradeSalesPerformanceExportDto> dtos = convertToExportDto(views, salesView, sumView, userInfo.getAttachId(), userInfo.getId());
            ExportUtil.transferToFile(exportPath, fileName, userInfo.getIbNo(), dtos, TradeSalesPerformanceExportDto.class);
        } else {
            List<TradeSalesPerformanceExportEnDto> dtos = convertToExportEnDto(views, salesView, sumView,  userInfo.getAttachId(), userInfo.getId());
            ExportUtil.transferToFile(exportPath, fileName, userInfo.getIbNo(), dtos, TradeSalesPerformanceExportEnDto.class);
        }

        sendSalesPerformanceLeaderEmail(userInfo, exportPath + File.separator + fileName, entity, leaderTable);
    }

    /**
     * For each leader from pageSearch, writes a report file and mails it to the manager address
     * only. Leaders without a user row are skipped. A missing stamp or leader-table row only
     * leaves salesView null, so that report holds just the salesPerformanceList rows plus the sum
     * row.
     */
    @Override
    public void tradePerformanceSendManagerReport(SalesPerformanceListEntity entity) throws Exception {
        List<TradeSalesPerformanceView> leaderViews = salesPerformanceMapper.pageSearch(entity);
        for (TradeSalesPerformanceView leaderView : leaderViews) {
            entity.setSalesNo(leaderView.getIbNo());

            List<TradeSalesPerformanceView> views = salesPerformanceMapper.salesPerformanceList(entity);
            TradeSalesPerformanceView sumView = salesPerformanceMapper.sumSearch(entity);
            UserInfoTable userInfo = userInfoRepository.findFirstByIbNo(entity.getSalesNo());
            SalesLeaderTable leaderTable = salesLeaderRepository.getFirstBySalesNo(leaderView.getIbNo());
            // 查询其他EB数据
            List<TradeSalesPerformanceView> salesView =  null;
            if (userInfo == null) {
                continue;
            }
            // The stamp and leader-table checks decide whether the extra sales rows are fetched
            // for this leader.
            if(userInfo!=null && userInfo.getStamp()!=null && leaderTable != null) {
                entity.setStamp(userInfo.getStamp());
                entity.setLeaderId(userInfo.getLeaderId());
                salesView = salesPerformanceMapper.findAllSalesByStamp(entity);
            }
            
            String fileName = genFileName(userInfo.getIbNo());
            if (CountryUtil.isCN(userInfo.getCountry())) {
                List<TradeSalesPerformanceExportDto> dtos = convertToExportDto(views, salesView, sumView, userInfo.getAttachId(), userInfo.getId());
                ExportUtil.transferToFile(exportPath, fileName, userInfo.getIbNo(), dtos, TradeSalesPerformanceExportDto.class);
            } else {
                List<TradeSalesPerformanceExportEnDto> dtos = convertToExportEnDto(views, salesView, sumView,  userInfo.getAttachId(), userInfo.getId());
                ExportUtil.transferToFile(exportPath, fileName, userInfo.getIbNo(), dtos, TradeSalesPerformanceExportEnDto.class);
            }

            sendSalesPerformanceManagerEmail(userInfo, exportPath + File.separator + fileName, entity);
        }
    }

    /**
     * Queues the request instead of computing it. The overloaded listener below consumes
     * SALES_PERFORMANCE_STATISTICS and reads the message back as JSON, so the work runs on the
     * listener thread and the caller returns at once.
     */
    @Override
    public void salesPerformanceStatistics(SalesPerformanceListEntity entity) throws Exception {
        mqSendService.send("SALES_PERFORMANCE_STATISTICS", entity);
    }

    /**
     * Recomputes rows for each day from startDate through endDate, or for the day before now when
     * no startDate is given. entity.getSalesNo() is passed on each time, so a null or empty
     * salesNo covers all leaders. All days share this listener's transaction because the calls
     * bypass the proxy.
     */
    @JmsListener(destination = "SALES_PERFORMANCE_STATISTICS")
    @Transactional(rollbackFor = Exception.class)
    public void salesPerformanceStatistics(String content) throws Exception {
        log.info("销售业绩统计开始 ---------------");
        log.info(String.format("SALES_PERFORMANCE_STATISTICS,content:%s", content));
        SalesPerformanceListEntity entity = JSON.parseObject(content, SalesPerformanceListEntity.class);
        if (entity == null) {
            log.error("SALES_PERFORMANCE_STATISTICS,closeDate is null");
            return;
        }

        // An endDate that is missing or later than today is replaced with now. The dates are
        // compared as their DateUtil.formatDate strings rather than as timestamps.
        if(entity.getEndDate() == null ||  DateUtil.formatDate(entity.getEndDate()).compareTo(DateUtil.formatDate(new Date()))  > 0){
            entity.setEndDate(new Date());
        }

        if(entity.getStartDate() != null){
            // i counts days from startDate, and the loop ends only through the break once the day
            // passes endDate. For example, a startDate two days before endDate runs i = 0, 1 and 2
            // and breaks at i = 3; a startDate after endDate runs nothing.
            for (int i = 0; i >= 0; i++) {
                Date statisticeDate = DateUtil.addDate(entity.getStartDate(), i);
                if (DateUtil.formatDate(statisticeDate).compareTo(DateUtil.formatDate(entity.getEndDate())) > 0) {
                    break;
                }

                salesPerformanceTask(statisticeDate, entity.getSalesNo());
            }
        }else{
            // Without a startDate only the day before now is computed, and endDate is not used.
            salesPerformanceTask(DateUtil.addDate(new Date(), -1), entity.getSalesNo());
        }
        log.info("销售业绩统计结束 ---------------");
    }


    /**
     * Mails the report at path to the user, or to the attached user when attachId is set; a
     * missing attached user leaves the recipient null. Nothing is sent when send is null or 0.
     * With send 1 the leader row's cc and bcc addresses are added, and any other nonzero value
     * sends without them. Callers pass a leaderTable they have already null-checked. Send failures
     * are printed and swallowed, so callers go on to the next leader.
     */
    private void sendSalesPerformanceLeaderEmail(UserInfoTable userInfo, String path, SalesPerformanceListEntity entity, SalesLeaderTable leaderTable) throws ServiceException {
        if (userInfo == null) {
            return;
        }

        if (leaderTable.getSend() == null || leaderTable.getSend() == 0) {
            return;
        }

        String rEmail = null;
        if (userInfo.getAttachId() != null) {
            UserInfoTable attachTable = userInfoRepository.getFirstById(userInfo.getAttachId());
            if (attachTable != null) {
                rEmail = attachTable.getEmail();
            }
        } else {
            rEmail = userInfo.getEmail();
        }

        Map<String, String> map = new HashMap<>(5);
        // The template placeholders are the send time, the user's name and IB number, and the
        // start and end dates taken from the caller's entity.
        map.put("V_DATE_TIME_V", DateUtil.formatTime(new Date()));
        map.put("V_NAME_V", userInfo.getName());
        map.put("V_IB_NO_V", userInfo.getIbNo());
        map.put("V_START_TIME_V", DateUtil.formatDate(entity.getStartDate()));
        map.put("V_END_TIME_V", DateUtil.formatDate(entity.getEndDate()));

        SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();

        sysEmailSendEntity.setSubject("ACME SALES PERFORMANCE LEADER");
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.SALES_PERFORMANCE_LEADER);

        // CN users get the CN template and all others the EN template, matching the layout chosen
        // for the attached file.
        if (CountryUtil.isCN(userInfo.getCountry())) {
            sysEmailSendEntity.setTemplateName("SALES_PERFORMANCE_LEADER_CN");
        } else {
            sysEmailSendEntity.setTemplateName("SALES_PERFORMANCE_LEADER_EN");
        }

        sysEmailSendEntity.setMap(map);
        sysEmailSendEntity.setUsers(rEmail);
        if(leaderTable.getSend() != null&&leaderTable.getSend()==1) {
            sysEmailSendEntity.setCcUsers(leaderTable.getCcEmail());
            sysEmailSendEntity.setBccUsers(leaderTable.getBccEmail());
        }

        List<File> attachContentsList = new ArrayList<>();
        File file = new File(path);
        attachContentsList.add(file);
        sysEmailSendEntity.setAttachContentsList(attachContentsList);

        try {
            emailService.sendEmail(sysEmailSendEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mails the same file to the value stored under the SALES_PERFORMANCE_EMAIL config; without
     * that config, or without user info, nothing is sent. It uses the same template names as the
     * leader email and differs only in subject, EmailSendEnum and recipients, with no cc or bcc.
     * Failures are printed and swallowed.
     */
    private void sendSalesPerformanceManagerEmail(UserInfoTable userInfo, String path, SalesPerformanceListEntity entity) throws ServiceException {
        SysConfigTable sysConfigTable = sysConfigService.getByCode("SALES_PERFORMANCE_EMAIL");
        if (sysConfigTable == null || userInfo == null) {
            return;
        }

        Map<String, String> map = new HashMap<>(4);
        map.put("V_DATE_TIME_V", DateUtil.formatTime(new Date()));
        map.put("V_NAME_V", userInfo==null?"":userInfo.getName());
        map.put("V_IB_NO_V", userInfo==null?"":userInfo.getIbNo());
        map.put("V_START_TIME_V", DateUtil.formatDate(entity.getStartDate()));
        map.put("V_END_TIME_V", DateUtil.formatDate(entity.getEndDate()));

        SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();

        sysEmailSendEntity.setSubject("ACME SALES PERFORMANCE MANAGER");
        sysEmailSendEntity.setMap(map);
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.SALES_PERFORMANCE_MANAGER);
        sysEmailSendEntity.setUsers(sysConfigTable.getValue());

        if (CountryUtil.isCN(userInfo.getCountry())) {
            sysEmailSendEntity.setTemplateName("SALES_PERFORMANCE_LEADER_CN");
        } else {
            sysEmailSendEntity.setTemplateName("SALES_PERFORMANCE_LEADER_EN");
        }

        List<File> attachContentsList = new ArrayList<>();
        File file = new File(path);
        attachContentsList.add(file);
        sysEmailSendEntity.setAttachContentsList(attachContentsList);

        try {
            emailService.sendEmail(sysEmailSendEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns report views into DTOs for the list API. With userInfo, the row whose salesId equals
     * the user's attachId is lifted out and placed first, with the last match winning. The row for
     * the user's own id is dropped, and the rest are sorted by IB number with nulls last. Without
     * userInfo, every row is kept in query order.
     */
    private List<TradeSalesPerformanceDto> convertToDto(List<TradeSalesPerformanceView> views, List<TradeSalesPerformanceView> salesView,
                                                       UserInfoTable userInfo) throws Exception {

        // Holds the IB numbers already produced from views; salesView rows with one of these
        // numbers are skipped, so each sales user appears once.
        List<String> ibNo = new ArrayList<>();
        List<TradeSalesPerformanceDto> dtos = Lists.newArrayList();
        TradeSalesPerformanceDto leaderDto = null;
        for (TradeSalesPerformanceView view : views) {
            TradeSalesPerformanceDto dto = TradeSalesPerformanceDto.getInstance();
            BeanUtils.copyProperties(view, dto);
            // Dates are stored as formatted strings after copyProperties has copied the other
            // matching fields.
            dto.setEntryDate(DateUtil.formatDate(view.getEntryDate()));
            dto.setResignDate(DateUtil.formatDate(view.getResignDate()));

            if (userInfo != null && userInfo.getAttachId() != null && view.getSalesId().equals(userInfo.getAttachId())) {
                leaderDto = TradeSalesPerformanceDto.getInstance();
                BeanUtils.copyProperties(dto, leaderDto);
            } else {
                if (userInfo != null && view.getSalesId().equals(userInfo.getId())) {

                } else {
                    dtos.add(dto);
                }
            }
            // Every row's IB number is recorded, including lifted and dropped rows, so neither can
            // come back from salesView.
            ibNo.add(view.getIbNo());
        }

        if (salesView != null && salesView.size() > 0) {
            for(TradeSalesPerformanceView view:salesView){
                if(ibNo.contains(view.getIbNo())){
                    continue;
                }
                // Rows from salesView carry no amounts, only identity fields, dates and the
                // leader's name from userInfo. The only caller that passes a salesView also passes
                // a non-null userInfo.
                TradeSalesPerformanceDto dto = TradeSalesPerformanceDto.getInstance();
                dto.setEntryDate(DateUtil.formatDate(view.getEntryDate()));
                dto.setResignDate(DateUtil.formatDate(view.getResignDate()));
                dto.setLeaderName(userInfo.getName());
                dto.setIbNo(view.getIbNo());
                dto.setSalesName(view.getSalesName());
                dto.setCId(view.getCId());
                if (userInfo != null && userInfo.getAttachId() != null && view.getSalesId().equals(userInfo.getAttachId())) {
                    leaderDto = TradeSalesPerformanceDto.getInstance();
                    BeanUtils.copyProperties(dto, leaderDto);
                }else{
                    if (userInfo != null && view.getSalesId().equals(userInfo.getId())) {

                    } else {
                        dtos.add(dto);
                    }
                }
            }
        }

        if (userInfo != null) {
            // Example: kept rows with IB numbers B, null and A plus an attachId row L come out as
            // L, A, B, null.
            List<TradeSalesPerformanceDto> list = dtos.stream().sorted(Comparator.comparing(TradeSalesPerformanceDto::getIbNo, Comparator.nullsLast(Comparator.naturalOrder()))).collect(Collectors.toList());
            if (leaderDto != null) {
                list.add(0, leaderDto);
            }

            return list;
        }

        return dtos;
    }

    /**
     * Applies the same row rules as convertToDto, using the given attachId and leaderId, but it
     * always sorts and always appends a final row copied from sumView. An export is therefore the
     * attachId row if any, then the sorted rows, then the totals. A null attachId turns off the
     * lift and a null leaderId turns off the drop. Only entryDate is formatted here.
     */
    private List<TradeSalesPerformanceExportDto> convertToExportDto(List<TradeSalesPerformanceView> views, List<TradeSalesPerformanceView> salesView, TradeSalesPerformanceView sumView,
                                                                    Long attachId, Long leaderId) throws Exception {
        List<String> ibNo = new ArrayList<>();
        List<TradeSalesPerformanceExportDto> dtos = Lists.newArrayList();
        TradeSalesPerformanceExportDto leaderDto = null;
        for (TradeSalesPerformanceView view : views) {
            TradeSalesPerformanceExportDto dto = TradeSalesPerformanceExportDto.getInstance();
            BeanUtils.copyProperties(view, dto);
            dto.setEntryDate(DateUtil.formatDate(view.getEntryDate()));
            if (null!=attachId && view.getSalesId().equals(attachId)) {
                leaderDto = TradeSalesPerformanceExportDto.getInstance();
                BeanUtils.copyProperties(dto, leaderDto);
            } else {
                if ( null!=leaderId&& view.getSalesId().equals(leaderId)) {
                } else {
                    dtos.add(dto);
                }
            }
            // As in convertToDto, every row's IB number is recorded, so lifted and dropped rows
            // are not re-added from salesView.
            ibNo.add(view.getIbNo());
        }

        if(salesView != null && salesView.size() > 0){
            for(TradeSalesPerformanceView view:salesView){
                if(ibNo.contains(view.getIbNo())){
                    continue;
                }
                TradeSalesPerformanceExportDto dto = TradeSalesPerformanceExportDto.getInstance();
                // salesView rows provide only name, IB number and entry date; their other cells
                // stay as getInstance left them.
                dto.setSalesName(view.getSalesName());
                dto.setIbNo(view.getIbNo());
                dto.setEntryDate(DateUtil.formatDate(view.getEntryDate()));
                if(null!=attachId && view.getSalesId().equals(attachId)){
                    leaderDto = TradeSalesPerformanceExportDto.getInstance();
                    BeanUtils.copyProperties(dto, leaderDto);
                }else{
                    if( null!=leaderId && view.getSalesId().equals(leaderId) ){
                    }else{
                        dtos.add(dto);
                    }
                }
            }
        }

        // Sorting happens before the leader row is inserted at index 0 and before the totals row
        // is appended, so neither of those rows is sorted.
        List<TradeSalesPerformanceExportDto> list = dtos.stream().sorted(Comparator.comparing(TradeSalesPerformanceExportDto::getIbNo, Comparator.nullsLast(Comparator.naturalOrder()))).collect(Collectors.toList());
        if (leaderDto != null) {
            list.add(0, leaderDto);
        }
        TradeSalesPerformanceExportDto sumDto = TradeSalesPerformanceExportDto.getInstance();
        // BeanUtils.copyProperties rejects a null source, so a null sumSearch result fails here.
        BeanUtils.copyProperties(sumView, sumDto);
        list.add(sumDto);

        return list;
    }


    /**
     * English-layout version of convertToExportDto for non-CN users, with identical lift, drop,
     * dedupe, sort and totals rules; a change to one needs the same change in the other.
     */
    private List<TradeSalesPerformanceExportEnDto> convertToExportEnDto(List<TradeSalesPerformanceView> views,List<TradeSalesPerformanceView> salesView,
                                                                       TradeSalesPerformanceView sumView, Long attachId, Long leaderId) throws Exception {

        List<String> ibNo = new ArrayList<>();
        List<TradeSalesPerformanceExportEnDto> dtos = Lists.newArrayList();
        TradeSalesPerformanceExportEnDto leaderDto = null;
        for (TradeSalesPerformanceView view : views) {
            TradeSalesPerformanceExportEnDto dto = TradeSalesPerformanceExportEnDto.getInstance();
            BeanUtils.copyProperties(view, dto);
            dto.setEntryDate(DateUtil.formatDate(view.getEntryDate()));
            if (null!=attachId &&  view.getSalesId().equals(attachId)) {
                leaderDto = TradeSalesPerformanceExportEnDto.getInstance();
                BeanUtils.copyProperties(dto, leaderDto);
            } else {
                if (null!=leaderId && view.getSalesId().equals(leaderId)) {
                } else {
                    dtos.add(dto);
                }
            }
            ibNo.add(view.getIbNo());
        }

        if(salesView!=null && salesView.size()>0){
            for(TradeSalesPerformanceView view:salesView){
                if(ibNo.contains(view.getIbNo())){
                    continue;
                }
                TradeSalesPerformanceExportEnDto dto = TradeSalesPerformanceExportEnDto.getInstance();
                dto.setSalesName(view.getSalesName());
                dto.setIbNo(view.getIbNo());
                dto.setEntryDate(DateUtil.formatDate(view.getEntryDate()));
                if(null!=attachId && view.getSalesId().equals(attachId)){
                    leaderDto = TradeSalesPerformanceExportEnDto.getInstance();
                    BeanUtils.copyProperties(dto, leaderDto);

                }else{
                    if( null!=leaderId && view.getSalesId().equals(leaderId) ){
                    }else{
                        dtos.add(dto);
                    }
                }
            }
        }

        // Sorted by IB number with nulls last; the leader row goes to index 0 and the totals row
        // goes last, outside the sort.
        List<TradeSalesPerformanceExportEnDto> list = dtos.stream().sorted(Comparator.comparing(TradeSalesPerformanceExportEnDto::getIbNo, Comparator.nullsLast(Comparator.naturalOrder()))).collect(Collectors.toList());
        if (leaderDto != null) {
            list.add(0, leaderDto);
        }
        TradeSalesPerformanceExportEnDto sumDto = TradeSalesPerformanceExportEnDto.getInstance();
        BeanUtils.copyProperties(sumView, sumDto);
        list.add(sumDto);

        return list;
    }

    /**
     * Builds prefix_yyyyMMddHHmmss.xlsx from the current time; for example, prefix X7 gives X7_
     * followed by 14 digits and .xlsx. The resolution is one second, so two calls with the same
     * prefix within one second produce the same name. A new SimpleDateFormat is created on each
     * call because that class is not thread-safe.
     */
    private String genFileName( String fileNamePrefix) {
        StringBuffer stringBuffer = new StringBuffer();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        stringBuffer.append(fileNamePrefix).append("_").append(sdf.format(new Date())).append(".xlsx");
        String fileName = stringBuffer.toString();
        return fileName;
    }

}
