/*
 * Declares a Feign client for area records on the activity service, covering add, update, delete,
 * paged search, single lookup and an unpaged full list. Each is a POST with the entity sent
 * through @RequestBody. Paged search and single lookup are typed with WebActivityOcAreaListDto,
 * while the other calls return an untyped BaseResultDto. The single lookup here maps to /single,
 * whereas the scheduled client uses /search/single.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.oc.WebActivityOcAreaListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcAreaAddEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcAreaDeleteEntitys;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcAreaSearchEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcAreaUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 活动模块web-后台服务
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/web/oc/area/manager")
public interface WebActivityOcAreaFeignService {

    /**
     * 新增
     */
    @PostMapping(value = "/add")
    BaseResultDto add(@RequestBody @Validated WebActivityOcAreaAddEntity entity) throws Exception;


    /**
     * 修改
     */
    @PostMapping(value = "/update")
    BaseResultDto update(@RequestBody @Validated WebActivityOcAreaUpdateEntity entity) throws Exception;

    /**
     * 删除
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(@RequestBody @Validated WebActivityOcAreaDeleteEntitys entity) throws Exception;


    /**
     * 查询列表
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<WebActivityOcAreaListDto> searchPageList(@RequestBody @Validated WebActivityOcAreaSearchEntity entity) throws Exception;

    /**
     * 查询单个详情
     */
    @PostMapping(value = "/single")
    BaseResultDto<WebActivityOcAreaListDto> searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception;

    @PostMapping(value = "/all/list")
    BaseResultDto getAllList(@RequestBody WebActivityOcAreaSearchEntity entity) throws Exception;
}
