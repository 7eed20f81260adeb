/*
 * Maps POST endpoints under /trade/date for adding, deleting, updating and paged searching of
 * trade date configuration. Each endpoint passes its request body directly to the injected
 * service. Add, delete and update bodies go through Spring bean validation first and answer with a
 * bare success envelope once the service returns. The list search skips validation and returns the
 * service's paged result as is.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysTradeDateConfigService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.config.tradedate.SysTradeDateConfigListDto;
import com.crm.rely.backend.core.entity.system.config.tradedate.SysTradeDateConfigAddEntity;
import com.crm.rely.backend.core.entity.system.config.tradedate.SysTradeDateConfigDeleteEntitys;
import com.crm.rely.backend.core.entity.system.config.tradedate.SysTradeDateConfigSearchEntity;
import com.crm.rely.backend.core.entity.system.config.tradedate.SysTradeDateConfigUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/trade/date")
public class SysTradeDateConfigController {

    /**
     * A single Spring-injected service is shared by all four endpoints, and the controller holds
     * no other state.
     */
    @Autowired
    private SysTradeDateConfigService sysTradeDateConfigService;

    /**
     * 创建
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated SysTradeDateConfigAddEntity entity) throws Exception {
        sysTradeDateConfigService.add(entity);
        return BaseResultDto.success();
    }

    /**
     * 删除
     * @param entitys
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated SysTradeDateConfigDeleteEntitys entitys) throws Exception {
        // The delete body carries its batch of targets as one object, which is validated as a
        // whole before the service sees it. A service exception skips the success reply.
        sysTradeDateConfigService.delete(entitys);
        return BaseResultDto.success();
    }

    /**
     * 修改
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated SysTradeDateConfigUpdateEntity entity) throws Exception {
        sysTradeDateConfigService.update(entity);
        return BaseResultDto.success();
    }

    /**
     * 分页查询
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<SysTradeDateConfigListDto> pageList(@RequestBody SysTradeDateConfigSearchEntity entity) throws Exception {
        // The result is returned without wrapping, so the client sees exactly the pager structure
        // the service builds.
        return  sysTradeDateConfigService.searchPageList(entity);
    }
}
