/*
 * Declares the manager-side contract for three parallel partner kinds, agent, subset and us, and
 * each kind gets the same six operations: add, update, delete, approve, paged search and single
 * lookup. Every write takes an entity type that belongs to one kind, so the compiler keeps the
 * kinds from being mixed up. All three single lookups share SingleLongEntity as their key wrapper.
 * Every method declares ServiceException, and the paged and single searches also declare
 * IllegalAccessException and InstantiationException, so callers must catch or propagate all three.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.cooperative.partner.agent.CooperativePartnerAgentDto;
import com.crm.rely.backend.core.dto.cooperative.partner.subset.CooperativePartnerSubsetDto;
import com.crm.rely.backend.core.dto.cooperative.partner.us.CooperativePartnerUsDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentAddEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentApproveEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentDeleteEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentSearchEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentUpdateEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.subset.CooperativePartnerSubsetAddEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.subset.CooperativePartnerSubsetApproveEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.subset.CooperativePartnerSubsetDeleteEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.subset.CooperativePartnerSubsetSearchEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.subset.CooperativePartnerSubsetUpdateEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.us.CooperativePartnerUsAddEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.us.CooperativePartnerUsApproveEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.us.CooperativePartnerUsDeleteEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.us.CooperativePartnerUsSearchEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.us.CooperativePartnerUsUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface CooperativePartnerService {

    //region agent
    void addAgent(CooperativePartnerAgentAddEntity addEntity) throws ServiceException;

    /**
     * Takes the agent-specific update entity; subset and us have their own update types with the
     * same call shape.
     */
    void updateAgent(CooperativePartnerAgentUpdateEntity updateEntity) throws ServiceException;

    /**
     * Deletion is described by a dedicated delete entity rather than a bare id, unlike the single
     * lookup further down.
     */
    void deleteAgent(CooperativePartnerAgentDeleteEntity deleteEntity) throws ServiceException;

    /**
     * Approval is a step separate from add and update and has its own entity.
     */
    void approveAgent(CooperativePartnerAgentApproveEntity approveEntity) throws ServiceException;

    /**
     * Returns agent DTOs together with pager data inside ResultWithPagerDto.
     */
    ResultWithPagerDto<CooperativePartnerAgentDto> searchAgentPageList(CooperativePartnerAgentSearchEntity searchEntity) throws ServiceException, IllegalAccessException, InstantiationException;

    /**
     * Looks up one agent by the long value carried in SingleLongEntity; the subset and us lookups
     * use the same wrapper.
     */
    CooperativePartnerAgentDto searchAgentSingle(SingleLongEntity searchEntity) throws ServiceException, InstantiationException, IllegalAccessException;

    //endregion agent

    //region subset
    void addSubset(CooperativePartnerSubsetAddEntity addEntity) throws ServiceException;

    void updateSubset(CooperativePartnerSubsetUpdateEntity updateEntity) throws ServiceException;

    void deleteSubset(CooperativePartnerSubsetDeleteEntity deleteEntity) throws ServiceException;

    void approveSubset(CooperativePartnerSubsetApproveEntity approveEntity) throws ServiceException;

    /**
     * Same result shape as the agent search, typed to subset DTOs.
     */
    ResultWithPagerDto<CooperativePartnerSubsetDto> searchSubsetPageList(CooperativePartnerSubsetSearchEntity searchEntity) throws ServiceException, IllegalAccessException, InstantiationException;

    CooperativePartnerSubsetDto searchSubsetSingle(SingleLongEntity searchEntity) throws ServiceException, InstantiationException, IllegalAccessException;

    //endregion subset

    //region us
    void addUs(CooperativePartnerUsAddEntity addEntity) throws ServiceException;

    void updateUs(CooperativePartnerUsUpdateEntity updateEntity) throws ServiceException;

    void deleteUs(CooperativePartnerUsDeleteEntity deleteEntity) throws ServiceException;

    void approveUs(CooperativePartnerUsApproveEntity approveEntity) throws ServiceException;

    /**
     * Same result shape as the other two kinds, typed to us DTOs.
     */
    ResultWithPagerDto<CooperativePartnerUsDto> searchUsPageList(CooperativePartnerUsSearchEntity searchEntity) throws ServiceException, IllegalAccessException, InstantiationException;

    CooperativePartnerUsDto searchUsSingle(SingleLongEntity searchEntity) throws ServiceException, InstantiationException, IllegalAccessException;
    //endregion us
}
