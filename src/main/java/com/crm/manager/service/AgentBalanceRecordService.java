/*
 * Feign client for agent balance records on IB-SERVICE, covering add, single lookup, paged list
 * and single delete, each a POST under /manage/service/agent/balance/record. The lookup and delete
 * calls take a bare Long id rather than a wrapper entity.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.balance.AgentBalanceRecordDto;
import com.crm.rely.backend.core.entity.ib.balance.AgentBalanceRecordAddEntity;
import com.crm.rely.backend.core.entity.ib.balance.AgentBalanceRecordListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Because getById and deleteById have one unannotated Long parameter, Feign encodes the id itself
 * as the request body; for example getById(42L) posts the body 42 to
 * /manage/service/agent/balance/record/search/single.
 */
@FeignClient(
        name = "IB-SERVICE",
        path = "/manage/service/agent/balance/record"
)
public interface AgentBalanceRecordService {

    /**
     * 添加
     *
     * @param accountInfoChangeAddEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    BaseResultDto<Object> add(AgentBalanceRecordAddEntity accountInfoChangeAddEntity) throws Exception;

    /**
     * 获取单个
     *
     * @param id
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    BaseResultDto<AgentBalanceRecordDto> getById(Long id) throws Exception;

    /**
     * 获取列表
     *
     * @param accountInfoChangeListEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    BaseResultWithPagerDto<List<AgentBalanceRecordDto>> getList(AgentBalanceRecordListEntity accountInfoChangeListEntity) throws Exception;

    /**
     * 删除一个
     *
     * @param id
     * @return
     * @throws Exception
     */
    @PostMapping("/delete/single")
    BaseResultDto<Object> deleteById(Long id) throws Exception;
}
