/*
 * Adds and searches agent custom links through a Feign client, filling in the IB id from the
 * caller's IB info when the body leaves it out. Only callers whose role code is ROLE_SALE may add
 * without an explicit IB id. A ROLE_SALE caller searching without an id is scoped to their own IB
 * id.
 */
package com.crm.manager.controller;

import com.crm.manager.service.ib.AgentCustomLinkFeignService;
import com.crm.rely.backend.core.dto.agent.custom.AgentCustomLinkListDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.agent.account.AgentCustomLinkAddEntity;
import com.crm.rely.backend.core.entity.agent.account.AgentCustomLinkSearchEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/agent/custom/link")
public class AgentCustomLinkController {
    @Autowired
    private AgentCustomLinkFeignService feignService;

    @PostMapping("/add")
    public BaseResultDto managerAdd(@RequestBody @Validated AgentCustomLinkAddEntity entity, InfoEntity infoEntity) throws Exception {
        // An explicit ibId in the body is used as given, whatever the caller's role.
        if (entity.getIbId() == null) {
            // Calls equals on the role code itself, so the role code must be non-null here.
            if (!infoEntity.getIbInfo().getRoteCode().equals("ROLE_SALE")) {
                return BaseResultDto.error("parameter_error");
            }
            entity.setIbId(infoEntity.getIbInfo().getId());
        }
        return feignService.managerAdd(entity);
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<AgentCustomLinkListDto> pageList(@RequestBody AgentCustomLinkSearchEntity entity, InfoEntity infoEntity) throws Exception {
        if (entity.getIbId() == null) {
            if (infoEntity.getIbInfo().getRoteCode().equals("ROLE_SALE")) {
                entity.setIbId(infoEntity.getIbInfo().getId());
            } else {
                // A caller without ROLE_SALE who gives no ibId searches with -1 rather than null,
                // so the search is never sent without an id.
                entity.setIbId(-1L);
            }
        }
        return feignService.searchPageList(entity);
    }
}
