package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSON;
import com.crm.manager.dao.mapper.AccountInfoMapper;
import com.crm.manager.dao.mapper.TradePositionMapper;
import com.crm.manager.service.AccountInfoService;
import com.crm.manager.service.DwService;
import com.crm.manager.service.ThrowProfitService;
import com.crm.manager.service.ThrowWebSocketService;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.entity.thr.AccountInfoEntity;
import com.crm.rely.backend.model.entity.thr.ThrowProfitAccountEntity;
import com.crm.rely.backend.model.enums.ThrowProfitAccountStatusEnum;
import com.crm.rely.backend.model.enums.ThrowProfitSocketTypeEnum;
import com.crm.rely.backend.model.pojo.table.ThrowProfitTable;
import com.crm.rely.backend.model.pojo.view.AccountInfoView;
import com.crm.rely.backend.model.pojo.view.TradePositionView;
import com.crm.rely.backend.service.RedisService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Watches accounts' profit rate against the profit rules: an account a rule hits is kept in Redis
 * (THROW_PROFIT_LOGIN_PREFIX_login) with the best rule it meets and shown to the throw-profit websockets.
 */
@Service
public class AccountInfoServiceImpl implements AccountInfoService {

    @Autowired
    private DwService dwService;
    @Autowired
    private ThrowProfitService throwProfitService;
    @Autowired
    private ThrowWebSocketService throwWebSocketService;
    @Autowired
    private RedisService redisService;
    @Autowired
    private TradePositionMapper tradePositionMapper;
    @Autowired
    private AccountInfoMapper accountInfoMapper;

    @Override
    public void dealAccountInfoChange(AccountInfoEntity info) throws Exception {
        double rate = profitRate(info);
        List<ThrowProfitTable> hits = new ArrayList<>();
        for (ThrowProfitTable rule : throwProfitService.getAllDataFromRedis()) {
            if (rate > 0 ? rule.getRate() > 0 && rule.getRate() <= rate : rate < 0 && rule.getRate() < 0 && rate <= rule.getRate()) {
                hits.add(rule);
            }
        }
        String key = "THROW_PROFIT_LOGIN_PREFIX_" + info.getLogin();
        ThrowProfitAccountEntity account = redisService.getEntity(key, ThrowProfitAccountEntity.class);
        boolean undo = account == null || ThrowProfitAccountStatusEnum.UNDO.getCode().equals(account.getStatus());
        if (hits.isEmpty()) {
            if (account != null && undo) {
                redisService.remove(key);
            }
            return;
        }
        if (account == null) {
            account = new ThrowProfitAccountEntity();
            account.setStatus(ThrowProfitAccountStatusEnum.UNDO.getCode());
            account.setDelFlag(false);
            account.setTrId(0L);
            account.setAddTime(new Date());
        }
        account.setLogin(info.getLogin());
        account.setPlatform(info.getPlatform());
        account.setRate(rate);
        account.setBalance(info.getBalance());
        account.setEquity(info.getEquity());
        account.setCredit(info.getCredit());
        account.setWin(0.0);
        account.setLoss(0.0);
        account.setProfit(0.0);
        for (TradePositionView position : tradePositionMapper.findByLoginAndPlatform(info.getLogin(), info.getPlatform())) {
            double profit = position.getProfit() + position.getCommission() + position.getStorage();
            account.setWin(account.getWin() + Math.max(profit, 0));
            account.setLoss(account.getLoss() + Math.min(profit, 0));
            account.setProfit(account.getProfit() + profit);
        }
        ThrowProfitTable best = null;
        for (ThrowProfitTable rule : hits) {
            boolean win = rule.getRate() > 0;
            if ((win ? account.getWin() >= rule.getProfit() : account.getLoss() <= rule.getProfit())
                    && (best == null || (win ? best.getRate() < rule.getRate() : best.getRate() > rule.getRate()))) {
                best = rule;
            }
        }
        if (best == null) {
            if (undo) {
                redisService.remove(key);
            }
            return;
        }
        account.setTpId(best.getId());
        redisService.save(key, account);
        throwWebSocketService.sendMsg(null, ThrowProfitSocketTypeEnum.THROW_PROFIT.getCode(), JSON.toJSONString(account));
    }

    /**
     * The rate of profit on the money put in: dw is the login's balance operations.
     */
    private double profitRate(AccountInfoEntity info) {
        double dw = dwService.getByLogin(info.getLogin());
        double balance = info.getBalance();
        if (dw <= 0) {
            return balance <= 0 ? 0.0 : (info.getEquity() - balance) / balance;
        }
        return (info.getEquity() - dw) / dw;
    }

    @Override
    public List<AccountInfoView> getAllAccountFinanceInfo() throws ServiceException {
        List<AccountInfoView> views = new ArrayList<>();
        for (String platform : new String[] {"MT4", "MT5"}) {
            for (AccountInfoView view : accountInfoMapper.findAllFinanceInfoByPlatform(platform)) {
                view.setPlatform(platform);
                views.add(view);
            }
        }
        return views;
    }

    @Override
    public Boolean validateLoginRange(Long[] loginRange, Long login) {
        return login != null && login >= loginRange[0] && login <= loginRange[1];
    }
}
