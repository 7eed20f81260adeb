/*
 * Consumes trade callbacks from JMS queues and routes them to ThrowRecordService. One listener
 * handles open-trade callbacks, one handles close-trade callbacks, and one drains the broker's
 * dead-letter queue. Each listener logs the raw content, parses it with fastjson and dispatches on
 * a routeType string, ignoring any value it does not recognise. Dead-letter messages come in two
 * shapes: a flat object with a top-level routeType, or a wrapper with code and data.routeType.
 * They are either replayed into the same service calls or republished through MqSendService.
 */
package com.crm.manager.controller.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.service.ThrowRecordService;
import com.crm.rely.backend.core.entity.manager.TradeToManagerEntity;
import com.crm.rely.backend.core.entity.manager.callback.TradeCallbackEntity;
import com.crm.rely.backend.core.entity.manager.callback.TradeCloseCallbackEntity;
import com.crm.rely.backend.service.MqSendService;
import com.google.common.base.Strings;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/callback/trade/trans")
public class CallbackTradeTransController {
    private static final Logger log = Logger.getLogger(CallbackTradeTransController.class);

    @Autowired
    private ThrowRecordService service;

    @Autowired
    private MqSendService mqSendService;

    /**
     * Comment:
     * Topic: 订单开仓回调
     *
     * @param content message content
     */
    @JmsListener(destination = "TRANS_INFO_INSERT_CALLBACK")
    public void callbackCreateTradeTrans(String content) throws Exception {
        log.info("destination:TRANS_INFO_INSERT_CALLBACK,content:" + content);
        // JSON.parseObject returns null for empty input, which the next check catches; the message
        // is then only printed and dropped.
        TradeCallbackEntity callbackEntity = JSON.parseObject(content, TradeCallbackEntity.class);
        if (callbackEntity == null) {
            System.out.println("回调数据异常:" + content);
            return;
        }
        // Only TRANS_INFO_INSERT reaches the service; a message on this queue with any other
        // routeType is consumed and ignored.
        switch (callbackEntity.getData().getRouteType()) {
            case "TRANS_INFO_INSERT":
                service.callbackTradeInsert(callbackEntity);
                break;
            default:
                break;
        }
    }

    /**
     * Comment:
     * Topic: 监听平仓回调
     *
     * @param content message content
     */
    @JmsListener(destination = "TRANS_INFO_CLOSE_CALLBACK")
    public void callbackCloseTradeTrans(String content) throws Exception {
        log.info("destination:TRANS_INFO_CLOSE_CALLBACK,content:" + content);
        TradeCloseCallbackEntity callbackEntity = JSON.parseObject(content, TradeCloseCallbackEntity.class);
        if (callbackEntity == null) {
            System.out.println("回调数据异常:" + content);
            return;
        }
        // Mirrors the open listener: only TRANS_INFO_CLOSE is dispatched, and it goes to
        // callbackTradeClose.
        switch (callbackEntity.getData().getRouteType()) {
            case "TRANS_INFO_CLOSE":
                service.callbackTradeClose(callbackEntity);
                break;
            default:
                break;
        }
    }

    /**
     * Comment:
     * Topic: 检测异常队列
     *
     * @param content message content
     */
    @JmsListener(destination = "ActiveMQ.DLQ")
    public void activeMQDLQ(String content) throws Exception {
        // ActiveMQ.DLQ is ActiveMQ's default dead-letter queue, so the content here is a message
        // whose earlier delivery failed.
        log.info("destination:ActiveMQ.DLQ,content:" + content);
        JSONObject activeMQDLQ = JSON.parseObject(content);
        String routeType;
        routeType = activeMQDLQ.getString("routeType");
        if (!Strings.isNullOrEmpty(routeType)) {
            switch (routeType) {
                case "TRANS_INFO_INSERT":
                    // A flat insert message is re-read as TradeToManagerEntity and passed to the
                    // two-argument callbackTradeInsert, with -1 as its first argument.
                    TradeToManagerEntity tradeToManagerEntity = JSON.parseObject(content, TradeToManagerEntity.class);
                    service.callbackTradeInsert(-1, tradeToManagerEntity);
                    break;
                case "TRANS_INFO_CLOSE":
                    //转发
                    mqSendService.send("TRANS_INFO_CLOSE", content);
                    break;
                case "TRANS_INFO_ABNORMAL_CLOSE":
                    //转发
                    mqSendService.send("TRANS_INFO_ABNORMAL_CLOSE", content);
                    break;
                // Any other top-level routeType is dropped without being forwarded.
                default:
                    break;
            }
        } else {
            // Without a code or a data object the message matches neither shape and is dropped.
            Integer code = activeMQDLQ.getInteger("code");
            if (code != null && activeMQDLQ.getJSONObject("data") != null) {
                routeType = activeMQDLQ.getJSONObject("data").getString("routeType");
                if (!Strings.isNullOrEmpty(routeType)) {
                    switch (routeType) {
                        case "TRANS_INFO_INSERT":
                            // Wrapped messages are re-parsed into the same callback entities the
                            // regular listeners use, so they follow the same service paths.
                            TradeCallbackEntity callbackEntity = JSON.parseObject(content, TradeCallbackEntity.class);
                            service.callbackTradeInsert(callbackEntity);
                            break;
                        case "TRANS_INFO_CLOSE":
                            TradeCloseCallbackEntity tradeCloseCallbackEntity = JSON.parseObject(content, TradeCloseCallbackEntity.class);
                            service.callbackTradeClose(tradeCloseCallbackEntity);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

    }
}
