/*
 * Declares the contract for links attached to a market extension, keyed by extension id
 * throughout. It offers reads for one extension or for many, a save of a list of links under one
 * parent MarketExtensionTable, and a delete by extension ids.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.market.extension.link.MarketExtensionLinkDto;
import com.crm.rely.backend.core.entity.market.extension.link.MarketExtensionLinkSaveEntity;
import com.crm.rely.backend.core.pojo.table.MarketExtensionLinkTable;
import com.crm.rely.backend.core.pojo.table.MarketExtensionTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * @notes: 前端-投放链接
 **/
public interface MarketExtensionLinkService {

    List<MarketExtensionLinkDto> getByExtensionId(Long extensionId) throws ServiceException;

    void save(List<MarketExtensionLinkSaveEntity> link, MarketExtensionTable extension) throws ServiceException;

    /**
     * Takes extension ids, not link ids.
     */
    void delete(List<Long> extensionIds) throws ServiceException;

    List<MarketExtensionLinkTable> getByExtensionIdIn(List<Long> extensionIds) throws ServiceException;
}
