/*
 * Contract for adding, deleting and updating system actions and system nodes, and for refreshing
 * an authority identification held in Redis.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.entity.system.action.SysActionAddEntity;
import com.crm.rely.backend.core.entity.system.action.SysActionDeleteEntity;
import com.crm.rely.backend.core.entity.system.action.SysActionUpdateEntity;
import com.crm.rely.backend.core.entity.system.node.SysNodeAddEntity;
import com.crm.rely.backend.core.entity.system.node.SysNodeDeleteEntity;
import com.crm.rely.backend.core.entity.system.node.SysNodeUpdateEntity;
import com.crm.rely.backend.core.exception.ServiceException;

public interface AuthorityService {

    /**
     * The add, delete and update overloads are picked at compile time from the argument type, so a
     * null argument needs a cast to choose the action or node variant.
     */
    void add(SysActionAddEntity addEntity) throws ServiceException;

    void delete(SysActionDeleteEntity deleteEntity) throws ServiceException;

    void update(SysActionUpdateEntity updateEntity) throws ServiceException;

    void add(SysNodeAddEntity addEntity) throws ServiceException;

    void delete(SysNodeDeleteEntity deleteEntity) throws ServiceException;

    void update(SysNodeUpdateEntity updateEntity) throws ServiceException;

    String updateRedisAuthorityIdentification() throws ServiceException;

}
