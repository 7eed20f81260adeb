/*
 * Provides create, update, delete and lookup of competition info records under /follow/cpt/info.
 * Each route forwards its request body to FollowCptInfoFeignService and returns that service's
 * result without change. No state or call order is kept here; what an update or delete does to an
 * existing record is decided by the service.
 */
package com.crm.manager.controller;

import com.crm.manager.service.follow.FollowCptInfoFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.follow.cpt.FollowCptInfoDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.follow.cpt.FollowCptInfoAddEntity;
import com.crm.rely.backend.core.entity.follow.cpt.FollowCptInfoSearchEntity;
import com.crm.rely.backend.core.entity.follow.cpt.FollowCptInfoUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/follow/cpt/info")
public class FollowCptInfoController {

    @Autowired
    private FollowCptInfoFeignService followCptInfoFeignService;

    @PostMapping("/add")
    public BaseResultDto<Object> add(@RequestBody @Validated FollowCptInfoAddEntity entity) throws Exception {
        return followCptInfoFeignService.add(entity);
    }

    @PostMapping("/update")
    public BaseResultDto<Object> update(@RequestBody @Validated FollowCptInfoUpdateEntity entity) throws Exception {
        return followCptInfoFeignService.update(entity);
    }

    /**
     * Delete and single lookup both take SingleLongEntity as their body and validate it the same
     * way.
     */
    @PostMapping("/delete")
    public BaseResultDto<Object> delete(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return followCptInfoFeignService.delete(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto<FollowCptInfoDto> searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return followCptInfoFeignService.searchSingle(entity);
    }

    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<FollowCptInfoDto>> searchList(@RequestBody FollowCptInfoSearchEntity entity) throws Exception {
        return followCptInfoFeignService.searchList(entity);
    }
}
