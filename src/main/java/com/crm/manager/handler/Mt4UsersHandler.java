/*
 * Handles change events on the MT4 users table for logins inside a configured range. An update
 * that passes the range check and then the group and login exclusion checks is copied into an
 * AccountInfoEntity tagged MT4 and handed to AccountInfoService.dealAccountInfoChange. Inserts do
 * nothing and deletes are only logged. The class also holds profit-rule helpers: calcAccountProfit
 * derives a return ratio net of dw, getHitArea keeps the rules that ratio reaches, and
 * chooseBestRule picks one by accumulated win or loss. Small Redis helpers keep the per-login
 * throw account under THROW_PROFIT_LOGIN_PREFIX_ plus the login.
 */
package com.crm.manager.handler;

import com.alibaba.fastjson.JSON;
import com.crm.manager.service.AccountInfoService;
import com.crm.manager.service.DwService;
import com.crm.manager.service.ThrowExcludeRulesService;
import com.crm.manager.service.ThrowProfitService;
import com.crm.manager.service.ThrowWebSocketService;
import com.crm.manager.service.TradePositionService;
import com.crm.rely.backend.model.entity.thr.AccountInfoEntity;
import com.crm.rely.backend.model.entity.thr.ThrowProfitAccountEntity;
import com.crm.rely.backend.model.pojo.table.Mt4UsersTable;
import com.crm.rely.backend.model.pojo.table.ThrowProfitTable;
import com.crm.rely.backend.model.pojo.view.TradePositionView;
import com.crm.rely.backend.service.RedisService;
import com.crm.rely.canal.handler.EntryHandler;
import com.crm.rely.canal.model.CanalModel;

import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * @description: Mt4Users 表数据订阅处理类
 */
@Component
public class Mt4UsersHandler implements EntryHandler<Mt4UsersTable> {

    private final Logger logger = LoggerFactory.getLogger(Mt4UsersHandler.class);

    /**
     * Lower and upper login bounds handed to validateLoginRange; logins it rejects are dropped
     * before any other work.
     */
    private final Long[] loginRange = {66700001L, 66799999L};
    @Autowired
    private TradePositionService tradePositionService;

    @Autowired
    private ThrowProfitService throwProfitService;

    @Autowired
    private RedisService redisService;

    @Autowired
    private ThrowWebSocketService throwWebSocketService;

    @Autowired
    private DwService dwService;

    @Autowired
    private AccountInfoService accountInfoService;

    @Autowired
    private ThrowExcludeRulesService throwExcludeRulesService;


    /**
     * Inserted accounts are ignored; only updates reach account processing.
     */
    @Override
    public void insert(CanalModel canalModel, Mt4UsersTable mt4Users) {
    }

    @Override
    public void update(CanalModel canalModel, Mt4UsersTable before, Mt4UsersTable after) {
        // Every exception is logged and swallowed, so no exception leaves this method.
        try {
            if (!accountInfoService.validateLoginRange(loginRange, after.getLogin())) return;
            String group = after.getGroup();
            // The group check is skipped for a blank group, so such accounts go straight to the
            // per-login exclusion check.
            if (StringUtils.hasText(group) && throwExcludeRulesService.isGroupExcluded(group)) {
                logger.info("账号{}所属分组{}已被排除，跳过处理", after.getLogin(), group);
                return;
            }
            if (throwExcludeRulesService.isExcluded(after.getLogin())) {
                logger.info("账号{}已被排除，跳过处理", after.getLogin());
                return;
            }

            // Only after-image values are passed on; the before row plays no part in account
            // processing.
            AccountInfoEntity accountInfoEntity = AccountInfoEntity.getInstance();
            accountInfoEntity.setLogin(after.getLogin());
            accountInfoEntity.setBalance(after.getBalance());
            accountInfoEntity.setEquity(after.getEquity());
            accountInfoEntity.setCredit(after.getCredit());
            accountInfoEntity.setPlatform("MT4");
            //账号处理
            accountInfoService.dealAccountInfoChange(accountInfoEntity);
        } catch (Exception e) {
            logger.error("账号变更处理失败 {}", JSON.toJSONString(after), e);
        }
    }

    /**
     * Returns false when balance and equity are both unchanged. Otherwise it reads a count from
     * Redis: a stored count of 1 or more returns true. A missing count stores 1 and returns false,
     * so the first change seen returns false and later ones return true until the key is removed.
     */
    private boolean isRateChange(Mt4UsersTable before, Mt4UsersTable after) {
        if (before.getBalance().equals(after.getBalance()) && before.getEquity().equals(after.getEquity())) return false;

        String key = String.format("THROW_PROFIT_LOGIN_CONFIRM_PREFIX_", after.getLogin());

        Integer count = redisService.getEntity(key, Integer.class);

        if (count != null && count >= 1) return true;

        count = 1;

        redisService.save(key, count);

        return false;
    }

    @Override
    public void delete(CanalModel canalModel, Mt4UsersTable mt4Users) {
        logger.info("delete  {}", JSON.toJSONString(mt4Users));
    }

    /**
     * Keeps the rules on the same side of zero as the account ratio and no further from zero than
     * it. Example: a ratio of 0.25 keeps rates 0.1 and 0.2 but not 0.3 or -0.1, and a ratio of
     * -0.25 keeps -0.1 and -0.2. A ratio of exactly 0 keeps none.
     */
    private List<ThrowProfitTable> getHitArea(Mt4UsersTable after, List<ThrowProfitTable> profits) {

        double afterRate = calcAccountProfit(after);

        List<ThrowProfitTable> hitRules = Lists.newArrayList();

        for (ThrowProfitTable throwProfit : profits) {
            if (afterRate > 0) {
                if (throwProfit.getRate() <= afterRate && throwProfit.getRate() > 0) {
                    hitRules.add(throwProfit);
                }
            } else if (afterRate < 0) {
                if (afterRate <= throwProfit.getRate() && throwProfit.getRate() < 0) {
                    hitRules.add(throwProfit);
                }
            }
        }

        return hitRules;
    }

    /**
     * Adds each position's profit + commission + storage to the entity's profit total, and also to
     * win when positive or to loss when zero or negative. Example: positions netting 50 and -20
     * add 50 to win, -20 to loss and 30 to profit.
     */
    private void calcPositionProfit(ThrowProfitAccountEntity entity, List<TradePositionView> positionViews) {
        for (TradePositionView tradePosition : positionViews) {
            double profit = tradePosition.getProfit() + tradePosition.getCommission() + tradePosition.getStorage();

            double win = (profit <= 0 ? 0 : profit);

            double loss = (profit > 0 ? 0 : profit);

            entity.setWin(entity.getWin() + win);

            entity.setLoss(entity.getLoss() + loss);

            entity.setProfit(entity.getProfit() + profit);
        }
    }

    /**
     * The side is taken from the first rule's rate, so the list must be non-empty and one-sided,
     * as getHitArea returns it. On the win side it keeps rules whose profit threshold the win
     * reaches and picks the highest rate. On the loss side it keeps rules whose threshold the loss
     * is at or below and picks the most negative rate. Example: win 120 with rules (0.1, 100) and
     * (0.2, 150) gives 0.1. Returns null if no threshold is met.
     */
    private ThrowProfitTable chooseBestRule(List<ThrowProfitTable> profitTables, ThrowProfitAccountEntity accountEntity) {

        boolean isWin = profitTables.get(0).getRate() > 0;

        ThrowProfitTable bestRule = null;

        if (isWin) {
            for (ThrowProfitTable profitTable : profitTables) {
                if (accountEntity.getWin() >= profitTable.getProfit()) {
                    if (bestRule == null) {
                        bestRule = profitTable;
                    } else {
                        if (bestRule.getRate() < profitTable.getRate()) bestRule = profitTable;
                    }
                }
            }
        } else {
            for (ThrowProfitTable profitTable : profitTables) {
                if (accountEntity.getLoss() <= (profitTable.getProfit())) {
                    if (bestRule == null) {
                        bestRule = profitTable;
                    } else {
                        if (bestRule.getRate() > profitTable.getRate()) bestRule = profitTable;
                    }
                }
            }
        }
        return bestRule;
    }

    /**
     * The stored dw is negated before use. When balance + dw is positive, the ratio is (equity -
     * balance + dw) / (balance + dw). Otherwise it falls back to (equity - balance) / balance, or
     * 0 when balance is not positive. Example: dw 200 becomes -200, so balance 1000 and equity
     * 1100 give (1100 - 1000 - 200) / 800 = -0.125.
     */
    private Double calcAccountProfit(Mt4UsersTable after) {

        Double dw = dwService.getByLogin(after.getLogin()) * -1.0;
        Double equity = after.getEquity();
        Double balance = after.getBalance();

        Double profitloss;
        if ((balance + dw) <= 0) {
            if (balance <= 0) {
                profitloss = 0.0;
            } else {
                profitloss = (equity - balance) / balance;
            }
        } else {
            profitloss = (equity - balance + dw) / (balance + dw);
        }
        return profitloss;
    }

    private void saveAccountToRedis(ThrowProfitAccountEntity profitAccountEntity) throws Exception {

        // Key is THROW_PROFIT_LOGIN_PREFIX_ followed by the login, the same key Mt4TradesHandler
        // reads to find the account's rule.
        String throwProfitLoginPrefix = String.format("%s%d", "THROW_PROFIT_LOGIN_PREFIX_", profitAccountEntity.getLogin());

        redisService.save(throwProfitLoginPrefix, profitAccountEntity);
    }

    private ThrowProfitAccountEntity findAccountFromRedis(Long login) throws Exception {
        String throwProfitLoginPrefix = String.format("%s%d", "THROW_PROFIT_LOGIN_PREFIX_", login);

        ThrowProfitAccountEntity account = redisService.getEntity(throwProfitLoginPrefix, ThrowProfitAccountEntity.class);

        return account;
    }

    private void removeAccountFromRedis(Long login) throws Exception {
        String throwProfitLoginPrefix = String.format("%s%d", "THROW_PROFIT_LOGIN_PREFIX_", login);
        // Removing the key makes later lookups for this login return null.
        redisService.remove(throwProfitLoginPrefix);
    }
}
