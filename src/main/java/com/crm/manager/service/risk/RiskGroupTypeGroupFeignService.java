/*
 * Declares a Spring Cloud OpenFeign client that sends add, update, delete, paged search and single
 * lookup requests for risk group type groups to a remote service. OpenFeign builds the
 * implementation at runtime, so each method call issues an HTTP POST and decodes the JSON reply
 * into the declared result type. Each method sends its @RequestBody argument as the JSON body. The
 * interface holds no state between calls, so callers may invoke the methods in any order.
 */
package com.crm.manager.service.risk;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.group.type.group.RiskGroupTypeGroupDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.group.type.group.RiskGroupTypeGroupAddEntity;
import com.crm.rely.backend.core.entity.risk.group.type.group.RiskGroupTypeGroupDeleteEntity;
import com.crm.rely.backend.core.entity.risk.group.type.group.RiskGroupTypeGroupSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.group.type.group.RiskGroupTypeGroupUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The name is used as the remote service id, and the path is put in front of every mapping, so
 * pageList posts to /risk/group/type/group/manager/search/list. A reply with a non-2xx status is
 * turned into an exception by the configured Feign error decoder rather than returned as a result
 * object. pageList decodes into a pager wrapper, single into a typed BaseResultDto, and the three
 * writes into an untyped BaseResultDto.
 */
@FeignClient(name = "RISKBBI-SERVICE", path = "/risk/group/type/group/manager")
public interface RiskGroupTypeGroupFeignService {

    /**
     * 新增
     *
     * @param riskGroupTypeGroupAddEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    BaseResultDto add(@RequestBody @Validated RiskGroupTypeGroupAddEntity riskGroupTypeGroupAddEntity)
            throws Exception;

    /**
     * 更新
     *
     * @param riskGroupTypeGroupUpdateEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    BaseResultDto update(@RequestBody @Validated RiskGroupTypeGroupUpdateEntity riskGroupTypeGroupUpdateEntity)
            throws Exception;

    /**
     * 删除
     *
     * @param riskGroupTypeGroupDeleteEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated RiskGroupTypeGroupDeleteEntity riskGroupTypeGroupDeleteEntity)
            throws Exception;

    /**
     * 分页展示
     *
     * @param riskGroupTypeGroupSearchPageEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<RiskGroupTypeGroupDto> pageList(
            @RequestBody @Validated RiskGroupTypeGroupSearchPageEntity riskGroupTypeGroupSearchPageEntity)
            throws Exception;

    /**
     * 查看单个类型群组
     *
     * @param singleLongEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    BaseResultDto<RiskGroupTypeGroupDto> single(@RequestBody @Validated SingleLongEntity singleLongEntity)
            throws Exception;

}
