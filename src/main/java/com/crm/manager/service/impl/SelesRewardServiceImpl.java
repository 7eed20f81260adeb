/*
 * Computes and records a sales reward campaign: a paged monthly ranking of sales staff, an award
 * job that credits balances, and a weekly statistics job. salesRewardTask and
 * salesRewardStatisticsTask both read the SALES_REWARD_DATE config and do nothing outside its
 * start and end dates. The award job sums customer deposits and new customers per salesperson
 * through the mapper, credits uerInfoService, writes a balance record and an activity row, then
 * emails the salesperson. The statistics job upserts one weekly row per salesperson, then adds or
 * updates rows for each robot entry with randomized figures from getRandom and simulateRewards.
 */
package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSON;
import com.crm.manager.dao.mapper.SalesRewardActivityMapper;
import com.crm.manager.dao.repository.AgentBalanceRecordRepository;
import com.crm.manager.dao.repository.SalesRewardActivityRepository;
import com.crm.manager.dao.repository.SalesRewardRobotRepository;
import com.crm.manager.dao.repository.SalesRewardStatisticsRepository;
import com.crm.manager.service.SelesRewardService;
import com.crm.manager.service.SysConfigService;
import com.crm.manager.service.UserInfoService;
import com.crm.rely.backend.core.constant.EmailSendEnum;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesRewardDto;
import com.crm.rely.backend.core.dto.sales.SalesRewardStatisticsDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.sales.SalesRewardDateConfigEntity;
import com.crm.rely.backend.core.entity.sales.SelesRewardStatisticsEntity;
import com.crm.rely.backend.core.entity.system.email.SysEmailSendEntity;
import com.crm.rely.backend.core.pojo.table.AgentBalanceRecordTable;
import com.crm.rely.backend.core.pojo.table.SalesRewardActivityTable;
import com.crm.rely.backend.core.pojo.table.SalesRewardRobotTable;
import com.crm.rely.backend.core.pojo.table.SalesRewardStatisticsTable;
import com.crm.rely.backend.core.pojo.table.SysConfigTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.service.EmailService;
import com.crm.rely.backend.util.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SelesRewardServiceImpl implements SelesRewardService {

    /**
     * Supplies every aggregate query here: counts, rankings, deposit and trade sums, and the rows
     * already saved for a week.
     */
    @Autowired
    private SalesRewardActivityMapper salesRewardActivityMapper;

    @Autowired
    private AgentBalanceRecordRepository agentBalanceRecordRepository;
    /**
     * Credits reward amounts to a salesperson's balance through addBalance.
     */
    @Autowired
    private UserInfoService uerInfoService;
    @Autowired
    private EmailService emailService;
    @Autowired
    private SalesRewardActivityRepository salesRewardActivityRepository;
    @Autowired
    private SysConfigService sysConfigService;
    /**
     * Target of every weekly statistics save, for real salespeople and robot rows alike.
     */
    @Autowired
    private SalesRewardStatisticsRepository salesRewardStatisticsRepository;
    /**
     * Its rows give the name and the min/max ranges for each robot entry in the weekly statistics.
     */
    @Autowired
    private SalesRewardRobotRepository salesRewardRobotRepository;


    /**
     * Returns one page of the monthly ranking with rows numbered by absolute position, and for a
     * user with role ROLE_SALE appends one extra row holding that user's own figures and rank. The
     * extra row makes the list one longer than the page, and entity is left with salesId, and
     * possibly depositAmount, set to the user's values.
     */
    @Override
    public ResultWithPagerDto<SalesRewardStatisticsDto> salesRewardStatistics(SelesRewardStatisticsEntity entity, InfoEntity infoEntity) throws Exception {
        Integer count = salesRewardActivityMapper.countSalesRewardStatisticsByMonth(entity);
        // A null or zero count skips both queries and returns the pager alone.
        PageDto pageDto = PageDto.format(entity, count);
        if (count != null && count > 0) {
            List<SalesRewardStatisticsDto> list = salesRewardActivityMapper.salesRewardStatisticsByMonth(entity);
            if (list != null && list.size() > 0) {
                Integer subIndex = null;
                for (int i = 0; i < list.size(); i++) {
                    SalesRewardStatisticsDto dto = list.get(i);
                    // Rank is page offset plus position plus one; with an offset of 20 the first
                    // row gets 21.
                    dto.setSubIndex(entity.getPage().getOffset() + i + 1);
                    // Remembers the current user's rank if that user appears on this page;
                    // subIndex stays null otherwise.
                    if (infoEntity.getIbInfo().getId().equals(dto.getSalesId())) {
                        subIndex = dto.getSubIndex();
                    }
                }
                //如果是销售就单独统计
                if ("ROLE_SALE".equals(infoEntity.getIbInfo().getRoteCode())) {
                    SalesRewardStatisticsDto dto = null;
                    // Setting salesId narrows the same query to the current user; the page query
                    // has already run, so the page rows are unaffected.
                    entity.setSalesId(infoEntity.getIbInfo().getId());
                    List<SalesRewardStatisticsDto> saleList = salesRewardActivityMapper.salesRewardStatisticsByMonth(entity);
                    if (saleList != null && saleList.size() > 0) {
                        dto = saleList.get(0);
                        // A user with at least 100 deposited who is not on the page gets a rank
                        // from a separate query that takes their deposit amount; for example, 250
                        // deposited and off-page triggers that query.
                        if (new BigDecimal(saleList.get(0).getDepositAmount()).compareTo(new BigDecimal(100)) >= 0 && subIndex == null) {
                            entity.setDepositAmount(dto.getDepositAmount());
                            Integer sub = salesRewardActivityMapper.salesSalesRewardStatisticsByMonth(entity);
                            dto.setSubIndex(sub);
                        } else {
                            // Otherwise the page rank is reused, which is null when the user is
                            // below 100 and off the page.
                            dto.setSubIndex(subIndex);
                        }
                    } else {
                        // A user with no row gets a zero-filled entry carrying only the name and
                        // no rank.
                        dto = new SalesRewardStatisticsDto();
                        dto.setSalesName(infoEntity.getIbInfo().getName());
                        dto.setDepositAmount(0F);
                        dto.setDepositCustomNum(0);
                        dto.setTradeCustomNum(0);
                        dto.setRewardAmount(0F);
                        dto.setRewardAmountSum(0F);
                    }

                    // Appended after the page rows even when the user already appears among them.
                    list.add(dto);
                }
                return ResultWithPagerDto.success(pageDto, list);
            }
            // A positive count with an empty list returns the empty page.
            return ResultWithPagerDto.success(pageDto);
        }
        return ResultWithPagerDto.success(pageDto);
    }


    /**
     * Pays the campaign rewards: a tiered amount per salesperson from summed customer deposits,
     * then a flat 50 per row of the new-customer summary. Each reward is credited, logged in the
     * balance records, saved as an activity row and emailed, in that order; an exception from a
     * save ends the run, while email failures are caught inside the send methods.
     */
    @Override
    public void salesRewardTask() throws Exception {
        //获取活动时间
        SysConfigTable sysConfigTable = sysConfigService.getByCode("SALES_REWARD_DATE");
        // A missing campaign config is reported as system_error rather than treated as an inactive
        // campaign.
        if (sysConfigTable == null) {
            throw ServiceException.exception("system_error");
        }
        SalesRewardDateConfigEntity configEntity = JSON.parseObject(sysConfigTable.getValue(), SalesRewardDateConfigEntity.class);
        // Dates are compared as strings, so the configured start and end must use the same format
        // as DateUtil.formatDate; both ends are inclusive.
        if (DateUtil.formatDate(new Date()).compareTo(configEntity.getActivityStartDate()) >= 0 && configEntity.getActivityEndDate().compareTo(DateUtil.formatDate(new Date())) >= 0) {
            //汇总销售下边客户的入金记录
            List<SalesRewardDto> rewardList = salesRewardActivityMapper.getCustomDepositAmount();
            //每个销售收益金额
            for (SalesRewardDto reward : rewardList) {
                Float deposit = null;
                // Below 5000 earns 20, 5000 up to but excluding 10000 earns 100, and 10000 or more
                // earns 200; a total of 7500 earns 100.
                if (new BigDecimal(reward.getDepositAmount()).compareTo(new BigDecimal(5000)) < 0) {
                    deposit = 20f;
                } else if (new BigDecimal(reward.getDepositAmount()).compareTo(new BigDecimal(5000)) >= 0 && new BigDecimal(reward.getDepositAmount()).compareTo(new BigDecimal(10000)) < 0) {
                    deposit = 100f;
                } else {
                    deposit = 200f;
                }
                // The balance credit and the balance log entry both use the same tiered amount.
                uerInfoService.addBalance(reward.getSalesId(), deposit);
                balanceRecordAdd(reward.getSalesId(), deposit);
                //记录奖励
                SalesRewardActivityTable rewardTable = new SalesRewardActivityTable();
                // Copies matching properties from the summary row, then overrides the reward
                // fields; deposit rewards get type 1 here and new-customer rewards get type 2
                // below.
                BeanUtils.copyProperties(reward, rewardTable);
                rewardTable.setRewardAmount(deposit);
                rewardTable.setRewardType(1);
                // The reward is dated one hour before the run time, not at the run time itself.
                rewardTable.setRewardDate(DateUtil.addHour(new Date(), -1));
                rewardTable.setAddTime(new Date());
                salesRewardActivityRepository.save(rewardTable);
                //发送邮件
                sendSalesCustomDepositRewardEmail(reward, deposit);
            }
            //汇总新增客户
            List<SalesRewardDto> rewardCountList = salesRewardActivityMapper.getAddCustomCountAmount();
            // Every row of the new-customer summary earns the same 50 whatever its customer count;
            // the count only appears in the email.
            for (SalesRewardDto reward : rewardCountList) {
                Float deposit = 50f;
                uerInfoService.addBalance(reward.getSalesId(), deposit);
                balanceRecordAdd(reward.getSalesId(), deposit);
                SalesRewardActivityTable rewardTable = new SalesRewardActivityTable();
                BeanUtils.copyProperties(reward, rewardTable);
                rewardTable.setRewardAmount(50f);
                rewardTable.setRewardType(2);
                rewardTable.setRewardDate(DateUtil.addHour(new Date(), -1));
                rewardTable.setAddTime(new Date());
                salesRewardActivityRepository.save(rewardTable);
                sendSaleAddCustomRewardEmail(reward, deposit);
            }

        }
    }


    /**
     * Builds the weekly statistics rows: it picks a week, loads deposit sums, reward sums and
     * trade counts per salesperson, upserts one row per salesperson found in the trade or deposit
     * results, and then updates the robot rows. Rows already saved for the week are looked up
     * first, so a rerun updates them instead of adding new ones.
     */
    @Override
    public void salesRewardStatisticsTask() throws Exception {
        //获取活动时间
        SysConfigTable sysConfigTable = sysConfigService.getByCode("SALES_REWARD_DATE");
        if (sysConfigTable == null) {
            throw ServiceException.exception("system_error");
        }
        SalesRewardDateConfigEntity configEntity = JSON.parseObject(sysConfigTable.getValue(), SalesRewardDateConfigEntity.class);
        if (DateUtil.formatDate(new Date()).compareTo(configEntity.getActivityStartDate()) >= 0 && configEntity.getActivityEndDate().compareTo(DateUtil.formatDate(new Date())) >= 0) {
            String startTime = null;
            String endTime = null;
            //确定统计的周范围
            Date now = new Date();
            // When DateUtil.isEarlyMonday holds for now, the previous Monday-to-Sunday week is
            // used, otherwise the current one; both span 00:00:00 Monday to 23:59:59 Sunday.
            boolean isMondayZero = DateUtil.isEarlyMonday(now);
            Date thisMonday = DateUtil.getThisWeekMonday(now);
            Date lastMonday = DateUtil.addDate(thisMonday, -7);
            if (isMondayZero) {
                startTime = DateUtil.formatDate(lastMonday) + " 00:00:00";
                endTime = DateUtil.formatDate(DateUtil.addDate(lastMonday, 6)) + " 23:59:59";
            } else {
                startTime = DateUtil.formatDate(thisMonday) + " 00:00:00";
                endTime = DateUtil.formatDate(DateUtil.addDate(thisMonday, 6)) + " 23:59:59";
            }
            // month is the current yyyyMM; lastMonth is set only when the week starts in a
            // different month than now, so salesTradeStatistics receives a second month, otherwise
            // null.
            String month = DateUtil.format("yyyyMM", new Date());
            String lastMonth = null;
            if (DateUtil.getMonth(DateUtil.parseTime(startTime)) != DateUtil.getMonth(new Date())) {
                lastMonth = DateUtil.format("yyyyMM", DateUtil.parseTime(startTime));
            }

            //汇总每个销售的入金金额和客户数
            List<SalesRewardDto> rewardCountList = salesRewardActivityMapper.salesRewardStatistics(startTime, endTime);
            // Collectors.toMap throws IllegalStateException if a salesId appears twice, so each of
            // these queries must return one row per salesperson.
            Map<Long, SalesRewardDto> rewardMap = rewardCountList.stream().collect(Collectors.toMap(SalesRewardDto::getSalesId, salesRewardDto -> salesRewardDto));
            //汇总返佣金额
            List<SalesRewardDto> rewardAmountList = salesRewardActivityMapper.salesRewardAmountStatistics(DateUtil.parseTime(startTime), DateUtil.addHour(new Date(), -1));
            // The reward sums just above run from the week start to one hour before now, not to
            // endTime.
            Map<Long, SalesRewardDto> rewardAmountMap = rewardAmountList.stream().collect(Collectors.toMap(SalesRewardDto::getSalesId, salesRewardDto -> salesRewardDto));
            //获取本周已有的统计数据
            Map<Long, SalesRewardStatisticsTable> rewardWeekMap = new HashMap<>();
            // Loaded with 0L as the salesId argument; the robot lookup below passes null and keys
            // its rows by name instead.
            List<SalesRewardStatisticsTable> tableList = salesRewardActivityMapper.salesRewardWeekStatistics(startTime, 0L);
            rewardWeekMap = tableList.stream().collect(Collectors.toMap(SalesRewardStatisticsTable::getSalesId, salesRewardStatisticsTable -> salesRewardStatisticsTable));
            //统计不同客户下单数量
            List<SalesRewardDto> tradeCountList = salesRewardActivityMapper.salesTradeStatistics(startTime, endTime, month, lastMonth);
            // Each salesperson with trades gets one row; deposit and reward figures fall back to 0
            // when absent from their maps, and an existing row keeps its addTime while gaining a
            // modifyTime.
            for (SalesRewardDto tradeReward : tradeCountList) {
                SalesRewardStatisticsTable table = null;
                if (rewardWeekMap.containsKey(tradeReward.getSalesId())) {
                    table = rewardWeekMap.get(tradeReward.getSalesId());
                    table.setModifyTime(new Date());
                } else {
                    table = new SalesRewardStatisticsTable();
                    table.setSalesId(tradeReward.getSalesId());
                    table.setSalesName(tradeReward.getSalesName());
                    table.setAddTime(new Date());
                }
                table.setTradeCustomNum(tradeReward.getCustomNum());
                if (rewardMap.containsKey(tradeReward.getSalesId())) {
                    SalesRewardDto reward = rewardMap.get(tradeReward.getSalesId());
                    table.setDepositAmount(reward.getDepositAmount());
                    table.setDepositCustomNum(reward.getCustomNum());
                } else {
                    table.setDepositAmount(0F);
                    table.setDepositCustomNum(0);
                }
                if (rewardAmountMap != null && rewardAmountMap.containsKey(tradeReward.getSalesId())) {
                    SalesRewardDto reward = rewardAmountMap.get(tradeReward.getSalesId());
                    table.setRewardAmount(reward.getRewardAmount());

                } else {
                    table.setRewardAmount(0F);
                }
                table.setStatisticsDate(DateUtil.parseDate(endTime));
                salesRewardStatisticsRepository.save(table);
                // Removing the handled salesId leaves rewardMap holding only salespeople who had
                // deposits but no trading customers.
                rewardMap.remove(tradeReward.getSalesId());

            }
            // These deposit-only salespeople get a row with tradeCustomNum fixed at 0.
            if (rewardMap.size() > 0) {
                for (Long salesId : rewardMap.keySet()) {
                    SalesRewardDto reward = rewardMap.get(salesId);
                    SalesRewardStatisticsTable table = null;
                    if (rewardWeekMap.containsKey(salesId)) {
                        table = rewardWeekMap.get(salesId);
                        table.setModifyTime(new Date());
                    } else {
                        table = new SalesRewardStatisticsTable();
                        table.setSalesId(reward.getSalesId());
                        table.setSalesName(reward.getSalesName());
                        table.setAddTime(new Date());
                    }
                    table.setDepositAmount(reward.getDepositAmount());
                    table.setDepositCustomNum(reward.getCustomNum());
                    table.setStatisticsDate(DateUtil.parseDate(endTime));
                    table.setTradeCustomNum(0);
                    if (rewardAmountMap != null && rewardAmountMap.containsKey(salesId)) {
                        SalesRewardDto rewardDto = rewardAmountMap.get(salesId);
                        table.setRewardAmount(rewardDto.getRewardAmount());

                    } else {
                        table.setRewardAmount(0F);
                    }
                    salesRewardStatisticsRepository.save(table);
                }


            }


            /**
             * 汇总机器人数据
             */
            Map<String, SalesRewardStatisticsTable> rewardWeekRobotMap = new HashMap<>();
            List<SalesRewardStatisticsTable> tableRobotList = salesRewardActivityMapper.salesRewardWeekStatistics(startTime, null);
            // Existing robot rows for the week are keyed by salesName, so a repeated name makes
            // toMap throw.
            rewardWeekRobotMap = tableRobotList.stream().collect(Collectors.toMap(SalesRewardStatisticsTable::getSalesName, salesRewardStatisticsTable -> salesRewardStatisticsTable));
            List<SalesRewardRobotTable> robotList = salesRewardRobotRepository.findAll();
            for (SalesRewardRobotTable robotTable : robotList) {
                SalesRewardStatisticsTable table = null;
                // Each run draws fresh figures within the robot's inclusive min and max ranges.
                Integer deponsitCustomNum = getRandom(robotTable.getDepositCustomNumMin(), robotTable.getDepositCustomNumMax());
                Integer deponsitAmount = getRandom(robotTable.getDepositAmountMin(), robotTable.getDepositAmountMax());
                Integer tradeCustomNum = getRandom(robotTable.getTradeCustomNumMin(), robotTable.getTradeCustomNumMax());
                // The simulated reward uses twice the drawn customer count and twice the drawn
                // amount; a drawn count of 0 makes simulateRewards throw, since it needs a
                // positive client count.
                BigDecimal rewardAmount = simulateRewards(deponsitCustomNum * 2, Double.valueOf(deponsitAmount) * 2);
                if (rewardWeekRobotMap.containsKey(robotTable.getSalesName())) {
                    table = rewardWeekRobotMap.get(robotTable.getSalesName());
                    // An existing robot row accumulates: each run adds the new draws to its stored
                    // deposit, customer and trade figures.
                    if (table.getDepositAmount() == null) {
                        table.setDepositAmount(0F);
                    }
                    table.setDepositCustomNum(table.getDepositCustomNum() + deponsitCustomNum);
                    table.setDepositAmount(new BigDecimal(table.getDepositAmount()).add(new BigDecimal(deponsitAmount)).floatValue());
                    table.setTradeCustomNum(table.getTradeCustomNum() + tradeCustomNum);
                    // The reward grows only when the run falls in the first hour of a day, where
                    // one hour earlier is a different date; a run at 00:30 adds rewardAmount,
                    // while one at 14:30 leaves it unchanged.
                    if (DateUtil.formatDate(new Date()).compareTo(DateUtil.formatDate(DateUtil.addHour(new Date(), -1))) != 0) {
                        table.setRewardAmount(new BigDecimal(table.getRewardAmount()).add(rewardAmount).floatValue());
                    } else {
                        table.setRewardAmount(table.getRewardAmount());
                    }
                    table.setModifyTime(new Date());
                } else {
                    table = new SalesRewardStatisticsTable();
                    table.setSalesName(robotTable.getSalesName());
                    table.setDepositCustomNum(deponsitCustomNum);
                    table.setDepositAmount((float) deponsitAmount);
                    table.setTradeCustomNum(tradeCustomNum);
                    // Same first-hour rule for a new row: it starts with the simulated reward only
                    // then, otherwise with 0.
                    if (DateUtil.formatDate(new Date()).compareTo(DateUtil.formatDate(DateUtil.addHour(new Date(), -1))) != 0) {
                        table.setRewardAmount(rewardAmount.floatValue());
                    } else {
                        table.setRewardAmount(0F);
                    }
                    table.setAddTime(new Date());
                }
                // Every row, real or robot, is dated at the end of the chosen week.
                table.setStatisticsDate(DateUtil.parseDate(endTime));
                salesRewardStatisticsRepository.save(table);

            }


        }
    }


    /**
     * Writes the balance log entry paired with each reward credit, with fixed type 1, balance type
     * 4 and a fixed comment text.
     */
    public void balanceRecordAdd(Long agentId, Float amout) {
        AgentBalanceRecordTable balanceRecordTable = new AgentBalanceRecordTable();
        balanceRecordTable.setAgentId(agentId);
        balanceRecordTable.setType(1);
        balanceRecordTable.setAmount(amout);
        balanceRecordTable.setBalanceType(4);
        balanceRecordTable.setComment("Standard trade rebate");
        balanceRecordTable.setAddTime(new Date());
        agentBalanceRecordRepository.save(balanceRecordTable);
    }


    /**
     * @param lowerBound 下限
     * @param upperBound 上限
     */
    public static Integer getRandom(Integer lowerBound, Integer upperBound) {
        // Returns a uniform integer from lowerBound to upperBound inclusive; for 3 and 7,
        // nextInt(5) yields 0 to 4, and adding 3 gives 3 to 7. An upperBound below lowerBound
        // makes nextInt throw IllegalArgumentException, and a null bound fails on unboxing.
        Random rand = new Random();
        Integer randomNum = rand.nextInt((upperBound - lowerBound) + 1) + lowerBound;
        return randomNum;
    }


    /**
     * 销售邮件通知提醒
     *
     * @throws ServiceException
     */
    private void sendSalesCustomDepositRewardEmail(SalesRewardDto reward, Float deposit) throws ServiceException {
        // Template variables for the deposit reward mail; the rebate is formatted to two decimals,
        // so 20.0 becomes 20.00.
        Map<String, String> map = new HashMap<>(8);
        map.put("V_DATE_TIME_V", DateUtil.formatTime(new Date()));
        map.put("V_EMAIL_V", reward.getEmail());
        map.put("V_FIRST_NAME_V", reward.getFirstName());
        map.put("V_LAST_NAME_V", reward.getLastName());
        map.put("V_ENGLISH_NAME_V", reward.getNameEn());
        map.put("V_PHONE_V", reward.getPhone());
        map.put("V_C_ID_V", String.valueOf(reward.getCId()));
        map.put("V_REBATE_V", String.format("%.2f", deposit.doubleValue()));
        SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        sysEmailSendEntity.setSubject("NORTHWIND SALES CUSTOM DEPOSIT REWARD");
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.SALES_CUSTOM_DEPOSIT_REWARD);
        sysEmailSendEntity.setMap(map);
        sysEmailSendEntity.setTemplateName("SALES_CUSTOM_DEPOSIT_REWARD");
        sysEmailSendEntity.setUsers(reward.getEmail());
        // Send failures are printed and swallowed, so a failed mail neither undoes the credit
        // already made nor stops the reward loop.
        try {
            emailService.sendEmail(sysEmailSendEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 销售邮件通知提醒
     *
     * @throws ServiceException
     */
    private void sendSaleAddCustomRewardEmail(SalesRewardDto reward, Float deposit) throws ServiceException {
        // The new-customer mail carries only the time, the customer count and the rebate, and is
        // still addressed to reward's email.
        Map<String, String> map = new HashMap<>(3);
        map.put("V_DATE_TIME_V", DateUtil.formatTime(new Date()));
        map.put("V_ADD_CUSTOM_NUM_V", String.valueOf(reward.getCustomNum()));
        map.put("V_REBATE_V", String.format("%.2f", deposit.doubleValue()));
        SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        sysEmailSendEntity.setSubject("NORTHWIND SALES ADD CUSTOM REWARD");
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.SALES_ADD_CUSTOM_REWARD);
        sysEmailSendEntity.setMap(map);
        sysEmailSendEntity.setTemplateName("SALES_ADD_CUSTOM_REWARD");
        sysEmailSendEntity.setUsers(reward.getEmail());
        try {
            emailService.sendEmail(sysEmailSendEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Prints the week range computed for a fixed timestamp using the same rules as
     * salesRewardStatisticsTask, then prints a small map after removing a key it never held, which
     * leaves the map unchanged.
     */
    public static void main(String[] args) throws Exception {
        String startTime = null;
        String endTime = null;
        Date now = DateUtil.parseTime("2025-07-21 12:30:00");
        boolean isMondayZero = DateUtil.isEarlyMonday(now);
        Date thisMonday = DateUtil.getThisWeekMonday(now);
        Date lastMonday = DateUtil.addDate(thisMonday, -7);
        if (isMondayZero) {
            startTime = DateUtil.formatDate(lastMonday) + " 00:00:00";
            endTime = DateUtil.formatDate(DateUtil.addDate(lastMonday, 6)) + " 23:59:59";
        } else {
            startTime = DateUtil.formatDate(thisMonday) + " 00:00:00";
            endTime = DateUtil.formatDate(DateUtil.addDate(thisMonday, 6)) + " 23:59:59";
        }
        System.out.println(startTime);
        System.out.println(endTime);


        Map<String, Object> map = new HashMap<>();
        map.put("1", "1");
        map.put("2", "2");
        map.remove("4");
        System.out.println(map);

    }


    /**
     * 模拟客户的入金与奖励
     */
    static class Client {
        /**
         * Pairs one simulated deposit with the reward it earned.
         */
        double deposit;
        double reward;

        Client(double deposit, double reward) {
            this.deposit = deposit;
            this.reward = reward;
        }
    }

    /**
     * Picks between 1 and clientCount customers, splits totalDeposit among them at random, and
     * sums per-customer rewards: 200 from 10000, 100 from 5000, 20 from 500, else 0. Five or more
     * customers with at least 200 each add 50; deposits of 12000, 600, 300, 250 and 210 give 220
     * plus 50, so 270. clientCount must be positive for nextInt.
     */
    public static BigDecimal simulateRewards(int clientCount, double totalDeposit) {
        Random random = new Random();

        // 随机生成客户数量
        int actualClientCount = 1 + random.nextInt(clientCount);

        // 随机分配每个客户的入金额
        List<Double> deposits = randomSplit(totalDeposit, actualClientCount);

        List<Client> clients = new ArrayList<>();
        int validClientCount = 0;
        double totalReward = 0;

        // 为每个客户确定奖励
        for (double deposit : deposits) {
            double reward = 0;
            if (deposit >= 10000) {
                reward = 200;
            } else if (deposit >= 5000) {
                reward = 100;
            } else if (deposit >= 500) {
                reward = 20;
            }

            // Counting as valid is separate from earning: a 300 deposit earns nothing but still
            // counts toward the five.
            if (deposit >= 200) {
                validClientCount++;
            }

            clients.add(new Client(deposit, reward));
            totalReward += reward;
        }

        // 有效客户数达到5个时额外奖励
        if (validClientCount >= 5) {
            totalReward += 50; // 添加50奖励
        }

        // Every reward is a whole number, so the BigDecimal built from the double is exact.
        return new BigDecimal(totalReward);
    }

    /**
     * Splits total into parts random amounts: parts-1 random cut points, plus 0 and total, are
     * sorted, and the gaps between neighbours become the amounts. For a total of 1000 with cuts at
     * 250.4 and 700, the result is 250.4, 449.6 and 300.
     */
    private static List<Double> randomSplit(double total, int parts) {
        Random random = new Random();
        List<Double> cuts = new ArrayList<>();
        cuts.add(0.0);
        for (int i = 0; i < parts - 1; i++) {
            cuts.add(random.nextDouble() * total);
        }
        cuts.add(total);

        // Sorting keeps every gap non-negative.
        Collections.sort(cuts);

        List<Double> result = new ArrayList<>();
        for (int i = 1; i < cuts.size(); i++) {
            // Each gap is rounded to cents, so the rounded amounts may differ from total by a few
            // cents; with parts of 1 the single amount is total itself.
            double amount = Math.round((cuts.get(i) - cuts.get(i - 1)) * 100.0) / 100.0;
            result.add(amount);
        }
        return result;
    }



}
