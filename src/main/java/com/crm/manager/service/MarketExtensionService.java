/*
 * Declares the contract for market extensions: single and paged lookup, add, update, delete, and
 * file checking and upload. getById returns the MarketExtensionTable row type that
 * MarketExtensionLinkService.save takes as its parent. Every method signals failure with
 * com.crm.rely.backend.core.exception.ServiceException except uploadFile, which declares
 * Exception. This is a different ServiceException class from the one the link service declares.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.extension.MarketExtensionDto;
import com.crm.rely.backend.core.entity.market.extension.MarketExtensionAddEntity;
import com.crm.rely.backend.core.entity.market.extension.MarketExtensionDeleteEntity;
import com.crm.rely.backend.core.entity.market.extension.MarketExtensionSearchPageEntity;
import com.crm.rely.backend.core.entity.market.extension.MarketExtensionUpdateEntity;
import com.crm.rely.backend.core.pojo.table.MarketExtensionTable;
import com.crm.rely.backend.core.exception.ServiceException;

import org.springframework.web.multipart.MultipartFile;

/**
 * @notes: 广告审核-投放
 **/
public interface MarketExtensionService {

    MarketExtensionDto searchSingle(Long supportId) throws ServiceException;

    MarketExtensionTable getById(Long id) throws ServiceException;

    ResultWithPagerDto<MarketExtensionDto> pageSearchList(MarketExtensionSearchPageEntity searchPage) throws ServiceException;

    void add(MarketExtensionAddEntity add) throws ServiceException;

    void update(MarketExtensionUpdateEntity update) throws ServiceException;

    void delete(MarketExtensionDeleteEntity delete) throws ServiceException;

    /**
     * Returns nothing, so rejection surfaces only as ServiceException.
     */
    void validated(MultipartFile file) throws ServiceException;

    String uploadFile(MultipartFile file) throws Exception;
}
