/*
 * Defines bank operations for the manager layer: add, update, batch delete, paged search, single
 * lookup, an unfiltered list, and validation and upload of a multipart file. Most methods declare
 * ServiceException from the core.exception package, while the other service interfaces here import
 * ServiceException from a different package.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.bank.SysBankListDto;
import com.crm.rely.backend.core.dto.system.bank.SysBankSearchListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.bank.SysBankAddEntity;
import com.crm.rely.backend.core.entity.system.bank.SysBankDeleteEntitys;
import com.crm.rely.backend.core.entity.system.bank.SysBankSearchListEntity;
import com.crm.rely.backend.core.entity.system.bank.SysBankUpdateEntity;
import com.crm.rely.backend.core.exception.ServiceException;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface SysBankService {

    void add(SysBankAddEntity sysBankAddEntity) throws ServiceException;

    void update(SysBankUpdateEntity sysBankUpdateEntity) throws ServiceException;

    void delete(SysBankDeleteEntitys sysBankDeleteEntitys) throws ServiceException;

    /**
     * The page rows and the searchSingle result share the SysBankSearchListDto type, while getList
     * returns the separate SysBankListDto.
     */
    ResultWithPagerDto<SysBankSearchListDto> searchPageList(SysBankSearchListEntity sysBankSearchListEntity) throws ServiceException;

    SysBankSearchListDto searchSingle(SingleLongEntity singleLongEntity) throws ServiceException;

    List<SysBankListDto> getList() throws ServiceException;

    void validated(MultipartFile file) throws ServiceException;

    /**
     * Returns a String for the uploaded file and declares the broad Exception, not
     * ServiceException like the other methods.
     */
    String uploadFile(MultipartFile file) throws Exception;
}
