/*
 * Exposes scheduled group-leverage entries under /risk/group/leverage/scheduled: add, delete,
 * paged search and single lookup. Each handler passes its validated body to one injected service
 * and returns that result unchanged. There is no update route here, so changing a scheduled entry
 * through these endpoints means deleting it and adding a new one.
 */
package com.crm.manager.controller;

import com.crm.manager.service.RiskGroupLeverageScheduledFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.group.leverage.scheduled.RiskGroupLeverageScheduledDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.group.leverage.scheduled.RiskGroupLeverageScheduledAddEntity;
import com.crm.rely.backend.core.entity.risk.group.leverage.scheduled.RiskGroupLeverageScheduledDeleteEntity;
import com.crm.rely.backend.core.entity.risk.group.leverage.scheduled.RiskGroupLeverageScheduledSearchEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/risk/group/leverage/scheduled")
public class RiskGroupLeverageScheduledController {

    /**
     * The only dependency. All four handlers forward to it.
     */
    @Autowired
    private RiskGroupLeverageScheduledFeignService feignService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskGroupLeverageScheduledAddEntity entity) throws Exception {
        // @Validated checks the body's declared constraints before delegation, so invalid input
        // never reaches the service.
        return feignService.add(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskGroupLeverageScheduledDeleteEntity entity) throws Exception {
        return feignService.delete(entity);
    }

    /**
     * Paged search returns a ResultWithPagerDto, not a plain list.
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskGroupLeverageScheduledDto> pageList(@RequestBody @Validated RiskGroupLeverageScheduledSearchEntity entity) throws Exception {
        return feignService.pageList(entity);
    }

    /**
     * Single lookup takes a SingleLongEntity body, the same request shape the other leverage
     * controllers use.
     */
    @PostMapping("/search/single")
    public BaseResultDto<RiskGroupLeverageScheduledDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.single(entity);
    }

}
