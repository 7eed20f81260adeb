/*
 * Computes dashboard statistics through StatisticsDataMapper: an all-time summary, period totals
 * and averages, per-day, per-week or per-month series, and rankings. Every public query method
 * first normalises the request entity's type and date range in place with getDate. It then runs
 * its mapper queries, most of them in parallel on statisticsExecutor with each task holding its
 * own copy of the entity, waits for all of them, and merges the results with nulls read as zero.
 * Series methods turn each query's rows into date-keyed maps and walk the bucket list from
 * daylist, so every bucket appears and gets zero when no row matched. The summary from getInfo is
 * shared across callers through a 30-second cache guarded by a lock.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.StatisticsDataDailyCacheMapper;
import com.crm.manager.dao.mapper.StatisticsDataMapper;
import com.crm.manager.dto.StatisticsCustomerRankingDto;
import com.crm.manager.service.StatisticsDataDailyCacheService;
import com.crm.manager.service.StatisticsDataService;
import com.crm.rely.backend.core.dto.statistics.StatisticsCustomDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsDataDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsIbDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsLoginDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsRankingDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsTradeDynamicDto;
import com.crm.rely.backend.core.entity.statistics.StatisticsDataEntity;
import com.crm.rely.backend.core.pojo.view.AccountInfoView;
import com.crm.rely.backend.core.pojo.view.TradeDwView;
import com.crm.rely.backend.core.pojo.view.TradeHistoryView;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.NameUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.task.TaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class StatisticsDataServiceImpl implements StatisticsDataService {

    private static final Logger log = LoggerFactory.getLogger(StatisticsDataServiceImpl.class);

    /**
     * Age in milliseconds up to which a cached summary is served. With the <= test in
     * getInfoCacheIfFresh, a summary built at time t is still returned at t+30000 and rebuilt at
     * t+30001.
     */
    private static final long INFO_CACHE_TTL_MILLIS = 30_000L;
    /**
     * Monitor that lets only one thread at a time rebuild the summary, so concurrent cache misses
     * trigger one set of queries rather than one per caller.
     */
    private final Object infoCacheLock = new Object();
    /**
     * Latest summary and its build time, replaced as a whole object. It is volatile so a reader
     * outside the lock sees a fully built InfoCache written by another thread.
     */
    private volatile InfoCache infoCache;

    /**
     * Mapper that runs every statistics query in this class.
     */
    @Autowired
    private StatisticsDataMapper mapper;
    @Autowired
    private StatisticsDataDailyCacheMapper dailyCacheMapper;
    @Autowired
    private StatisticsDataDailyCacheService statisticsDataDailyCacheService;
    /**
     * Pool on which every supplyAsync call in this class runs its mapper query, instead of the
     * common fork-join pool.
     */
    @Autowired
    @Qualifier("statisticsExecutor")
    private TaskExecutor statisticsExecutor;

    /**
     * Double-checked cache read: a fresh entry is returned without locking. On a miss the check
     * repeats under infoCacheLock, because another thread may have rebuilt the summary while this
     * one waited. The cache keeps its own copy and every hit returns a new copy, so a caller that
     * edits its result never changes what later callers get. If buildInfo throws, the old entry
     * stays and the exception reaches the caller.
     */
    @Override
    public StatisticsDataDto getInfo() {
        StatisticsDataDto cached = getInfoCacheIfFresh();
        if (cached != null) {
            return cached;
        }
        synchronized (infoCacheLock) {
            cached = getInfoCacheIfFresh();
            if (cached != null) {
                return cached;
            }
            StatisticsDataDto dto = buildInfo();
            // The timestamp is taken after the build finishes, so the 30-second window counts from
            // when the data was ready, not from when the queries started.
            infoCache = new InfoCache(copyInfo(dto), System.currentTimeMillis());
            return dto;
        }
    }

    /**
     *查询统计汇总，按业务域拆分并发执行后再汇总。
     */
    private StatisticsDataDto buildInfo() {
        // Runs on the calling thread and finishes before any query below is submitted. A null or 0
        // answer from the existence check creates the lifetime login cache table.
        ensureLoginLifetimeCacheTable();
        // The eight queries do not depend on each other and run concurrently on
        // statisticsExecutor, so the summary takes roughly as long as the slowest one.
        CompletableFuture<StatisticsDataDto> customSummaryFuture =
                supplyAsync(() -> mapper.getInfoCustomSummary());
        CompletableFuture<StatisticsDataDto> loginSummaryFuture =
                supplyAsync(() -> mapper.getInfoLoginSummary());
        CompletableFuture<Integer> tradetCustomNumFuture =
                supplyAsync(() -> mapper.getInfoTradeCustomNum());
        CompletableFuture<Integer> depositCustomNumFuture =
                supplyAsync(() -> mapper.getInfoDepositCustomNum());
        CompletableFuture<AccountInfoView> accountSummaryFuture =
                supplyAsync(() -> mapper.getInfoAccountSummary());
        CompletableFuture<BigDecimal> walletBalanceFuture =
                supplyAsync(() -> mapper.getWalletBalance());
        CompletableFuture<BigDecimal> ibBalanceFuture =
                supplyAsync(() -> mapper.getIbBalance());
        CompletableFuture<BigDecimal> followBalanceFuture =
                supplyAsync(() -> mapper.getFollowBalance());
        // Blocks until all eight finish. If any query failed, join throws a CompletionException
        // and no partial summary is built. After this point each join below returns at once.
        CompletableFuture.allOf(customSummaryFuture, loginSummaryFuture, tradetCustomNumFuture,
                depositCustomNumFuture, accountSummaryFuture, walletBalanceFuture,
                ibBalanceFuture, followBalanceFuture).join();

        // A null row from a summary query yields zero counts and 0.00 amounts rather than an
        // error. customSummary and loginSummary each feed two fields from one row.
        StatisticsDataDto dto = new StatisticsDataDto();
        StatisticsDataDto customSummary = customSummaryFuture.join();
        dto.setCustomNum(zero(customSummary == null ? null : customSummary.getCustomNum()));
        dto.setIbNum(zero(customSummary == null ? null : customSummary.getIbNum()));
        StatisticsDataDto loginSummary = loginSummaryFuture.join();
        dto.setAccountCustomNum(zero(loginSummary == null ? null : loginSummary.getAccountCustomNum()));
        dto.setTradetCustomNum(zero(tradetCustomNumFuture.join()));
        dto.setDepositCustomNum(zero(depositCustomNumFuture.join()));
        dto.setLoginNum(zero(loginSummary == null ? null : loginSummary.getLoginNum()));
        AccountInfoView accountSummary = accountSummaryFuture.join();
        // Float amounts pass through toBigDecimal and are then rounded to two places, e.g. a
        // balance of 1234.567f becomes 1234.57.
        dto.setBalance(scale(toBigDecimal(accountSummary == null ? null : accountSummary.getBalance())));
        dto.setEquity(scale(toBigDecimal(accountSummary == null ? null : accountSummary.getEquity())));
        dto.setProfit(scale(toBigDecimal(accountSummary == null ? null : accountSummary.getFloating())));
        dto.setWalletBalance(scale(walletBalanceFuture.join()));
        dto.setIbBalance(scale(ibBalanceFuture.join()));
        dto.setFollowBalance(scale(followBalanceFuture.join()));
        return dto;
    }

    /**
     * Creates the table only when the existence query reports it missing. Every summary rebuild
     * repeats the check.
     */
    private void ensureLoginLifetimeCacheTable() {
        Integer exists = dailyCacheMapper.existsStatisticsCacheTable("statistics_login_lifetime_cache");
        if (exists == null || exists == 0) {
            dailyCacheMapper.createStatisticsLoginLifetimeCacheTable();
        }
    }

    /**
     * Reads the volatile field once into a local, so the age test and the returned data come from
     * the same entry even if another thread replaces it meanwhile. Returns a copy, or null when
     * there is no entry or it is older than INFO_CACHE_TTL_MILLIS.
     */
    private StatisticsDataDto getInfoCacheIfFresh() {
        InfoCache cache = infoCache;
        if (cache != null && System.currentTimeMillis() - cache.cacheTime <= INFO_CACHE_TTL_MILLIS) {
            return copyInfo(cache.dto);
        }
        return null;
    }

    /**
     * Copies the twelve summary values field by field. Counts are Integer and amounts BigDecimal,
     * both immutable, so edits to one copy's fields never show in another. A field added to
     * StatisticsDataDto must also be copied here, or cache hits return it unset.
     */
    private StatisticsDataDto copyInfo(StatisticsDataDto source) {
        if (source == null) {
            return null;
        }
        StatisticsDataDto dto = new StatisticsDataDto();
        dto.setCustomNum(source.getCustomNum());
        dto.setIbNum(source.getIbNum());
        dto.setAccountCustomNum(source.getAccountCustomNum());
        dto.setTradetCustomNum(source.getTradetCustomNum());
        dto.setDepositCustomNum(source.getDepositCustomNum());
        dto.setLoginNum(source.getLoginNum());
        dto.setBalance(source.getBalance());
        dto.setEquity(source.getEquity());
        dto.setProfit(source.getProfit());
        dto.setWalletBalance(source.getWalletBalance());
        dto.setIbBalance(source.getIbBalance());
        dto.setFollowBalance(source.getFollowBalance());
        return dto;
    }

    /**
     * Immutable pair of a summary and its build time. It is replaced as one object, so readers
     * never see a summary from one build with the time of another.
     */
    private static class InfoCache {
        private final StatisticsDataDto dto;
        private final long cacheTime;

        private InfoCache(StatisticsDataDto dto, long cacheTime) {
            this.dto = dto;
            this.cacheTime = cacheTime;
        }
    }

    /**
     *查询资金、交易和返佣的动态统计。
     */
    @Override
    public StatisticsDynamicDto dynamic(StatisticsDataEntity entity) throws Exception {
        // Period totals and averages. After getDate fixes the range, eight queries run in
        // parallel, each on its own copy of the entity so no task sees another's or the caller's
        // changes. The results are combined with nulls read as zero.
        getDate(entity);
        CompletableFuture<TradeDwView> tradeDwFuture =
                supplyAsync(() -> mapper.getTradeDwSum(copyEntity(entity)));
        CompletableFuture<BigDecimal> ibCommissionFuture =
                supplyAsync(() -> mapper.getIbCommission(copyEntity(entity)));
        CompletableFuture<BigDecimal> ibWithdrawFuture =
                supplyAsync(() -> mapper.getIbWithdraw(copyEntity(entity)));
        CompletableFuture<BigDecimal> ibTransferFuture =
                supplyAsync(() -> mapper.getIbTransfer(copyEntity(entity)));
        CompletableFuture<BigDecimal> commissionTransferFuture =
                supplyAsync(() -> mapper.getIbCmmissionTransfer(copyEntity(entity)));
        CompletableFuture<BigDecimal> commissionTransferIbFuture =
                supplyAsync(() -> mapper.getIbCmmissionTransferIb(copyEntity(entity)));
        CompletableFuture<StatisticsDynamicDto> tradeFuture =
                supplyAsync(() -> mapper.getTradeHistory(copyEntity(entity)));
        CompletableFuture<StatisticsDynamicDto> tradeDwNumFuture =
                supplyAsync(() -> mapper.getTradeDwNum(copyEntity(entity)));
        awaitAll(tradeDwFuture, ibCommissionFuture, ibWithdrawFuture, ibTransferFuture,
                commissionTransferFuture, commissionTransferIbFuture, tradeFuture, tradeDwNumFuture);

        StatisticsDynamicDto dto = new StatisticsDynamicDto();
        //获取入金统计
        TradeDwView view = tradeDwFuture.join();
        // Deposit, withdrawal and net figures are stored as float; a missing row or field gives 0.
        dto.setDepositAmount(view!=null && view.getDeposit()!=null?view.getDeposit().floatValue():0);
        dto.setWithdrawAmount(view!=null && view.getWithdrawal()!=null?view.getWithdrawal().floatValue():0);
        dto.setNetDeposit(view!=null && view.getNetDeposit()!=null?view.getNetDeposit().floatValue():0);
        dto.setIbCommission(scale(ibCommissionFuture.join()));
        dto.setIbWithdraw(scale(ibWithdrawFuture.join()));
        dto.setIbTransfer(scale(ibTransferFuture.join()));
        dto.setIbCmmissionTransfer(scale(commissionTransferFuture.join()));
        dto.setIbTransferIb(scale(commissionTransferIbFuture.join()));

        /**
         * 查询交易统计 以及涉及到的人数
         */
        BigDecimal volume = BigDecimal.ZERO;
        // Trade totals start at zero, so a period with no trades still yields 0.00 amounts and
        // zero counts. The extra setScale calls below leave the already two-place values as they
        // are.
        BigDecimal profit = BigDecimal.ZERO;
        BigDecimal commission = BigDecimal.ZERO;
        BigDecimal storage = BigDecimal.ZERO;
        Integer tradeLoginNum =0;
        Integer addOrderNum = 0;
        StatisticsDynamicDto tradeView = tradeFuture.join();
        if (tradeView != null) {
            volume = scale(tradeView.getVolume());
            profit = scale(tradeView.getProfit());
            commission = scale(tradeView.getCommission());
            storage = scale(tradeView.getStorage());
            tradeLoginNum = zero(tradeView.getTradeLoginNum());
            addOrderNum = zero(tradeView.getAddOrderNum());
        }
        dto.setVolume(volume.setScale(2, RoundingMode.HALF_UP));
        dto.setProfit(profit.setScale(2, RoundingMode.HALF_UP));
        dto.setCommission(commission.setScale(2, RoundingMode.HALF_UP));
        dto.setStorage(storage.setScale(2, RoundingMode.HALF_UP));
        dto.setTradeLoginNum(tradeLoginNum);
        dto.setAddOrderNum(addOrderNum);

        /**
         * 查询次数
         */
        Integer depositNum = 0;
        // Counts of deposit, withdrawal and net-deposit records, used as divisors in the averages
        // below.
        Integer withdrawNum = 0;
        Integer netDepositNum = 0;

        StatisticsDynamicDto dwDto = tradeDwNumFuture.join();
        if(dwDto != null){
            depositNum =  zero(dwDto.getDepositNum());
            withdrawNum =  zero(dwDto.getWithdrawNum());
            netDepositNum = zero(dwDto.getNetDepositNum());
        }
        dto.setDepositNum(depositNum);
        dto.setWithdrawNum(withdrawNum);
        dto.setNetDepositNum(netDepositNum);

        /**
         * 查询额度
         */
        BigDecimal avgDeposit = (dto.getDepositNum() == 0) ? BigDecimal.ZERO :
            new BigDecimal(dto.getDepositAmount().floatValue()).divide(new BigDecimal(dto.getDepositNum()), 2, RoundingMode.HALF_UP);
        // The average per deposit above is zero when there were no deposits, which avoids dividing
        // by zero. The float amount is widened to BigDecimal before dividing, e.g. 1000.5 over 3
        // deposits gives 333.50.
        dto.setAvgDeposit(avgDeposit.setScale(2, RoundingMode.HALF_UP));

        BigDecimal avgWithdraw = (dto.getWithdrawNum() == 0)?BigDecimal.ZERO:
            new BigDecimal(dto.getWithdrawAmount().floatValue()).divide(new BigDecimal(dto.getWithdrawNum()),2, RoundingMode.HALF_UP);
        dto.setAvgWithdraw(avgWithdraw.setScale(2, RoundingMode.HALF_UP));

        BigDecimal avgNetDeposit =  (dto.getNetDepositNum() == 0)? BigDecimal.ZERO:
                new BigDecimal(dto.getNetDeposit().floatValue()).divide(new BigDecimal(dto.getNetDepositNum()),2, RoundingMode.HALF_UP);
        dto.setAvgNetDeposit(avgNetDeposit.setScale(2, RoundingMode.HALF_UP));

        // Orders per trading account: e.g. 25 new orders over 10 trading accounts gives 2.50. It
        // is zero when no account traded.
        BigDecimal avgTradeNum =  (dto.getTradeLoginNum() == 0)? BigDecimal.ZERO:
                new BigDecimal(dto.getAddOrderNum()).divide(new BigDecimal(dto.getTradeLoginNum()),2, RoundingMode.HALF_UP);
         dto.setAvgTradeNum(avgTradeNum.setScale(2, RoundingMode.HALF_UP));

        // Volume per trading account, e.g. 12.00 lots over 8 accounts gives 1.50. It is zero when
        // no account traded.
        BigDecimal avgVolume =  (dto.getTradeLoginNum() == 0)? BigDecimal.ZERO:
                (dto.getVolume().divide(new BigDecimal(dto.getTradeLoginNum()),2, RoundingMode.HALF_UP));
        dto.setAvgVolume(avgVolume.setScale(2, RoundingMode.HALF_UP));

        /**
         * 查询日均交易人数
         */
        Integer days = DateUtil.getDateBetween(entity.getStartDate(),entity.getEndDate());
        BigDecimal avgTradeCustomNum =
            new BigDecimal(dto.getTradeLoginNum()).divide(new BigDecimal(days), 2, RoundingMode.HALF_UP);
        // The quotient is taken to two places first, then rounded up to a whole number, so any
        // fraction counts as one more trader: 10 traders over 7 days is 1.43, reported as 2.
        dto.setAvgTradeCustomNum(avgTradeCustomNum.setScale(0, RoundingMode.UP));

        // Profit per trading account, zero when none traded; e.g. -300.00 over 4 accounts gives
        // -75.00.
        BigDecimal avgCustomProfit =  (dto.getTradeLoginNum() == 0)? BigDecimal.ZERO :  dto.getProfit().divide(new BigDecimal(dto.getTradeLoginNum()),2, RoundingMode.HALF_UP);
        dto.setAvgCustomProfit(avgCustomProfit.setScale(2, RoundingMode.HALF_UP));
        //查询手数获利比
        BigDecimal avgVolumeProfit =  (dto.getVolume().compareTo(BigDecimal.ZERO) ==0)? BigDecimal.ZERO :  dto.getProfit().divide(dto.getVolume(),2, RoundingMode.HALF_UP);
        // The ratio above uses compareTo, so a volume of 0.00 counts as zero, which equals would
        // not match against BigDecimal.ZERO. Example: 150.00 profit on 12.00 lots gives 12.50.
        dto.setAvgVolumeProfit(avgVolumeProfit.setScale(2, RoundingMode.HALF_UP));

        return dto;
    }

    /**
     * 查询首页动态数据
     * @param entity
     * @return
     * @throws Exception
     */
    @Override
    public StatisticsDynamicDto dynamicDate(StatisticsDataEntity entity) throws Exception {
        // Activity counts for the period, from nine parallel queries. The active-login count is
        // queried once per platform, with the copy's platform set to MT4 and then MT5, and the two
        // results are added.
        getDate(entity);
        //查询活跃统计
        CompletableFuture<StatisticsDynamicDto> activeCustomFuture =
                supplyAsync(() -> mapper.getActiveCustomNum(copyEntity(entity)));
        CompletableFuture<Integer> activeLoginMt4Future =
                supplyAsync(() -> mapper.getActiveLoginNum(copyEntity(entity, "MT4")));
        CompletableFuture<Integer> activeLoginMt5Future =
                supplyAsync(() -> mapper.getActiveLoginNum(copyEntity(entity, "MT5")));
        CompletableFuture<StatisticsDynamicDto> activeLoginTradeFuture =
                supplyAsync(() -> mapper.getActiveLoginTradeNum(copyEntity(entity)));
        CompletableFuture<Integer> addCustomFuture =
                supplyAsync(() -> mapper.getAddCustomNum(copyEntity(entity)));
        CompletableFuture<Integer> addIbFuture =
                supplyAsync(() -> mapper.getAddIbNum(copyEntity(entity)));
        CompletableFuture<Integer> addLoginFuture =
                supplyAsync(() -> mapper.getAddLoginNum(copyEntity(entity)));
        CompletableFuture<Integer> addDepositFuture =
                supplyAsync(() -> mapper.getAddDepositNum(copyEntity(entity)));
        CompletableFuture<Integer> addTradeLoginFuture =
                supplyAsync(() -> mapper.getAddTradeLoginNum(copyEntity(entity)));
        awaitAll(activeCustomFuture, activeLoginMt4Future, activeLoginMt5Future, activeLoginTradeFuture,
                addCustomFuture, addIbFuture, addLoginFuture, addDepositFuture, addTradeLoginFuture);
        // Single-number results that come back null become 0 through zero(). A null row leaves
        // both of its paired counts at 0.
        StatisticsDynamicDto dto = new StatisticsDynamicDto();
        StatisticsDynamicDto activeCustomDto = activeCustomFuture.join();
        //活跃客户数
        Integer activeLoginNum = 0;
        Integer activeIbNum = 0;
        if(activeCustomDto!=null){
            activeLoginNum = zero(activeCustomDto.getActiveCusomNum());
            activeIbNum  = zero(activeCustomDto.getActiveIbNum());
        }
        dto.setActiveCusomNum(activeLoginNum);
        //活跃IB数
        dto.setActiveIbNum(activeIbNum);
        //活跃账号数（MT4+MT5）
        dto.setActiveLoginNum(zero(activeLoginMt4Future.join()) + zero(activeLoginMt5Future.join()));

        /**
         * 查询活跃账号统计
         */
        Integer activeLoginTradeNum = 0;
        Integer activeLoginTradeIbNum = 0;
        // Both trade-activity counts come from one row; a null row leaves them at 0.
        StatisticsDynamicDto activeTradedto = activeLoginTradeFuture.join();
        if(activeTradedto!=null){
            activeLoginTradeNum = zero(activeTradedto.getActiveLoginTradeNum());
            activeLoginTradeIbNum = zero(activeTradedto.getActiveLoginTradeIbNum());
        }
        dto.setActiveLoginTradeNum(activeLoginTradeNum);
        dto.setActiveLoginTradeIbNum(activeLoginTradeIbNum);

        //查询新增客户统计
        dto.setAddCustomNum(zero(addCustomFuture.join()));
        //查询IB新增
        dto.setAddIbNum(zero(addIbFuture.join()));
        //查询新账号
        dto.setAddLoginNum(zero(addLoginFuture.join()));
        //查询新入金
        dto.setAddDepositNum(zero(addDepositFuture.join()));
        //查询新活跃
        dto.setAddTradeLoginNum(zero(addTradeLoginFuture.join()));

        return dto;
    }

    /**
     * 查询首页的STP动态统计
     * @param entity
     * @return
     * @throws Exception
     */
    @Override
    public StatisticsDynamicDto stpDynamic(StatisticsDataEntity entity) throws Exception {

        // Unlike the other period methods, this runs its two queries one after the other on the
        // calling thread. It passes the request entity itself, after getDate has adjusted its
        // range.
        getDate(entity);
        StatisticsDynamicDto dto = new StatisticsDynamicDto();
        //获取入金统计
        TradeDwView view = mapper.getTradeDwProfitSum(entity);
        dto.setDepositAmount(view!=null && view.getDeposit()!=null?view.getDeposit().floatValue():0);
        dto.setWithdrawAmount(view!=null && view.getWithdrawal()!=null?view.getWithdrawal().floatValue():0);
        dto.setNetDeposit(view!=null && view.getNetDeposit()!=null?view.getNetDeposit().floatValue():0);

        /**
         * 查询交易统计 以及涉及到的人数
         */
        BigDecimal volume = BigDecimal.ZERO;
        BigDecimal profit = BigDecimal.ZERO;
        BigDecimal commission = BigDecimal.ZERO;
        BigDecimal storage = BigDecimal.ZERO;
        TradeHistoryView tradeView = mapper.getTradeHistoryProfit(entity);
        if (tradeView != null) {
            // Float totals are converted through their decimal string and added to zero. A null
            // row or field therefore contributes 0, and 0.1f is read as 0.1.
            volume = volume.add(toBigDecimal(tradeView.getVolume()));
            profit = profit.add(toBigDecimal(tradeView.getProfit()));
            commission = commission.add(toBigDecimal(tradeView.getCommission()));
            storage = storage.add(toBigDecimal(tradeView.getStorage()));
        }
        dto.setVolume(volume.setScale(2, RoundingMode.HALF_UP));
        dto.setProfit(profit.setScale(2, RoundingMode.HALF_UP));
        dto.setCommission(commission.setScale(2, RoundingMode.HALF_UP));
        dto.setStorage(storage.setScale(2, RoundingMode.HALF_UP));
        return dto;
    }

    /**
     * 查询客户动态数据，出现在分时图上
     * @param entity
     * @return
     * @throws Exception
     */
    @Override
    public List<StatisticsCustomDynamicDto> customDynamic(StatisticsDataEntity entity) throws Exception{
        // Builds one row per bucket from daylist. Four series queries run in parallel, each list
        // becomes a map from its date string to its count, and each bucket then reads all four
        // maps.
        getDate(entity);
        CompletableFuture<List<StatisticsCustomDynamicDto>> customFuture =
                supplyAsync(() -> mapper.getAddCustomList(copyEntity(entity)));
        CompletableFuture<List<StatisticsCustomDynamicDto>> ibFuture =
                supplyAsync(() -> mapper.getAddIBList(copyEntity(entity)));
        CompletableFuture<List<StatisticsCustomDynamicDto>> loginFuture =
                supplyAsync(() -> mapper.getAddLoginList(copyEntity(entity)));
        CompletableFuture<List<StatisticsCustomDynamicDto>> depositFuture =
                supplyAsync(() -> mapper.getAddDepositList(copyEntity(entity)));
        // Waiting for all four before reading means a failure in any one query fails the whole
        // call.
        awaitAll(customFuture, ibFuture, loginFuture, depositFuture);
        //客户数转置
        List<StatisticsCustomDynamicDto> customDto = customFuture.join();
        // If a query returns two rows with the same date, the later one wins. Keys must match the
        // strings daylist produces exactly, or that bucket shows 0.
        Map<String,Integer>customMap =  new HashMap<>();
        for(StatisticsCustomDynamicDto dto : customDto){
            customMap.put(dto.getDate(),dto.getAddCustomNum());
        }
        //IB数转置
        List<StatisticsCustomDynamicDto> ibDto = ibFuture.join();
        Map<String,Integer>ibMap =  new HashMap<>();
        for(StatisticsCustomDynamicDto dto : ibDto){
            ibMap.put(dto.getDate(),dto.getAddIbNum());
        }
        //登录用户转置
        List<StatisticsCustomDynamicDto> loginDto = loginFuture.join();
        Map<String,Integer>loginMap =  new HashMap<>();
        for(StatisticsCustomDynamicDto dto : loginDto){
            loginMap.put(dto.getDate(),dto.getAddLoginNum());
        }
        //入金用户转置
        List<StatisticsCustomDynamicDto> depositDto = depositFuture.join();
        Map<String,Integer>depositMap =  new HashMap<>();
        for(StatisticsCustomDynamicDto dto : depositDto){
            depositMap.put(dto.getDate(),dto.getAddDepositNum());
        }

        //查询补全
        List<StatisticsCustomDynamicDto>list = new ArrayList<>();
        //日表
        List<String> daylist = daylist(entity);
        // A bucket with no row in a query gets 0 for that series. Output order follows daylist,
        // not the order of the query rows.
        for(String day : daylist){
            StatisticsCustomDynamicDto dto =  StatisticsCustomDynamicDto.getInstance();
            dto.setDate(day);
            dto.setAddCustomNum(customMap.get(day)==null?0:customMap.get(day));
            dto.setAddIbNum(ibMap.get(day)==null?0:ibMap.get(day));
            dto.setAddLoginNum(loginMap.get(day)==null?0:loginMap.get(day));
            dto.setAddDepositNum(depositMap.get(day)==null?0:depositMap.get(day));
            list.add(dto);
        }
        return list;
    }

    /**
     * 查询交易用户数据，出现在分时图上
     * @param entity
     * @return
     * @throws Exception
     */
    @Override
    public List<StatisticsTradeDynamicDto> tradeDynamic(StatisticsDataEntity entity) throws Exception {
        // Per-bucket activity and volume series. Login counts and traded volume are queried
        // separately for MT4 and MT5, and the two platforms are summed per bucket in the loop
        // below.
        getDate(entity);
        CompletableFuture<List<StatisticsTradeDynamicDto>> customFuture =
                supplyAsync(() -> mapper.getActiveCustomList(copyEntity(entity)));
        CompletableFuture<List<StatisticsTradeDynamicDto>> loginMt4Future =
                supplyAsync(() -> mapper.getActiveLoginList(copyEntity(entity, "MT4")));
        CompletableFuture<List<StatisticsTradeDynamicDto>> loginMt5Future =
                supplyAsync(() -> mapper.getActiveLoginList(copyEntity(entity, "MT5")));
        CompletableFuture<List<StatisticsTradeDynamicDto>> tradeLoginFuture =
                supplyAsync(() -> mapper.getActiveLoginTradeList(copyEntity(entity)));
        CompletableFuture<List<StatisticsTradeDynamicDto>> tradeMt4Future =
                supplyAsync(() -> mapper.getTradeList(copyEntity(entity, "MT4")));
        CompletableFuture<List<StatisticsTradeDynamicDto>> tradeMt5Future =
                supplyAsync(() -> mapper.getTradeList(copyEntity(entity, "MT5")));
        awaitAll(customFuture, loginMt4Future, loginMt5Future, tradeLoginFuture, tradeMt4Future, tradeMt5Future);
        //客户数转置
        List<StatisticsTradeDynamicDto> customDto = customFuture.join();
        Map<String,Integer>customMap =  new HashMap<>();
        for(StatisticsTradeDynamicDto dto : customDto){
            customMap.put(dto.getDate(),dto.getActiveCusomNum());
        }
        //MT4登录转置
        List<StatisticsTradeDynamicDto> loginMt4Dto = loginMt4Future.join();
        Map<String,Integer>loginmMt4Map =  new HashMap<>();
        for(StatisticsTradeDynamicDto dto : loginMt4Dto){
            loginmMt4Map.put(dto.getDate(),dto.getActiveLoginNum());
        }
        //MT5登录转置
        List<StatisticsTradeDynamicDto> loginMt5Dto = loginMt5Future.join();
        Map<String,Integer>loginmMt5Map =  new HashMap<>();
        for(StatisticsTradeDynamicDto dto : loginMt5Dto){
            loginmMt5Map.put(dto.getDate(),dto.getActiveLoginNum());
        }
        //交易人数转置
        List<StatisticsTradeDynamicDto> tradeLoginDto = tradeLoginFuture.join();
        Map<String,Integer>tradeLoginMap =  new HashMap<>();
        for(StatisticsTradeDynamicDto dto : tradeLoginDto){
            tradeLoginMap.put(dto.getDate(),dto.getActiveLoginTradeNum());
        }
        //MT4手数转置
        List<StatisticsTradeDynamicDto> trademMT4Dto = tradeMt4Future.join();
        Map<String,BigDecimal>trademMt4Map =  new HashMap<>();
        for(StatisticsTradeDynamicDto dto : trademMT4Dto){
            trademMt4Map.put(dto.getDate(),dto.getVolume());
        }
        //MT5手数转置
        List<StatisticsTradeDynamicDto> trademMT5Dto = tradeMt5Future.join();
        Map<String,BigDecimal>trademMt5Map =  new HashMap<>();
        for(StatisticsTradeDynamicDto dto : trademMT5Dto){
            trademMt5Map.put(dto.getDate(),dto.getVolume());
        }

        //查询补全
        List<StatisticsTradeDynamicDto>list = new ArrayList<>();
        //日表
        List<String> daylist = daylist(entity);
        for(String day : daylist){
            StatisticsTradeDynamicDto dto =  StatisticsTradeDynamicDto.getInstance();
            dto.setDate(day);
            dto.setActiveCusomNum(customMap.get(day)==null?0:customMap.get(day));

            // Adds only the platforms that have a row for this day: 5 MT4 logins and no MT5 row
            // gives 5, and neither row gives 0.
            Integer activeLoginNum = 0;
            if(loginmMt4Map.get(day)!=null){
                activeLoginNum += loginmMt4Map.get(day);
            }
            if(loginmMt5Map.get(day)!=null){
                activeLoginNum += loginmMt5Map.get(day);
            }
            dto.setActiveLoginNum(activeLoginNum);
            dto.setActiveLoginTradeNum(tradeLoginMap.get(day)==null?0:tradeLoginMap.get(day));
            // Volume is summed the same way from BigDecimal values starting at zero; no rounding
            // is applied here.
            BigDecimal volume =  BigDecimal.ZERO;
            if(trademMt4Map.get(day)!=null){
                volume = volume.add( trademMt4Map.get(day));
            }
            if(trademMt5Map.get(day)!=null){
                volume = volume.add(trademMt5Map.get(day));
            }
            dto.setVolume(volume);
            list.add(dto);
        }

        return list;
    }

    /**
     * 查询入金提现的总览
     * @param entity
     * @return
     * @throws Exception
     */
    @Override
    public List<StatisticsLoginDynamicDto> loginDynamic(StatisticsDataEntity entity) throws Exception {
        // Returns per-bucket deposit and withdrawal amounts and counts from a single query run on
        // the calling thread. Each row is stored whole under its date string, and on a duplicate
        // date the later row wins.
        getDate(entity);
        //查询补全
        List<StatisticsLoginDynamicDto> dwDto = mapper.getTradeDwList(entity);
        Map<String, StatisticsLoginDynamicDto> dwMap = new HashMap<>();
        for (StatisticsLoginDynamicDto dto : dwDto) {
            dwMap.put(dto.getDate(), dto);
        }

        //拼装到一起
        List<StatisticsLoginDynamicDto>list = new ArrayList<>();
        List<String> daylist = daylist(entity);
        for(String day : daylist){
            StatisticsLoginDynamicDto  dto =  StatisticsLoginDynamicDto.getInstance();
            dto.setDate(day);
            StatisticsLoginDynamicDto tradeDto = dwMap.get(day);
            // Nullable fields of a matched row are copied with null read as 0. A bucket without a
            // row keeps whatever values getInstance gives the new dto.
            if(tradeDto != null){
                dto.setDepositAmount(tradeDto.getDepositAmount() == null ? 0 : tradeDto.getDepositAmount().floatValue());
                dto.setWithdrawAmount(tradeDto.getWithdrawAmount() == null ? 0 : tradeDto.getWithdrawAmount().floatValue());
                dto.setNetDeposit(tradeDto.getNetDeposit() == null ? 0 : tradeDto.getNetDeposit().floatValue());
                dto.setDepositNum(tradeDto.getDepositNum() == null ? 0 : tradeDto.getDepositNum());
                dto.setWithdrawNum(tradeDto.getWithdrawNum() == null ? 0 : tradeDto.getWithdrawNum());
                dto.setNetDepositNum(tradeDto.getNetDepositNum() == null ? 0 : tradeDto.getNetDepositNum());
            }
            list.add(dto);
        }
        return list;
    }

    /**
     * 查询IB动态统计，出现在分时图上
     * @param entity
     * @return
     * @throws Exception
     */
    @Override
    public List<StatisticsIbDynamicDto> ibDynamic(StatisticsDataEntity entity) throws Exception{
        // Same pattern as customDynamic for five IB money series, read as BigDecimal. Buckets with
        // no row get BigDecimal.ZERO, and values are passed through without rescaling.
        getDate(entity);
        CompletableFuture<List<StatisticsIbDynamicDto>> commissionFuture =
                supplyAsync(() -> mapper.getIbCommissionList(copyEntity(entity)));
        CompletableFuture<List<StatisticsIbDynamicDto>> withdrawFuture =
                supplyAsync(() -> mapper.getIbWithdrawList(copyEntity(entity)));
        CompletableFuture<List<StatisticsIbDynamicDto>> transferFuture =
                supplyAsync(() -> mapper.getIbTransferList(copyEntity(entity)));
        CompletableFuture<List<StatisticsIbDynamicDto>> commissionTransferFuture =
                supplyAsync(() -> mapper.getIbCmmissionTransferList(copyEntity(entity)));
        CompletableFuture<List<StatisticsIbDynamicDto>> transferIbFuture =
                supplyAsync(() -> mapper.getIbTransferIbList(copyEntity(entity)));
        awaitAll(commissionFuture, withdrawFuture, transferFuture, commissionTransferFuture, transferIbFuture);

        //查询IB佣金
        List<StatisticsIbDynamicDto> ibCommissionDto = commissionFuture.join();
        Map<String,BigDecimal>ibCommissionMap =  new HashMap<>();
        for(StatisticsIbDynamicDto dto : ibCommissionDto){
            ibCommissionMap.put(dto.getDate(),dto.getIbCommission());
        }
        //查询IB提取
        List<StatisticsIbDynamicDto> ibWithdrawDto = withdrawFuture.join();
        Map<String,BigDecimal>ibWithdrawMap =  new HashMap<>();
        for(StatisticsIbDynamicDto dto : ibWithdrawDto){
            ibWithdrawMap.put(dto.getDate(),dto.getIbWithdraw());
        }
        //查询IB转内部
        List<StatisticsIbDynamicDto> ibTransferDto = transferFuture.join();
        Map<String,BigDecimal>ibTransferMap =  new HashMap<>();
        for(StatisticsIbDynamicDto dto : ibTransferDto){
            ibTransferMap.put(dto.getDate(),dto.getIbTransfer());
        }
        //查询佣金转账
        List<StatisticsIbDynamicDto> ibCmmissionTransferdDto = commissionTransferFuture.join();
        Map<String,BigDecimal>ibCmmissionTransferMap =  new HashMap<>();
        for(StatisticsIbDynamicDto dto : ibCmmissionTransferdDto){
            ibCmmissionTransferMap.put(dto.getDate(),dto.getIbCmmissionTransfer());
        }
        //查询佣金转内部转账
        List<StatisticsIbDynamicDto> ibTransferIbDto = transferIbFuture.join();
        Map<String,BigDecimal>ibTransferIbMap =  new HashMap<>();
        for(StatisticsIbDynamicDto dto : ibTransferIbDto){
            ibTransferIbMap.put(dto.getDate(),dto.getIbTransferIb());
        }

        //查询补全
        List<StatisticsIbDynamicDto>list = new ArrayList<>();
        //日表
        List<String> daylist = daylist(entity);
        for(String day : daylist){
            StatisticsIbDynamicDto dto =  StatisticsIbDynamicDto.getInstance();
            dto.setDate(day);
            dto.setIbCommission(ibCommissionMap.get(day)==null?BigDecimal.ZERO:ibCommissionMap.get(day));
            dto.setIbWithdraw(ibWithdrawMap.get(day)==null?BigDecimal.ZERO:ibWithdrawMap.get(day));
            dto.setIbTransfer(ibTransferMap.get(day)==null?BigDecimal.ZERO:ibTransferMap.get(day));
            dto.setIbCmmissionTransfer(ibCmmissionTransferMap.get(day)==null?BigDecimal.ZERO:ibCmmissionTransferMap.get(day));
            dto.setIbTransferIb(ibTransferIbMap.get(day)==null?BigDecimal.ZERO:ibTransferIbMap.get(day));

            list.add(dto);
        }
        return list;
    }


    /**
     * 查询排行
     * @param entity
     * @return
     * @throws Exception
     */
    @Override
    public List<StatisticsRankingDto> rankingList(StatisticsDataEntity entity) throws Exception {
        // A null ranking type defaults to 1 and that default is written back onto the entity.
        // Types 1 to 3 return customer rows mapped through fillCustomerRankingName, types 4 to 9
        // return the mapper's rows as they come, and any other type gives an immutable empty list.
        // The entity is passed to the mapper directly, not copied.
        getDate(entity);
        if(entity.getRankingType() == null){
            entity.setRankingType(1);
        }
        switch (entity.getRankingType()){
            case 1:
                //入金排行
                return fillCustomerRankingName(mapper.getDepositRanking(entity));
            case 2:
                //提现排行
                return fillCustomerRankingName(mapper.getWithdrawRanking(entity));
            case 3:
                //交易排行
                return fillCustomerRankingName(mapper.getTradeRanking(entity));
            case 4:
                //IB佣金排行
                return mapper.getIbCommissionRanking(entity);
            case 5:
                //IB金额排行
                return mapper.getIbCommissionRanking(entity);
            case 6:
                //IB人数排行
                return mapper.getCustomByIbRanking(entity);
            case 7:
                //客户国家排行
                return mapper.getCustomByCountryRanking(entity);
            case 8:
                //交易国家排行
                return mapper.getTradeByCountryRanking(entity);
            case 9:
                //入金国家排行
                return mapper.getDepsitByCountryRanking(entity);
            default:
                return Collections.emptyList();
        }
    }

    /**
     * Turns customer rows into name/value pairs, building each name from country and name parts
     * with NameUtil and then trimming it. Rows whose trimmed name is empty are skipped, so the
     * result can be shorter than the input, but it keeps the input order.
     */
    private List<StatisticsRankingDto> fillCustomerRankingName(List<StatisticsCustomerRankingDto> sourceList){
        List<StatisticsRankingDto> list =  new ArrayList<>();
        for(StatisticsCustomerRankingDto item : sourceList){
            String name = NameUtil.getName(item.getCountry(),item.getFirstName(),item.getMiddle(),item.getLastName()).trim();
            if(StringUtils.isEmpty(name)){
                continue;
            }
            StatisticsRankingDto dto =  new StatisticsRankingDto();
            dto.setName(name);
            dto.setValue(item.getValue());
            list.add(dto);
        }
        return list;
    }



    /**
     * 获取日、周或月列表
     * @param entity
     * @return
     */
    public List<String> daylist(StatisticsDataEntity entity) {
        // Bucket labels for the adjusted range: a day, week or month list for type 1, 2 or 3, and
        // an empty list for any other type. The end passed in is moved back one day because
        // getDate pushed it past the last requested period. Expects getDate to have set a non-null
        // type, since the == tests unbox it.
        List<String> daylist = null;
        if (entity.getType() == 1) {
            daylist = DateUtil.getDayListBetweenDate(entity.getStartDate(),DateUtil.addDate(entity.getEndDate(),-1));
        } else if (entity.getType() == 2) {
            daylist = DateUtil.getWeekListBetween(entity.getStartDate(),DateUtil.addDate(entity.getEndDate(),-1));
        } else if (entity.getType() == 3) {
            daylist = DateUtil.getMonthListBetween(entity.getStartDate(),DateUtil.addDate(entity.getEndDate(),-1));
        } else {
            daylist = new ArrayList<>();
        }
        return daylist;
    }

    /**
     * Normalises the request in place and returns nothing; a null entity is ignored and a null
     * type becomes 1. Missing dates get defaults, and a given end date is pushed forward by one
     * period, so calling this twice on one entity extends the range twice. Types other than 1 to 3
     * leave the dates unchanged.
     */
    public void getDate(StatisticsDataEntity entity) throws Exception {
        if (entity == null) return;
        if (entity.getType() == null) {
            entity.setType(1);
        }
        if (entity.getType() == 1) {
            if (entity.getStartDate() == null) {
                // Default daily start is today with the time dropped (today is formatted and
                // parsed back) minus 6 days. The default end is start plus 7, giving seven days
                // ending with today.
                entity.setStartDate(DateUtil.addDate(DateUtil.parseDate(DateUtil.formatDate(new Date())),-6));
            }
            if (entity.getEndDate() == null) {
                entity.setEndDate(DateUtil.addDate(entity.getStartDate(), 7));
            } else {
                // A caller's end date is moved on by one day, so the range runs up to the start of
                // the day after it, e.g. an end of the 10th becomes the 11th.
                entity.setEndDate(DateUtil.addDate(entity.getEndDate(),1));

            }
        } else if (entity.getType() == 2) {
            if (entity.getStartDate() == null) {
                // Weekly defaults run from 20 days before today to 7 days after today. A given end
                // is pushed on by 7 days.
                entity.setStartDate(DateUtil.addDate(DateUtil.parseDate(DateUtil.formatDate(new Date())),-20));
            }
            if (entity.getEndDate() == null) {
                entity.setEndDate(DateUtil.addDate(DateUtil.parseDate(DateUtil.formatDate(new Date())), 7));
            } else {
                entity.setEndDate(DateUtil.addDate(entity.getEndDate(),7));
            }
        } else if (entity.getType() == 3) {
            if (entity.getStartDate() == null) {
                // Monthly defaults run from the start of the month two months back to the start of
                // next month, covering the current and two previous months. A given end is pushed
                // on by one month.
                entity.setStartDate(DateUtil.addMonth(DateUtil.getMonthStart(new Date()), -2));
            }
            if (entity.getEndDate() == null) {
                entity.setEndDate(DateUtil.addMonth(DateUtil.getMonthStart(new Date()), 1));
            } else {
                entity.setEndDate(DateUtil.addMonth(entity.getEndDate(), 1));
            }
        }

    }

    /**
     * Null becomes 0.00; otherwise the value is rounded half up to two places, e.g. 2.345 gives
     * 2.35 and 2.344 gives 2.34.
     */
    private BigDecimal scale(BigDecimal value) {
        return (value == null ? BigDecimal.ZERO : value).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Goes through String.valueOf so the float's short decimal form is kept: 0.1f becomes 0.1
     * rather than the long binary expansion new BigDecimal(float) would give. Null becomes 0.
     */
    private BigDecimal toBigDecimal(Float value) {
        return value == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
    }

    /**
     * This overload and the next turn a null count or amount into zero; neither one rounds.
     */
    private Integer zero(Integer value) {
        return value == null ? 0 : value;
    }

    private BigDecimal zero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    private Integer toInteger(Long value) {
        return value == null ? 0 : value.intValue();
    }

    /**
     * Every parallel query goes through here so it runs on statisticsExecutor. An exception in the
     * supplier completes the future exceptionally instead of reaching the caller directly.
     */
    private <T> CompletableFuture<T> supplyAsync(Supplier<T> supplier) {
        return CompletableFuture.supplyAsync(supplier, statisticsExecutor);
    }

    /**
     * Waits for all the given futures. If any failed, join throws a CompletionException wrapping
     * that failure once all have completed.
     */
    private void awaitAll(CompletableFuture<?>... futures) {
        CompletableFuture.allOf(futures).join();
    }

    /**
     * Copy that keeps the request's own platform.
     */
    private StatisticsDataEntity copyEntity(StatisticsDataEntity source) {
        return copyEntity(source, source.getPlatform());
    }

    /**
     * Builds a fresh entity for one async query, copying dates by value so tasks cannot change
     * each other's or the caller's dates. Only start and end dates, platform, stamp, type and
     * ranking type are carried over, and the platform is replaced by the given value, e.g. MT4.
     */
    private StatisticsDataEntity copyEntity(StatisticsDataEntity source, String platform) {
        StatisticsDataEntity target = new StatisticsDataEntity();
        target.setStartDate(copyDate(source.getStartDate()));
        target.setEndDate(copyDate(source.getEndDate()));
        target.setPlatform(platform);
        target.setStamp(source.getStamp());
        target.setType(source.getType());
        target.setRankingType(source.getRankingType());
        return target;
    }

    /**
     * Null stays null; otherwise a new Date with the same instant, so the mutable original is not
     * shared.
     */
    private Date copyDate(Date source) {
        return source == null ? null : new Date(source.getTime());
    }
}
