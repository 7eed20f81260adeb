/*
 * Exposes create, update, delete, single lookup and paged list operations for special calc
 * records, all as POST endpoints. Each handler passes its request body, or the id unwrapped from
 * it, to CustomLoginSpecialCalcService and returns the service's result unchanged. Any
 * ServiceException from the service propagates out of the handler.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomLoginSpecialCalcService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.login.special.CustomLoginSpecialCalcDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.custom.login.special.CustomLoginSpecialCalcAddEntity;
import com.crm.rely.backend.core.entity.custom.login.special.CustomLoginSpecialCalcListEntity;
import com.crm.rely.backend.core.entity.custom.login.special.CustomLoginSpecialCalcUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/login/special/calc")
public class CustomLoginSpecialCalcController {

    /**
     * All five handlers use this service, and none keeps state of its own between calls.
     */
    @Autowired
    private CustomLoginSpecialCalcService customLoginSpecialCalcService;

    @PostMapping("/add")
    public BaseResultDto<Object> add(@RequestBody CustomLoginSpecialCalcAddEntity entity,
                                     InfoEntity infoEntity) throws ServiceException {
        // No @Validated here, so any checks on the add entity happen in the service.
        return customLoginSpecialCalcService.add(entity);
    }

    @PostMapping("/update")
    public BaseResultDto<Object> update(@RequestBody CustomLoginSpecialCalcUpdateEntity entity,
                                        InfoEntity infoEntity) throws ServiceException {
        // The route is "/update", but the service call is updateById, so the id inside the update
        // entity selects the row to change.
        return customLoginSpecialCalcService.updateById(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto<Object> delete(@RequestBody SingleLongEntity entity,
                                        InfoEntity infoEntity) throws ServiceException {
        // Only the id is taken from the body. A body without an id passes null straight to
        // deleteById.
        return customLoginSpecialCalcService.deleteById(entity.getId());
    }

    @PostMapping("/search/single")
    public BaseResultDto<CustomLoginSpecialCalcDto> searchSingle(@RequestBody SingleLongEntity entity,
                                                                 InfoEntity infoEntity) throws ServiceException {
        // Same id unwrapping as delete. The service result already carries the BaseResultDto
        // wrapper, so nothing is added here.
        return customLoginSpecialCalcService.searchSingle(entity.getId());
    }

    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<CustomLoginSpecialCalcDto>> searchList(@RequestBody CustomLoginSpecialCalcListEntity entity,
                                                                              InfoEntity infoEntity) throws ServiceException {
        // The list entity carries both the filters and the paging, and the pager in the result
        // comes from the service.
        return customLoginSpecialCalcService.searchList(entity);
    }
}
