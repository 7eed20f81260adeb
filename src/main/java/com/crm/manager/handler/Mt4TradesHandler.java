/*
 * Reacts to change events on the MT4 trades table. An inserted row with cmd 6 updates the login's
 * dw through DwService. An update that first gives a trade a close time goes to dealCloseOrder.
 * That method finds the open-entry throw record for the ticket and, once that record's trade
 * status is 2, writes a close-entry throw record scaled by the share of volume closed. While the
 * status is not 2, the before/after pair is queued on MT4_ORDER_DELAY_MQ with a 5000 ms delay.
 * throwRecordRetry feeds each such message back into dealCloseOrder, so the cycle repeats until
 * the status changes or the open record is gone.
 */
package com.crm.manager.handler;

import com.alibaba.fastjson.JSON;
import com.crm.manager.service.DwService;
import com.crm.manager.service.ThrowRecordService;
import com.crm.manager.service.ThrowRulesService;
import com.crm.manager.service.ThrowTradeService;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.constant.ThrowConstants;
import com.crm.rely.backend.model.entity.thr.ThrowMt4OrderDelayEntity;
import com.crm.rely.backend.model.entity.thr.ThrowProfitAccountEntity;
import com.crm.rely.backend.model.entity.throwrecord.ThrowRecordAddEntity;
import com.crm.rely.backend.model.enums.ThrowProfitAccountStatusEnum;
import com.crm.rely.backend.model.pojo.table.Mt4TradesTable;
import com.crm.rely.backend.model.pojo.table.ThrowRecordTable;
import com.crm.rely.backend.model.pojo.table.ThrowRulesTable;
import com.crm.rely.backend.service.MqSendService;
import com.crm.rely.backend.service.RedisService;
import com.crm.rely.canal.handler.EntryHandler;
import com.crm.rely.canal.model.CanalModel;

import java.math.BigDecimal;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.stereotype.Component;

/**
 * @description: Mt4Trades 表数据处理器
 */
@Component
public class Mt4TradesHandler implements EntryHandler<Mt4TradesTable> {

    /**
     * Source of the open-entry throw record for a ticket, and the sink for the new close record.
     */
    @Resource
    private ThrowRecordService throwRecordService;

    @Autowired
    private RedisService redisService;

    @Autowired
    private ThrowTradeService throwTradeService;

    @Autowired
    private MqSendService mqSendService;

    @Autowired
    private ThrowRulesService throwRulesService;

    @Autowired
    private DwService dwService;

    private Logger logger = LoggerFactory.getLogger(Mt4TradesHandler.class);

    @Override
    public void insert(CanalModel canalModel, Mt4TradesTable mt4Trades) {
        // Only cmd 6 rows touch dw, and the row's profit is passed as the amount; other inserted
        // trades are ignored.
        if (mt4Trades.getCmd() == 6) {
            //更新客户dw
            dwService.updateLoginDw(mt4Trades.getLogin(), mt4Trades.getProfit());
        }
    }

    /**
     * An update that gives an open order its close time is the close; it goes to dealCloseOrder, as does the delay
     * message that comes back through throwRecordRetry.
     */
    @Override
    public void update(CanalModel canalModel, Mt4TradesTable before, Mt4TradesTable after) throws ServiceException {
        // Requiring that before was still open stops later edits to an already closed row from
        // adding a second close record.
        if (closed(after) && !closed(before)) {
            dealCloseOrder(before, after);
        }
    }

    /**
     * An open order's close time is empty or 1970-01-01.
     */
    private static boolean closed(Mt4TradesTable trade) {
        // 86400000 ms is one day, so a close time inside the first day of the epoch counts as
        // open, the same as null.
        return trade.getCloseTime() != null && trade.getCloseTime().getTime() > 86400000L;
    }

    @Override
    public void delete(CanalModel canalModel, Mt4TradesTable mt4Trades) {
        logger.info("delete  {}", JSON.toJSONString(mt4Trades));
    }

    @JmsListener(destination = "MT4_ORDER_DELAY_MQ")
    public void throwRecordRetry(String msg) throws Exception {
        try {
            ThrowMt4OrderDelayEntity entity = JSON.parseObject(msg, ThrowMt4OrderDelayEntity.class);
            // A message that parses to null is skipped without error.
            if (entity != null) {
                Mt4TradesTable before = entity.getBefore();
                Mt4TradesTable after = entity.getAfter();
                // Runs the same close handling as a live update; if the open record is still
                // pending, this queues another delayed message instead of failing.
                dealCloseOrder(before, after);
            }
        } catch (Exception e) {
            // Any exception is logged and rethrown so the listener container can redeliver the message.
            logger.error(e.getMessage(), e);
            throw e;
        }
    }

    /**
     * Accepts a trade only when cmd is below 2, a profit account entity exists, and its status
     * equals the THROWING code; every other case returns false.
     */
    private boolean newOrderValid(Mt4TradesTable after, ThrowProfitAccountEntity profitAccountEntity) {
        if (after.getCmd() >= 2) {
            return false;
        }
        if (profitAccountEntity == null) {
            return false;
        }
        if (!ThrowProfitAccountStatusEnum.THROWING.getCode().equals(profitAccountEntity.getStatus())) {
            return false;
        }
        return true;
    }

    //开仓抛单未完成时延迟重试，否则按平仓比例生成平仓抛单记录
    private void dealCloseOrder(Mt4TradesTable before, Mt4TradesTable after) throws ServiceException {
        // Finds the open-entry throw record for the MT4 ticket; without one there is nothing to
        // close, so the method returns.
        ThrowRecordTable byDealOrder = throwRecordService.getByDealOrder(after.getTicket(), ThrowConstants.THROW_ENTRY_OPEN);
        if (byDealOrder == null) {
            return;
        }
        // Any status other than 2 defers the close: the pair is resent after 5000 ms rather than
        // written now, so a close record is built only once the open record reaches status 2.
        if (byDealOrder.getTradeStatus() != 2) {
            ThrowMt4OrderDelayEntity entity = new ThrowMt4OrderDelayEntity();
            entity.setBefore(before);
            entity.setAfter(after);
            mqSendService.send("MT4_ORDER_DELAY_MQ", entity, 5000L);
            return;
        }

        // The account's throw state is read from Redis under THROW_PROFIT_LOGIN_PREFIX_ plus the
        // login; with no entry or no rule id, no close record is written.
        ThrowProfitAccountEntity profitAccountEntity = getAccountEntity(after.getLogin());
        if (profitAccountEntity == null || profitAccountEntity.getTrId() == null) {
            return;
        }

        // The rule supplies the throw platform and throw login for the close record.
        ThrowRulesTable throwRulesTable = throwRulesService.getDataById(profitAccountEntity.getTrId());
        if (throwRulesTable == null) {
            return;
        }
        // rate is the share of the original volume removed by this change. Example: before volume
        // 100 and after 40 give (100 - 40) / 100 = 0.6. Equal volumes keep rate at 1, a full
        // close. Objects.equals compares the boxed values rather than their identity.
        float rate = 1;
        if (!Objects.equals(after.getVolume(), before.getVolume())) {
            rate = (float) (before.getVolume() - after.getVolume()) / before.getVolume();
        }

        ThrowRecordAddEntity addEntity = new ThrowRecordAddEntity();
        addEntity.setEntry(ThrowConstants.THROW_ENTRY_CLOSE);
        addEntity.setDealOrder(byDealOrder.getDealOrder());
        addEntity.setDealSymbol(byDealOrder.getDealSymbol());
        addEntity.setDealCmd(byDealOrder.getDealCmd());
        // The deal side records the volume left on the trade after the change, with its close
        // price and close time.
        addEntity.setDealVolume(after.getVolume());
        addEntity.setDealPrice(new BigDecimal(after.getClosePrice()));
        addEntity.setDealTime(after.getCloseTime());
        addEntity.setDealPlatform("MT4");
        // Login, position and the throw order, symbol and cmd come from the open record, so the
        // close mirrors the original throw.
        addEntity.setDealLogin(byDealOrder.getDealLogin());
        addEntity.setPositionId(byDealOrder.getPositionId());
        addEntity.setThrowPlatform(throwRulesTable.getPlatform());
        addEntity.setThrowLogin(throwRulesTable.getThrowLogin());
        addEntity.setThrowOrder(byDealOrder.getThrowOrder());
        addEntity.setThrowSymbol(byDealOrder.getThrowSymbol());
        addEntity.setThrowCmd(byDealOrder.getThrowCmd());
        // The open record's throw volume is scaled by rate and the int cast truncates: 15 * 0.6
        // gives 9, while 5 * 0.3 = 1.5 gives 1.
        addEntity.setThrowVolume((int)(byDealOrder.getThrowVolume() * rate));
        throwRecordService.add(addEntity);
    }

    private ThrowProfitAccountEntity getAccountEntity(Long login) {
        // Same key form that Mt4UsersHandler uses for its Redis helpers, for example
        // THROW_PROFIT_LOGIN_PREFIX_66700001 for login 66700001.
        String throwProfitLoginPrefix = String.format("%s%d", "THROW_PROFIT_LOGIN_PREFIX_", login);
        ThrowProfitAccountEntity profitAccountEntity = redisService.getEntity(throwProfitLoginPrefix, ThrowProfitAccountEntity.class);
        return profitAccountEntity;
    }

}
