/*
 * Handles change events on the MT5 accounts table in the same way as the MT4 users handler, but
 * for its own login range and without the group exclusion check. An update for an in-range login
 * that is not excluded is copied into an AccountInfoEntity tagged MT5 and passed to
 * dealAccountInfoChange. Inserts do nothing and deletes are only logged.
 */
package com.crm.manager.handler;

import com.alibaba.fastjson.JSON;
import com.crm.manager.service.AccountInfoService;
import com.crm.manager.service.ThrowExcludeRulesService;
import com.crm.rely.backend.model.entity.thr.AccountInfoEntity;
import com.crm.rely.backend.model.pojo.table.Mt5AccountsTable;
import com.crm.rely.canal.handler.EntryHandler;
import com.crm.rely.canal.model.CanalModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @description: Mt5Accounts 表数据订阅处理类
 */
@Component
public class Mt5AccountsHandler implements EntryHandler<Mt5AccountsTable> {

    private Logger logger = LoggerFactory.getLogger(Mt5AccountsHandler.class);
    /**
     * Bounds handed to validateLoginRange; only logins it accepts are processed.
     */
    private final Long[] loginRange = {60100001L, 60199999L};

    @Autowired
    private AccountInfoService accountInfoService;
    @Autowired
    private ThrowExcludeRulesService throwExcludeRulesService;

    @Override
    public void insert(CanalModel canalModel, Mt5AccountsTable mt5Accounts) {

    }

    @Override
    public void update(CanalModel canalModel, Mt5AccountsTable before, Mt5AccountsTable after) {
        try {
            if (!accountInfoService.validateLoginRange(loginRange, after.getLogin())) return;

            // Only the per-login exclusion applies here; the account's group is not consulted.
            if (throwExcludeRulesService.isExcluded(after.getLogin())) {
                logger.info("账号{}已被排除，跳过处理", after.getLogin());
                return;
            }

            // Only after-image values are passed on; the before row is not used.
            AccountInfoEntity accountInfoEntity = AccountInfoEntity.getInstance();
            accountInfoEntity.setLogin(after.getLogin());
            accountInfoEntity.setBalance(after.getBalance());
            accountInfoEntity.setEquity(after.getEquity());
            accountInfoEntity.setCredit(after.getCredit());
            // The platform tag tells dealAccountInfoChange which trading platform the balance
            // figures came from.
            accountInfoEntity.setPlatform("MT5");
            //账号处理
            accountInfoService.dealAccountInfoChange(accountInfoEntity);
        } catch (Exception exception) {
            // Every exception is logged and swallowed, so no exception leaves this method.
            logger.error("账号变更处理失败 {}", JSON.toJSONString(after), exception);
        }
    }

    @Override
    public void delete(CanalModel canalModel, Mt5AccountsTable mt5Accounts) {
        logger.info("delete  {}", JSON.toJSONString(mt5Accounts));
    }
}
