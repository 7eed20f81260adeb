/*
 * Serves POST endpoints under /custom/group that create, change, delete and look up groups through
 * CustomGroupService. Write endpoints call the service and answer with a bare success result, so
 * failures reach the client only as thrown exceptions. The paged search rewrites its filter entity
 * in place before handing it over. The other reads either pass the service's result through or
 * wrap it.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomGroupService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.group.CustomGroupDto;
import com.crm.rely.backend.core.dto.custom.group.CustomGroupStaticDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.group.CustomGroupAddEntity;
import com.crm.rely.backend.core.entity.custom.group.CustomGroupListEntity;
import com.crm.rely.backend.core.entity.custom.group.CustomGroupPlatformListEntity;
import com.crm.rely.backend.core.entity.custom.group.CustomGroupUpdateEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.util.DateUtil;
import com.google.common.base.Strings;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/group")
public class CustomGroupController {

    /**
     * The single service behind all endpoints; the controller keeps no other state.
     */
    @Autowired
    private CustomGroupService customGroupService;

    /**
     * 新增社群
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto<Object> add(@RequestBody CustomGroupAddEntity entity, InfoEntity infoEntity) throws Exception {
        // The service's return value, if any, is not used; reaching the next line means the add
        // did not throw.
        customGroupService.add(entity);
        return BaseResultDto.success();
    }

    /**
     * 修改社群
     *
     * @param entity
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto<Object> update(@RequestBody CustomGroupUpdateEntity entity, InfoEntity infoEntity) throws Exception {
        customGroupService.updateById(entity);
        return BaseResultDto.success();
    }

    /**
     * 删除
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto<Object> delete(@RequestBody SingleLongEntity entity) throws Exception {
        // The body is not validated, so a missing id reaches deleteById as null.
        customGroupService.deleteById(entity.getId());
        return BaseResultDto.success();
    }


    /**
     * 查询单个
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto<CustomGroupDto> searchSingle(@RequestBody SingleLongEntity entity) throws Exception {
        // The result of getById is wrapped in success without a null check, so a lookup that
        // returns null still yields a success result.
        return BaseResultDto.success(customGroupService.getById(entity.getId()));
    }


    /**
     * 获取列表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<CustomGroupDto>> searchList(@RequestBody CustomGroupListEntity entity)
            throws Exception {
        // The date bounds and the code are normalised on the request entity itself, and that same
        // object is what the service sees.
        if (entity.getStartDate() != null) {
            entity.setStartDate(DateUtil.parseDate(entity.getStartDate()));
        }
        if (!Strings.isNullOrEmpty(entity.getCode())){
            // Each backslash in the code is doubled, so a\b is sent on as a\\b; null or empty
            // codes are left alone.
            entity.setCode(entity.getCode().replace("\\","\\\\"));
        }
        if (entity.getEndDate() != null) {
            // The end date goes through operationDay with 1 before parseDate, while the start date
            // gets parseDate alone, so the two bounds are not treated the same way.
            Date endDate = DateUtil.operationDay(entity.getEndDate(), 1);
            entity.setEndDate(DateUtil.parseDate(endDate));
        }
        return customGroupService.getList(entity);
    }


    /**
     * 列表间单数据
     *
     * @return
     * @throws Exception
     */
    @PostMapping("/list")
    public BaseResultDto<List<String>> list(@RequestBody CustomGroupPlatformListEntity customGroupPlatformListEntity) throws Exception {
        // Calls the getList overload that takes a CustomGroupPlatformListEntity; unlike
        // searchList, no field of the body is rewritten first.
        return customGroupService.getList(customGroupPlatformListEntity);
    }


    /**
     * 社群信息
     *
     * @return
     * @throws Exception
     */
    @PostMapping("/search/info")
    public CustomGroupStaticDto info() throws Exception {
        // Returns the service's dto directly rather than inside a BaseResultDto, and reads no
        // request body.
        return customGroupService.getStaticData();
    }
}
