/*
 * Serves the /pm/percent/change detail, list and approve endpoints over MamPmPercentChangeService.
 * Detail and approve wrap the service's raw return in BaseResultDto.success. List returns the
 * service's paged result directly.
 */
package com.crm.manager.controller;

import com.crm.manager.service.MamPmPercentChangeService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.mam.MamPmPercentChangeDto;
import com.crm.rely.backend.core.entity.base.BaseApproveEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.mam.MamPmPercentChangeListEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pm/percent/change")
public class MamPmPercentChangeController {


    @Autowired
    private MamPmPercentChangeService mamPmPercentChangeService;

    @PostMapping("/detail")
    public BaseResultDto<Object> detail(@RequestBody SingleLongEntity entity) throws Exception{
        // Only the id from the body reaches the service. Whatever getDetail returns is placed as
        // data inside a success result.
        return BaseResultDto.success(mamPmPercentChangeService.getDetail(entity.getId()));
    }

    @PostMapping("/list")
    public BaseResultWithPagerDto<List<MamPmPercentChangeDto>> list(@RequestBody MamPmPercentChangeListEntity entity) throws Exception{
        return mamPmPercentChangeService.getList(entity);
    }

    @PostMapping("/approve")
    public BaseResultDto<Boolean> approve(@RequestBody BaseApproveEntity entity) throws Exception{
        // The boolean from approve is passed as the success wrapper's data rather than choosing
        // the result itself.
        return BaseResultDto.success(mamPmPercentChangeService.approve(entity));
    }

}
