/*
 * Forwards login-history requests to CustomLoginHistoryFeignService without changing them: a list
 * search by CustomHistoryListSearchEntity and a single lookup by a SingleLongEntity id. Neither
 * endpoint validates its body or reads the caller's info, so any filtering depends on what the
 * client sends.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomLoginHistoryFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.user.info.CustomHistoryListSearchEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/login/history")
public class CustomLoginHistoryController {

    @Autowired
    private CustomLoginHistoryFeignService customLoginHistoryFeignService;

    @PostMapping("/searcher/list")
    public BaseResultDto searcherList(@RequestBody CustomHistoryListSearchEntity searchEntity) {
        return customLoginHistoryFeignService.searcherList(searchEntity);
    }

    /**
     * The Feign service's BaseResultDto is returned as is, with whatever code it carries.
     */
    @PostMapping("/searcher/single")
    public BaseResultDto searcherSingle(@RequestBody SingleLongEntity entity) {
        return customLoginHistoryFeignService.searcherSingle(entity);
    }
}
