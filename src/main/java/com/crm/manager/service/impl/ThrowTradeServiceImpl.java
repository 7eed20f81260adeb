/*
 * startThrowNewAccount loads an account's positions by login and platform and passes them to
 * throwPositions. throwPositions filters them against the account's rule and against Redis
 * markers, builds one record per kept position and saves the batch. Redis holds one marker key per
 * account login and ticket, so a marked position is skipped on later runs. Markers are written
 * only after the records are saved. removeRedisPositionTicket deletes a single marker.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.TradePositionMapper;
import com.crm.manager.service.ThrowRecordService;
import com.crm.manager.service.ThrowRulesService;
import com.crm.manager.service.ThrowTradeService;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.constant.ThrowConstants;
import com.crm.rely.backend.model.entity.thr.ThrowProfitAccountEntity;
import com.crm.rely.backend.model.entity.throwrecord.ThrowRecordAddEntity;
import com.crm.rely.backend.model.pojo.table.ThrowRulesTable;
import com.crm.rely.backend.model.pojo.view.TradePositionView;
import com.crm.rely.backend.service.RedisService;
import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Throws a profit account's open positions to the throw account of its rule: each position not thrown yet
 * becomes an open throw record (sent to the platform's manager queue) in the rule's direction and volume share.
 */
@Service
public class ThrowTradeServiceImpl implements ThrowTradeService {

    private static final Logger log = LoggerFactory.getLogger(ThrowTradeServiceImpl.class);

    @Autowired
    private TradePositionMapper tradePositionMapper;
    @Autowired
    private ThrowRulesService throwRulesService;
    @Autowired
    private ThrowRecordService throwRecordService;
    @Autowired
    private RedisService redisService;

    @Override
    public void startThrowNewAccount(ThrowProfitAccountEntity data) throws ServiceException {
        // Positions are found by the account's login and platform. The success log runs only if
        // throwing did not raise an exception.
        throwPositions(tradePositionMapper.findByLoginAndPlatform(data.getLogin(), data.getPlatform()), data);
        throwSuccessCallBack();
    }

    @Override
    public void throwSuccessCallBack() throws ServiceException {
        log.info("throw account started");
    }

    @Override
    public void throwPositions(List<TradePositionView> positions, ThrowProfitAccountEntity account) throws ServiceException {
        // With no rule for the account's trId, nothing is thrown and no record or marker is
        // written.
        ThrowRulesTable rule = throwRulesService.getDataById(account.getTrId());
        if (rule == null) {
            return;
        }
        List<ThrowRecordAddEntity> records = new ArrayList<>();
        List<Long> tickets = new ArrayList<>();
        // A position is skipped when its cmd is 2 or above, when it already has a marker for this
        // account, or when the rule lists symbols and the base symbol is not in that
        // comma-separated list. Example: rule symbols "EURUSD,GBPUSD" keeps EURUSD.pro but skips
        // XAUUSD.
        for (TradePositionView position : positions) {
            String symbol = extractSymbolName(position.getSymbol());
            if (position.getCmd() >= 2 || isThrownTicket(position.getOrder(), account.getLogin())
                    || (!Strings.isNullOrEmpty(rule.getSymbols()) && !Arrays.asList(rule.getSymbols().split(",")).contains(symbol))) {
                continue;
            }
            ThrowRecordAddEntity record = new ThrowRecordAddEntity();
            record.setEntry(ThrowConstants.THROW_ENTRY_OPEN);
            record.setDealOrder(position.getOrder());
            record.setDealSymbol(position.getSymbol());
            record.setDealCmd(position.getCmd());
            record.setDealVolume(position.getVolume());
            record.setDealPrice(BigDecimal.valueOf(position.getOpenPrice()));
            record.setDealTime(position.getOpenTime());
            record.setDealPlatform(account.getPlatform());
            record.setDealLogin(position.getLogin());
            record.setThrowPlatform(rule.getPlatform());
            record.setThrowLogin(rule.getThrowLogin());
            // The throw symbol is the base name plus the rule's suffix, or the base name alone
            // when the suffix is null. EURUSD.pro with suffix .ecn gives EURUSD.ecn.
            record.setThrowSymbol(symbol + Strings.nullToEmpty(rule.getSuffix()));
            // A rule cmd of 1 reverses the direction, turning cmd 0 into 1 and 1 into 0. Any other
            // rule cmd, null included, keeps the position's cmd.
            record.setThrowCmd(Integer.valueOf(1).equals(rule.getCmd()) ? 1 - position.getCmd() : position.getCmd());
            // A null volume rate means the full volume. intValue drops the fraction, so a rate of
            // 0.5 on volume 3 gives 1.
            BigDecimal share = rule.getVolumeRate() == null ? BigDecimal.ONE : rule.getVolumeRate();
            record.setThrowVolume(share.multiply(BigDecimal.valueOf(position.getVolume())).intValue());
            record.setThrow(true);
            records.add(record);
            tickets.add(position.getOrder());
        }
        // The batch is saved before any marker is set, so an exception from add leaves no markers
        // and the same positions can be thrown again. With nothing kept, add receives an empty
        // list.
        throwRecordService.add(records);
        for (Long ticket : tickets) {
            // Each marker is stored with value 1. isThrownTicket checks only whether the key
            // exists.
            redisService.save(ticketKey(ticket, account.getLogin()), 1);
        }
    }

    @Override
    public Boolean isThrownTicket(Long ticket, Long accountId) throws ServiceException {
        // Uses the same key form as the markers, so the result is true only for a ticket marked
        // under this account.
        return redisService.hasKey(ticketKey(ticket, accountId));
    }

    @Override
    public void removeRedisPositionTicket(Long ticket, Long accountId) throws ServiceException {
        // Deleting the marker lets the ticket pass the isThrownTicket filter again on a later run.
        redisService.remove(ticketKey(ticket, accountId));
    }

    /**
     * The symbol less its account-type suffix: EURUSD.pro gives EURUSD.
     */
    @Override
    public String extractSymbolName(String symbol) throws ServiceException {
        return symbol == null ? null : symbol.split("\\.")[0];
    }

    /**
     * Account 100 and ticket 55 give THROW_POSITION_TICKET_100_55. throwPositions passes the
     * account's login as accountId.
     */
    private String ticketKey(Long ticket, Long accountId) {
        return "THROW_POSITION_TICKET_" + accountId + "_" + ticket;
    }
}
