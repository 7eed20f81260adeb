/*
 * Serves POST /user/group/get, returning the result of UserGroupService.getAllGroup unchanged. It
 * extends BaseLoginController, though no inherited member is used in this class.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.service.UserGroupService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.user.group.UserGroupDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/user/group")
public class UserGroupController extends BaseLoginController {
    @Autowired
    private UserGroupService userGroupService;

    @PostMapping(value = "/get")
    public BaseResultDto<List<UserGroupDto>> get() throws Exception {
        BaseResultDto<List<UserGroupDto>> resultDto = userGroupService.getAllGroup();

        return resultDto;
    }
}
