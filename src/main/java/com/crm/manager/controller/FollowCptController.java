/*
 * Serves the competition views under /follow/cpt by delegating to FollowCptFeignService: an info
 * list, a paged result list and a paged daily list. Only the result route alters its input,
 * pinning the search date to a value derived from the current time before forwarding.
 */
package com.crm.manager.controller;

import com.crm.manager.service.follow.FollowCptFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.follow.cpt.FollowCptDailyDto;
import com.crm.rely.backend.core.dto.follow.cpt.FollowCptInfoDto;
import com.crm.rely.backend.core.dto.follow.cpt.FollowCptResultDto;
import com.crm.rely.backend.core.entity.follow.cpt.FollowCptRankSearchEntity;
import com.crm.rely.backend.util.DateUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/follow/cpt")
public class FollowCptController {

    @Autowired
    private FollowCptFeignService followCptFeignService;

    @PostMapping("/info")
    public BaseResultDto<List<FollowCptInfoDto>> cptInfo() throws Exception {
        return followCptFeignService.cptInfo();
    }

    @PostMapping("/result")
    public BaseResultWithPagerDto<List<FollowCptResultDto>> cptResult(@RequestBody @Validated FollowCptRankSearchEntity entity) throws Exception {
        // Any date in the request body is replaced by DateUtil.getPureDate(new Date()), so callers
        // cannot choose the date for this route.
        entity.setDate(DateUtil.getPureDate(new Date()));
        return followCptFeignService.cptResult(entity);
    }

    /**
     * Unlike the result route, the daily route forwards the client's entity unchanged, including
     * any date it carries.
     */
    @PostMapping("/daily")
    public BaseResultWithPagerDto<List<FollowCptDailyDto>> cptDaily(@RequestBody @Validated FollowCptRankSearchEntity entity) throws Exception {
        return followCptFeignService.cptDaily(entity);
    }
}
