/*
 * Declares the service contract for agent links: lookup by id, paged and unpaged search, add,
 * update, delete, and file checking and upload. Every method reports failures through
 * com.crm.rely.backend.core.exception.ServiceException, except uploadFile, which may throw any
 * Exception.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.agnet.link.MarketAgentLinkDto;
import com.crm.rely.backend.core.entity.market.agent.link.MarketAgentLinkAddEntity;
import com.crm.rely.backend.core.entity.market.agent.link.MarketAgentLinkDeleteEntity;
import com.crm.rely.backend.core.entity.market.agent.link.MarketAgentLinkSearchPageEntity;
import com.crm.rely.backend.core.entity.market.agent.link.MarketAgentLinkUpdateEntity;
import com.crm.rely.backend.core.pojo.table.MarketAgentLinkTable;
import com.crm.rely.backend.core.exception.ServiceException;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * @notes: 代理链接
 **/
public interface MarketAgentLinkService {

    MarketAgentLinkDto searchSingle(Long supportId) throws ServiceException;

    /**
     * Returns the MarketAgentLinkTable row for an id rather than a DTO.
     */
    MarketAgentLinkTable getById(Long id) throws ServiceException;

    ResultWithPagerDto<MarketAgentLinkDto> pageSearchList(MarketAgentLinkSearchPageEntity searchPage) throws ServiceException;

    /**
     * Takes the same MarketAgentLinkSearchPageEntity type as pageSearchList but returns a plain
     * List with no pager wrapper.
     */
    List<MarketAgentLinkDto> searchList(MarketAgentLinkSearchPageEntity searchList) throws ServiceException;

    void add(MarketAgentLinkAddEntity add) throws ServiceException;

    void update(MarketAgentLinkUpdateEntity update) throws ServiceException;

    void delete(MarketAgentLinkDeleteEntity delete) throws ServiceException;

    /**
     * Returns nothing, so a rejected file can only be reported by throwing ServiceException.
     */
    void validated(MultipartFile file) throws ServiceException;

    String uploadFile(MultipartFile file) throws Exception;
}
