/*
 * Lists, looks up and kicks out competition sign records under /follow/cpt/sign. Each route
 * forwards its body to FollowCptSignFeignService and returns the service result as is.
 */
package com.crm.manager.controller;

import com.crm.manager.service.follow.FollowCptSignFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.follow.cpt.FollowCptSignDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.follow.cpt.FollowCptSignSearchEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/follow/cpt/sign")
public class FollowCptSignController {

    @Autowired
    private FollowCptSignFeignService followCptSignFeignService;

    /**
     * The list search is not validated, while the single and kickout routes validate their
     * SingleLongEntity bodies.
     */
    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<FollowCptSignDto>> searchList(@RequestBody FollowCptSignSearchEntity entity) throws Exception {
        return followCptSignFeignService.searchList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto<FollowCptSignDto> searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return followCptSignFeignService.searchSingle(entity);
    }

    /**
     * Kickout is delegated fully; its effect on the record is decided by the service.
     */
    @PostMapping("/kickout")
    public BaseResultDto<Object> kickout(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return followCptSignFeignService.kickout(entity);
    }
}
