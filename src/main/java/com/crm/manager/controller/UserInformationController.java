/*
 * Exposes three POST endpoints under /user/information that page a user's messages, fetch one
 * message, and mark all of a user's messages read. Each handler passes its JSON body unchanged to
 * the injected UserInformationFeignService and returns that service's result as-is.
 */
package com.crm.manager.controller;

import com.crm.manager.service.UserInformationFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.user.information.UserInformationAllReadEntity;
import com.crm.rely.backend.core.entity.user.information.UserInformationReadEntity;
import com.crm.rely.backend.core.entity.user.information.UserInformationSearchPageEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/user/information")
public class UserInformationController {

    /**
     * Spring injects this service. Every endpoint delegates to it, and the controller keeps no
     * other state.
     */
    @Autowired
    private UserInformationFeignService userInformationFeignService;

    /**
     * 根据用户ID分页查询当前用户消息
     */
    @PostMapping("/search/list")
    public BaseResultDto financeDateBalance(@RequestBody UserInformationSearchPageEntity entity) throws Exception {
        // All three handlers share one Java name and differ only by parameter type. Spring chooses
        // a handler by its path mapping, not its name, so the body types must stay distinct for
        // the overloads to compile.
        return userInformationFeignService.searchList(entity);
    }
    /**
     * 根据用户ID查询用户消息详情
     */
    @PostMapping("/search/single")
    public BaseResultDto financeDateBalance(@RequestBody UserInformationReadEntity entity) throws Exception {
        return userInformationFeignService.searchSingle(entity);
    }

    /**
     * 根据用户ID一键已读当前用户所有消息
     */
    @PostMapping("/all/read")
    public BaseResultDto financeDateBalance(@RequestBody UserInformationAllReadEntity entity) throws Exception {
        // The body is the only input. No caller identity is added here before the call.
        return userInformationFeignService.allRead(entity);
    }
}
