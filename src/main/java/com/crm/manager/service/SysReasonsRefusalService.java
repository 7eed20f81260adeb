/*
 * Contract for refusal reason records: add, delete, update, a paged search, a single lookup by id,
 * and two list searches, one by search entity and one by a list of ids.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.reasons.refusal.SysReasonsRefusalSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalAddEntity;
import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalDeleteEntity;
import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalSearchEntity;
import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalSearchPageEntity;
import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalUpdateEntity;
import com.crm.rely.backend.core.exception.ServiceException;

import java.util.List;
import java.util.Map;

public interface SysReasonsRefusalService {


    void add(SysReasonsRefusalAddEntity addEntity) throws ServiceException;

    void delete(SysReasonsRefusalDeleteEntity deleteEntity) throws ServiceException;

    void update(SysReasonsRefusalUpdateEntity updateEntity) throws ServiceException;

    ResultWithPagerDto<SysReasonsRefusalSearchDto> searchPageList(SysReasonsRefusalSearchPageEntity searchEntity)
            throws ServiceException;

    SysReasonsRefusalSearchDto searchSingle(SingleLongEntity singleLongEntity) throws ServiceException;

    /**
     * Returns the matches as a map keyed by String inside a BaseResultDto; which field supplies
     * the key is left to the implementation.
     */
    BaseResultDto<Map<String, SysReasonsRefusalSearchDto>> searchList(SysReasonsRefusalSearchEntity searchEntity) throws ServiceException;

    /**
     * Overload chosen by a List<Long> argument; it returns a plain list of DTOs with no result
     * wrapper and no keys.
     */
    List<SysReasonsRefusalSearchDto> searchList(List<Long> ids) throws ServiceException;
}
