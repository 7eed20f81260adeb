/*
 * Declares a Feign client that sends add, delete, update, paged list search and single lookup
 * requests for agent pc exclude records to IB-SERVICE, all as POSTs. Spring Cloud OpenFeign builds
 * the implementation at runtime. Each reply comes back in the shared result wrappers, and the list
 * call also carries paging data.
 */
package com.crm.manager.service.ib;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.exclude.AgentPcExcludeDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.ib.exclude.AgentPcExcludeAddEntity;
import com.crm.rely.backend.core.entity.ib.exclude.AgentPcExcludeListEntity;
import com.crm.rely.backend.core.entity.ib.exclude.AgentPcExcludeUpdateEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The name picks the remote service and path prefixes every mapping below, so add posts to
 * /manage/service/agent/pc/exclude/add.
 */
@FeignClient(name = "IB-SERVICE", path = "/manage/service/agent/pc/exclude")
public interface AgentPcExcludeFeignService
{
    @PostMapping("/add")
    BaseResultDto<Object> add(final AgentPcExcludeAddEntity params) throws Exception;

    @PostMapping("/delete")
    BaseResultDto<Object> delete(SingleLongEntity base) throws Exception;

    @PostMapping("/update")
    BaseResultDto<Object> update(final AgentPcExcludeUpdateEntity params) throws Exception;

    @PostMapping("/search/list")
    BaseResultWithPagerDto<List<AgentPcExcludeDto>> searchList(AgentPcExcludeListEntity params) throws Exception;

    @PostMapping("/search/single")
    BaseResultDto<AgentPcExcludeDto> searchSinglet(SingleLongEntity id) throws Exception;
}
