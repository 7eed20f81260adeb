/*
 * Lists, looks up and updates competition lucky records under /follow/cpt/lucky through
 * FollowCptLuckyFeignService. The two reads forward their bodies untouched. The status update
 * always sends status 2, whatever the client posted.
 */
package com.crm.manager.controller;

import com.crm.manager.service.follow.FollowCptLuckyFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.follow.cpt.FollowCptLuckyDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.follow.cpt.FollowCptLuckySearchEntity;
import com.crm.rely.backend.core.entity.follow.cpt.FollowCptLuckyUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/follow/cpt/lucky")
public class FollowCptLuckyController {

    @Autowired
    private FollowCptLuckyFeignService followCptLuckyFeignService;

    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<FollowCptLuckyDto>> searchList(@RequestBody FollowCptLuckySearchEntity entity) throws Exception {
        return followCptLuckyFeignService.searchList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto<FollowCptLuckyDto> searchSingle(@RequestBody SingleLongEntity entity) throws Exception {
        return followCptLuckyFeignService.searchSingle(entity);
    }

    /**
     * This overloads the Java name searchList, but the handler serves /update/status and calls
     * updateStatus. The fixed status 2 overwrites the body's value, so this route can set only
     * that one status.
     */
    @PostMapping("/update/status")
    public BaseResultDto<Object> searchList(@RequestBody FollowCptLuckyUpdateEntity entity) throws Exception {
        entity.setStatus(2);
        return followCptLuckyFeignService.updateStatus(entity);
    }
}
