/*
 * Serves the "/webSocket" endpoint for the throw-profit type. On open it registers this connection
 * with ThrowWebSocketService under the first Access-Token request parameter and the THROW_PROFIT
 * code, and on close or error it removes it with the same pair. The token is read again from the
 * session's parameter map at close, so onOpen must have stored the session first. Sending text and
 * closing the session come from ThrowWebSocket.
 */
package com.crm.manager.websocket;

import com.crm.manager.service.ThrowWebSocketService;
import com.crm.rely.backend.configuration.ApplicationContextProvider;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.enums.ThrowProfitSocketTypeEnum;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@ServerEndpoint("/webSocket")
@Component
public class ThrowProfitWebSocket extends ThrowWebSocket {

    private static final Logger log = Logger.getLogger(ThrowProfitWebSocket.class);

    @Autowired
    private ThrowWebSocketService throwWebSocketService;

    /**
     * 连接建立成功调用的方法
     *
     * @param session 可选的参数
     */
    @Override
    @OnOpen
    public void onOpen(Session session) throws ServiceException, IOException {
        // Must come before registration: onClose reads the token from this field, and the base
        // class's sendMessage writes through it.
        this.session = session;
        Map<String, List<String>> map = session.getRequestParameterMap();
        // 由于websocket不是spring管理的类 所以不能通过@Autowired自动注入 故只能通过手动获取的方式
        if (throwWebSocketService == null) {
            throwWebSocketService = ApplicationContextProvider.getBean(ThrowWebSocketService.class);
        }
        // Only the first Access-Token value counts; a connection without one stays open but is
        // never registered with the service.
        if (map.get("Access-Token") != null) {
            String token = map.get("Access-Token").get(0);
            if (token != null) {
                throwWebSocketService.addNewThrowSocket(this, token, ThrowProfitSocketTypeEnum.THROW_PROFIT.getCode());
            }
        }
    }

    /**
     * Unlike the base class, this onClose does not close the session; it only unregisters it.
     */
    @Override
    @OnClose
    public void onClose() throws ServiceException, IOException {
        // 1.通过session获取token
        Map<String, List<String>> map = session.getRequestParameterMap();
        if (map.get("Access-Token") != null) {
            String token = map.get("Access-Token").get(0);
            log.error("onClose()");
            // 2.通过token移除socket
            if (token != null) {
                throwWebSocketService.removeThrowSocket(this, token, ThrowProfitSocketTypeEnum.THROW_PROFIT.getCode());
            }
        }
    }

    @Override
    @OnError
    public void onError(Session session, Throwable throwable) {
        log.error("onError:" + throwable.getMessage());
        try {
            // Unregisters through onClose; its checked exceptions are rethrown wrapped in a
            // RuntimeException.
            this.onClose();
        } catch (IOException | ServiceException e) {
            throw new RuntimeException(e);
        }
    }
}
