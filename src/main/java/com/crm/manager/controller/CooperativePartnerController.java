/*
 * Exposes add, update, approve, delete and search endpoints for three kinds of cooperative
 * partner: agent, subset and us. Each kind has its own path under /cooperative/partner, and all of
 * them delegate to CooperativePartnerService. Every body is bean-validated through @Validated
 * before the handler runs, so an invalid request never reaches the service. The controller fixes
 * the kind. Add and list search set type 1 for agent, 2 for subset and 3 for us. Update, approve,
 * delete and single lookup send the body without setting a type. Write operations answer
 * BaseResultDto.success() once the service call returns without throwing.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CooperativePartnerService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 合作伙伴
 */
@RestController
@RequestMapping("/cooperative/partner")
public class CooperativePartnerController {

    /**
     * The only dependency; it performs every read and write for the three partner kinds.
     */
    @Autowired
    private CooperativePartnerService cooperativePartnerService;

    /**
     * add agent
     */
    @PostMapping(value = "/agent/add")
    public BaseResultDto addAgent(@RequestBody @Validated CooperativePartnerAgentAddEntity entity) throws Exception {
        // Type 1 marks an agent. It is set after binding, so any type in the request body is
        // overwritten before the service sees it.
        entity.setType(1);
        cooperativePartnerService.addAgent(entity);
        return BaseResultDto.success();
    }

    /**
     * update agent
     */
    @PostMapping(value = "/agent/update")
    public BaseResultDto updateAgent(@RequestBody @Validated CooperativePartnerAgentUpdateEntity entity) throws Exception {
        // No type is set here; the entity goes to the service as sent, so the request body alone
        // decides which record changes.
        cooperativePartnerService.updateAgent(entity);
        return BaseResultDto.success();
    }

    /**
     * approve agent
     */
    @PostMapping(value = "/agent/approve")
    public BaseResultDto approveAgent(@RequestBody @Validated CooperativePartnerAgentApproveEntity entity) throws Exception {
        // No approval result is returned to the client; an exception from the service is the only
        // way a failure reaches the caller.
        cooperativePartnerService.approveAgent(entity);
        return BaseResultDto.success();
    }

    /**
     * delete agent
     */
    @PostMapping(value = "/agent/delete")
    public BaseResultDto deleteAgent(@RequestBody @Validated CooperativePartnerAgentDeleteEntity entity) throws Exception {
        // Same pattern as update: the body goes as sent, and success is answered when no exception
        // is thrown.
        cooperativePartnerService.deleteAgent(entity);
        return BaseResultDto.success();
    }

    /**
     * search agent
     */
    @PostMapping(value = "/agent/search/list")
    public ResultWithPagerDto<CooperativePartnerAgentDto> searchAgentList(@RequestBody @Validated CooperativePartnerAgentSearchEntity entity) throws Exception {
        // The service always receives type 1 for this list, whatever the client sent; the paged
        // result is returned without a success wrapper.
        entity.setType(1);
        return cooperativePartnerService.searchAgentPageList(entity);
    }

    /**
     * search agent
     */
    @PostMapping(value = "/agent/search/single")
    public BaseResultDto<CooperativePartnerAgentDto> searchAgentSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // The looked-up dto goes to success without a null check, so a missing record is not
        // turned into an error here.
        CooperativePartnerAgentDto dto = cooperativePartnerService.searchAgentSingle(entity);
        return BaseResultDto.success(dto);
    }

    /**
     * add subset
     */
    @PostMapping(value = "/subset/add")
    public BaseResultDto addSubset(@RequestBody @Validated CooperativePartnerSubsetAddEntity entity) throws Exception {
        // Type 2 marks a subset; like addAgent, it overwrites the value from the client.
        entity.setType(2);
        cooperativePartnerService.addSubset(entity);
        return BaseResultDto.success();
    }

    /**
     * update subset
     */
    @PostMapping(value = "/subset/update")
    public BaseResultDto updateSubset(@RequestBody @Validated CooperativePartnerSubsetUpdateEntity entity) throws Exception {
        cooperativePartnerService.updateSubset(entity);
        return BaseResultDto.success();
    }

    /**
     * approve subset
     */
    @PostMapping(value = "/subset/approve")
    public BaseResultDto approveSubset(@RequestBody @Validated CooperativePartnerSubsetApproveEntity entity) throws Exception {
        // Approval for subsets follows the agent flow: validated body in, plain success out.
        cooperativePartnerService.approveSubset(entity);
        return BaseResultDto.success();
    }

    /**
     * delete subset
     */
    @PostMapping(value = "/subset/delete")
    public BaseResultDto deleteSubset(@RequestBody @Validated CooperativePartnerSubsetDeleteEntity entity) throws Exception {
        cooperativePartnerService.deleteSubset(entity);
        return BaseResultDto.success();
    }

    /**
     * search subset
     */
    @PostMapping(value = "/subset/search/list")
    public ResultWithPagerDto<CooperativePartnerSubsetDto> searchSubsetList(@RequestBody @Validated CooperativePartnerSubsetSearchEntity entity) throws Exception {
        // Example: a body with type 1 sent to this path still reaches the service with type 2.
        entity.setType(2);
        return cooperativePartnerService.searchSubsetPageList(entity);
    }

    /**
     * search subset
     */
    @PostMapping(value = "/subset/search/single")
    public BaseResultDto<CooperativePartnerSubsetDto> searchSubsetSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Uses the shared SingleLongEntity body, so no type accompanies this lookup.
        CooperativePartnerSubsetDto dto = cooperativePartnerService.searchSubsetSingle(entity);
        return BaseResultDto.success(dto);
    }

    /**
     * add us
     */
    @PostMapping(value = "/us/add")
    public BaseResultDto addUs(@RequestBody @Validated CooperativePartnerUsAddEntity entity) throws Exception {
        // Type 3 marks an us partner, completing the 1, 2 and 3 split across the three add paths.
        entity.setType(3);
        cooperativePartnerService.addUs(entity);
        return BaseResultDto.success();
    }

    /**
     * update us
     */
    @PostMapping(value = "/us/update")
    public BaseResultDto updateUs(@RequestBody @Validated CooperativePartnerUsUpdateEntity entity) throws Exception {
        cooperativePartnerService.updateUs(entity);
        return BaseResultDto.success();
    }

    /**
     * approve us
     */
    @PostMapping(value = "/us/approve")
    public BaseResultDto approveUs(@RequestBody @Validated CooperativePartnerUsApproveEntity entity) throws Exception {
        cooperativePartnerService.approveUs(entity);
        return BaseResultDto.success();
    }

    /**
     * delete us
     */
    @PostMapping(value = "/us/delete")
    public BaseResultDto deleteUs(@RequestBody @Validated CooperativePartnerUsDeleteEntity entity) throws Exception {
        cooperativePartnerService.deleteUs(entity);
        return BaseResultDto.success();
    }

    /**
     * search us
     */
    @PostMapping(value = "/us/search/list")
    public ResultWithPagerDto<CooperativePartnerUsDto> searchUsList(@RequestBody @Validated CooperativePartnerUsSearchEntity entity) throws Exception {
        // Type 3 again, matching addUs, so adds and list searches for this kind carry the same
        // type value.
        entity.setType(3);
        return cooperativePartnerService.searchUsPageList(entity);
    }

    /**
     * search us
     */
    @PostMapping(value = "/us/search/single")
    public BaseResultDto<CooperativePartnerUsDto> searchUsSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Same wrapping as the other single lookups: the dto goes straight into success without a
        // null check.
        CooperativePartnerUsDto dto = cooperativePartnerService.searchUsSingle(entity);
        return BaseResultDto.success(dto);
    }

}
