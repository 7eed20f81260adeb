/*
 * Handles POST endpoints under /custom/group/demo that manage group demo records through
 * CustomGroupDemoService, in the same shape as the group controller. Writes answer with a bare
 * success once the service returns. Reads wrap or pass through the service's result, and the list
 * search adjusts the date bounds on the request entity before delegating.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomGroupDemoService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.group.demo.CustomGroupDemoDto;
import com.crm.rely.backend.core.dto.custom.group.demo.CustomGroupDemoStaticDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.group.demo.CustomGroupDemoAddEntity;
import com.crm.rely.backend.core.entity.custom.group.demo.CustomGroupDemoListEntity;
import com.crm.rely.backend.core.entity.custom.group.demo.CustomGroupDemoUpdateEntity;
import com.crm.rely.backend.util.DateUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/group/demo")
public class CustomGroupDemoController {

    /**
     * The only collaborator; each endpoint makes exactly one call on it.
     */
    @Autowired
    private CustomGroupDemoService customGroupDemoService;

    /**
     * 新增社群演示用数据
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto<Object> add(@RequestBody CustomGroupDemoAddEntity entity) throws Exception {
        // Success is returned only when add completes; any exception from it propagates instead of
        // becoming an error result.
        customGroupDemoService.add(entity);
        return BaseResultDto.success();
    }

    /**
     * 修改社群
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto<Object> update(@RequestBody CustomGroupDemoUpdateEntity entity) throws Exception {
        customGroupDemoService.updateById(entity);
        return BaseResultDto.success();
    }

    /**
     * 删除社群
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto<Object> delete(@RequestBody SingleLongEntity entity) throws Exception {
        // No validation is applied, so an absent id is passed to deleteById as null.
        customGroupDemoService.deleteById(entity.getId());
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
    public BaseResultDto<CustomGroupDemoDto> searchSingle(@RequestBody SingleLongEntity entity) throws Exception {
        // Whatever getById returns is wrapped as a success without a null check.
        return BaseResultDto.success(customGroupDemoService.getById(entity.getId()));
    }


    /**
     * 获取列表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<CustomGroupDemoDto>> searchList(@RequestBody CustomGroupDemoListEntity entity) throws Exception {

        // Unlike the group list search, no code field is rewritten here; only the two dates are
        // adjusted, and each only when present.
        if (entity.getStartDate() != null) {
            entity.setStartDate(DateUtil.parseDate(entity.getStartDate()));
        }
        if (entity.getEndDate() != null) {
            // operationDay with 1 is applied to the end bound only, then parseDate, so the end
            // date the service receives is derived from the one sent but is not equal to it.
            Date endDate = DateUtil.operationDay(entity.getEndDate(), 1);
            entity.setEndDate(DateUtil.parseDate(endDate));
        }
        return customGroupDemoService.getList(entity);
    }


    /**
     * 获取社群数据信息
     *
     * @return
     * @throws Exception
     */
    @PostMapping("/search/info")
    public CustomGroupDemoStaticDto info() throws Exception {
        // The static dto is returned unwrapped, so its JSON shape differs from the BaseResultDto
        // replies of the other endpoints.
        return customGroupDemoService.getStaticData();
    }

}
