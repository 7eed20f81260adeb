/*
 * POST endpoints under /authority for adding, deleting and updating nodes and actions, plus
 * reading node display data. Each write validates its body, hands it to AuthorityService and
 * answers with a bare success. Any exception from a service propagates out of the handler rather
 * than becoming an error result here.
 */
package com.crm.manager.controller;

import com.crm.manager.service.AuthorityService;
import com.crm.manager.service.UserRoleService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.user.role.UserNodeDisplayDto;
import com.crm.rely.backend.core.entity.system.action.SysActionAddEntity;
import com.crm.rely.backend.core.entity.system.action.SysActionDeleteEntity;
import com.crm.rely.backend.core.entity.system.action.SysActionUpdateEntity;
import com.crm.rely.backend.core.entity.system.node.SysNodeAddEntity;
import com.crm.rely.backend.core.entity.system.node.SysNodeDeleteEntity;
import com.crm.rely.backend.core.entity.system.node.SysNodeUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/authority")
public class AuthorityController {
    @Autowired
    private AuthorityService authorityService;
    @Autowired
    private UserRoleService roleInfoService;

    @PostMapping(value = "/node/add")
    public BaseResultDto nodeAdd(@RequestBody @Validated SysNodeAddEntity entity)
            throws Exception {
        // AuthorityService's add, delete and update are overloaded, and the argument's type, node
        // entity or action entity, picks which one runs.
        authorityService.add(entity);

        return BaseResultDto.success();
    }

    @PostMapping(value = "/node/delete")
    public BaseResultDto nodeDelete(@RequestBody @Validated SysNodeDeleteEntity entity)
            throws Exception {
        authorityService.delete(entity);

        return BaseResultDto.success();
    }

    @PostMapping(value = "/node/update")
    public BaseResultDto nodeUpdate(@RequestBody @Validated SysNodeUpdateEntity entity)
            throws Exception {
        authorityService.update(entity);

        return BaseResultDto.success();
    }

    /**
     * Same shape as the node endpoints, but action entities select the action overloads of the
     * service.
     */
    @PostMapping(value = "/action/add")
    public BaseResultDto actionAdd(@RequestBody @Validated SysActionAddEntity entity)
            throws Exception {
        authorityService.add(entity);

        return BaseResultDto.success();
    }

    @PostMapping(value = "/action/delete")
    public BaseResultDto actionDelete(@RequestBody @Validated SysActionDeleteEntity entity)
            throws Exception {
        authorityService.delete(entity);

        return BaseResultDto.success();
    }

    @PostMapping(value = "/action/update")
    public BaseResultDto actionUpdate(@RequestBody @Validated SysActionUpdateEntity entity)
            throws Exception {
        authorityService.update(entity);

        return BaseResultDto.success();
    }

    @PostMapping(value = "/info")
    public BaseResultDto info()
            throws Exception {
        // Takes no request input. Passes a fixed 0L to the user-role service and wraps the
        // returned list in a success result.
        List<UserNodeDisplayDto> userNodeDisplayDtos = roleInfoService.getUserNodeDisplay(0L);

        return BaseResultDto.success(userNodeDisplayDtos);
    }
}
