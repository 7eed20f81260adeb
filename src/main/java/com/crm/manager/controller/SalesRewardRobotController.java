/*
 * Manages sales reward robot configurations through add, delete, update, paged search and single
 * lookup endpoints. Add, delete, update and single lookup validate their bodies with @Validated
 * before calling the service, but the paged search does not. The writes answer with a bare success
 * result and the reads return the service's data. Each handler declares throws Exception, so
 * failures in the service propagate out of the handler.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SalesRewardRobotService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesRewardRobotListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.sales.SalesRewardRobotAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesRewardRobotDeleteEntitys;
import com.crm.rely.backend.core.entity.sales.SalesRewardRobotSearchEntity;
import com.crm.rely.backend.core.entity.sales.SalesRewardRobotUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sales/robot")
public class SalesRewardRobotController {

    @Autowired
    private SalesRewardRobotService salesRewardRobotService;

    /**
     * 新增机器人返佣配置
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated SalesRewardRobotAddEntity salesRewardRobotAddEntity) throws Exception{

        // Nothing from the service call is returned, and the response is success() whenever add
        // does not throw.
        salesRewardRobotService.add(salesRewardRobotAddEntity);
        return BaseResultDto.success();
    }

    /**
     * 删除机器人返佣配置
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated SalesRewardRobotDeleteEntitys salesRewardRobotDeleteEntitys) throws Exception{

        // The delete body is its own type, SalesRewardRobotDeleteEntitys, not SingleLongEntity,
        // and it is handed over whole.
        salesRewardRobotService.delete(salesRewardRobotDeleteEntitys);
        return BaseResultDto.success();
    }

    /**
     * 修改机器人返佣配置
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated SalesRewardRobotUpdateEntity salesRewardRobotUpdateEntity) throws Exception {

        salesRewardRobotService.update(salesRewardRobotUpdateEntity);
        return BaseResultDto.success();
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<SalesRewardRobotListDto> pageList(@RequestBody SalesRewardRobotSearchEntity salesRewardRobotSearchEntity) throws Exception {

        // The paged result from the service is passed straight back to the caller.
        ResultWithPagerDto resultWithPagerDto = salesRewardRobotService.searchPageList(salesRewardRobotSearchEntity);

        return resultWithPagerDto;
    }

    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception {
        // The whole SingleLongEntity goes to the service, not just its id as in the other
        // controllers' single lookups.
        SalesRewardRobotListDto salesRewardRobotListDto = salesRewardRobotService.searchSingle(singleLongEntity);

        // The returned DTO is wrapped in a success result.
        return BaseResultDto.success(salesRewardRobotListDto);
    }

}
