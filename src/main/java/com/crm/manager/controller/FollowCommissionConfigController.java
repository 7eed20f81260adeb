/*
 * Stores and reads follow commission configuration through FollowCommissionConfigService. The add
 * route passes the posted list of entries to the service and answers with a bare success, while
 * the list route wraps the service's list in a success result.
 */
package com.crm.manager.controller;

import com.crm.manager.service.follow.FollowCommissionConfigService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.follow.config.FollowCommissionConfigDto;
import com.crm.rely.backend.core.entity.follow.config.FollowCommissionConfigAddEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/follow/commission/config")
public class FollowCommissionConfigController {

    @Autowired
    private FollowCommissionConfigService followCommissionConfigService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody List<FollowCommissionConfigAddEntity> entityList) throws Exception {
        followCommissionConfigService.add(entityList);
        return BaseResultDto.success();
    }

    @PostMapping("/list")
    public BaseResultDto<List<FollowCommissionConfigDto>> list() throws Exception {
        return BaseResultDto.success(followCommissionConfigService.getList());
    }
}
