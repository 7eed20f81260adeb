/*
 * Holds one WebSocket session and gives subclasses default open, close and error handling, logging
 * of incoming text, and a sendMessage that closes the session and returns false whenever the text
 * cannot be sent.
 */
package com.crm.manager.websocket;

import com.crm.rely.backend.core.exception.ServiceException;

import java.io.IOException;

import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;

import org.apache.log4j.Logger;

public class ThrowWebSocket {

    private static final Logger log = Logger.getLogger(ThrowWebSocket.class);

    /**
     * Package-private so subclasses in this package can store it in their own onOpen.
     */
    Session session;

    @OnOpen
    public void onOpen(Session session) throws ServiceException, IOException {
        this.session = session;
    }

    @OnClose
    public void onClose() throws ServiceException, IOException {
        // Guards against a close or error arriving before onOpen has stored a session.
        if (session == null) {
            return;
        }
        session.close();
    }

    @OnError
    public void onError(Session session, Throwable throwable) {
        log.error("onError:" + throwable.getMessage());
        try {
            this.onClose();
        } catch (IOException | ServiceException e) {
            throw new RuntimeException(e);
        }
    }

    @OnMessage
    public void onMessage(String msg) {
        log.info("onMessage:" + msg);
    }

    public boolean sendMessage(String message) throws IOException {
        if (this == null) {
            return false;
        }
        // A session that is already closed yields false after an explicit close, rather than an
        // exception.
        if (!this.session.isOpen()) {
            this.close();
            return false;
        }
        try {
            session.getBasicRemote().sendText(message);
            return true;
        } catch (Exception e) {
            this.close();
            return false;
        }
    }

    public void close() throws IOException {
        this.session.close();
    }
}
