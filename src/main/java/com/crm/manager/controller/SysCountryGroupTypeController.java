/*
 * Handles country group types under /country/group/type with add, delete, update, paged search and
 * single lookup. Every handler validates its body with @Validated and passes it to
 * SysCountryGroupTypeService. The three write handlers reply with an empty success result once the
 * service call returns without an exception. The paged search returns the service's pager result
 * as is, and the single lookup wraps the found DTO in a success result.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysCountryGroupTypeService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.country.group.type.SysCountryGroupTypeSearchListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.country.group.type.SysCountryGroupTypeAddEntity;
import com.crm.rely.backend.core.entity.system.country.group.type.SysCountryGroupTypeDeleteEntitys;
import com.crm.rely.backend.core.entity.system.country.group.type.SysCountryGroupTypeSearchListEntity;
import com.crm.rely.backend.core.entity.system.country.group.type.SysCountryGroupTypeUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 地区客户组Controller
 *
 */
@RestController
@RequestMapping("/country/group/type")
public class SysCountryGroupTypeController {

    /**
     * The only dependency; Spring injects it, and every endpoint calls it.
     */
    @Autowired
    private SysCountryGroupTypeService service;

    /**
     * 添加
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated SysCountryGroupTypeAddEntity entity) throws Exception {
        // Any exception from the service propagates, so the success result below is only reached
        // after a normal return.
        service.add(entity);
        return BaseResultDto.success();
    }

    /**
     * 删除
     *
     * @param entitys
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated SysCountryGroupTypeDeleteEntitys entitys) throws Exception {
        // The delete entity is forwarded whole, so how many records it removes is left to the
        // service.
        service.delete(entitys);
        return BaseResultDto.success();
    }

    /**
     * 修改
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated SysCountryGroupTypeUpdateEntity entity) throws Exception {
        // Update follows the same flow: validate, call the service, then reply with an empty
        // success result.
        service.update(entity);
        return BaseResultDto.success();
    }

    /**
     * 分页集合
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<SysCountryGroupTypeSearchListDto> searchList(@RequestBody @Validated SysCountryGroupTypeSearchListEntity entity) throws Exception {
        // The service already returns a pager result, so no wrapping happens here.
        ResultWithPagerDto<SysCountryGroupTypeSearchListDto> result = service.searchPageList(entity);
        return result;
    }

    /**
     * 单个
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // The id in SingleLongEntity selects the record, and the resulting DTO becomes the
        // response data.
        SysCountryGroupTypeSearchListDto result = service.searchSingle(entity);
        return BaseResultDto.success(result);
    }
}
