/*
 * Provides create, update, delete and search for sales login records as POST endpoints under
 * /sys/sales/login, and each endpoint hands its body to SysSalesLoginService. Add, update and
 * delete validate the body first, while the two search endpoints bind it without validation. Write
 * endpoints return an empty success result, and searches return what the service builds.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysSalesLoginService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sys.SysSalesLoginDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.sys.SysSalesLoginAddEntity;
import com.crm.rely.backend.core.entity.sys.SysSalesLoginSearchListEntity;
import com.crm.rely.backend.core.entity.sys.SysSalesLoginUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sys/sales/login")
public class SysSalesLoginController {
    /**
     * Holds all the logic; the controller keeps no state of its own.
     */
    @Autowired
    private SysSalesLoginService sysSalesLoginService;

    /**
     * A ServiceException from the service propagates out of the method instead of producing a
     * success result.
     */
    @PostMapping("/add")
    public BaseResultDto<Object> add(@RequestBody @Validated SysSalesLoginAddEntity entity) throws ServiceException {
        sysSalesLoginService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/update")
    public BaseResultDto<Object> update(@RequestBody @Validated SysSalesLoginUpdateEntity entity) throws ServiceException {
        sysSalesLoginService.update(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/delete")
    public BaseResultDto<Object> delete(@RequestBody @Validated SingleLongEntity entity) throws ServiceException {
        // Only the id is taken from the body and passed to the service.
        sysSalesLoginService.delete(entity.getId());
        return BaseResultDto.success();
    }

    @PostMapping("/search/single")
    public BaseResultDto<SysSalesLoginDto> searchSingle(@RequestBody SingleLongEntity entity) throws ServiceException {
        // Unlike the write endpoints, this body is not validated before its id is read, and the
        // record is wrapped in a success result.
        return BaseResultDto.success(sysSalesLoginService.searchSingle(entity.getId()));
    }

    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<SysSalesLoginDto>> searchList(@RequestBody SysSalesLoginSearchListEntity entity) throws ServiceException {
        // The service's paged result is returned directly, without further wrapping.
        return sysSalesLoginService.searchList(entity);
    }
}
