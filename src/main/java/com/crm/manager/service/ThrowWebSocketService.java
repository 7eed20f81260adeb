/*
 * Contract for throw web sockets. Sockets are registered and removed under a uuid and trade status
 * pair, and a text message is sent to that pair.
 */
package com.crm.manager.service;

import com.crm.manager.websocket.ThrowWebSocket;
import com.crm.rely.backend.core.exception.ServiceException;

public interface ThrowWebSocketService {

    void addNewThrowSocket(ThrowWebSocket socket, String uuid, Integer tradeStatus) throws ServiceException;


    void removeThrowSocket(ThrowWebSocket socket,String uuid, Integer tradeStatus) throws ServiceException;


    /**
     * Sends msg to whatever sockets are registered for the uuid and trade status.
     */
    void sendMsg(String uuid,Integer tradeStatus,String msg) throws ServiceException;

}
