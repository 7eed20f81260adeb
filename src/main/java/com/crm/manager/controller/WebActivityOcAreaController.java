/*
 * Maintains OC country/area records under /web/oc/area, outside the /web/activity prefix the other
 * activity controllers use. It offers add, batch delete, edit, paged search, single lookup and an
 * all-records list. Each endpoint forwards its body to the OC area service and returns that
 * service's result unchanged; there is no upload endpoint and no local logic.
 */
package com.crm.manager.controller;

import com.crm.manager.service.activity.WebActivityOcAreaFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.oc.WebActivityOcAreaListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcAreaAddEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcAreaDeleteEntitys;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcAreaSearchEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcAreaUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/web/oc/area")
public class WebActivityOcAreaController {
    /**
     * Every endpoint delegates here, so response shapes and error codes come entirely from this
     * service.
     */
    @Autowired
    private WebActivityOcAreaFeignService webActivityOcAreaService;

    /**
     * 新增oc国家区域维护
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated WebActivityOcAreaAddEntity entity) throws Exception {
        // Add entity is bean-validated before forwarding.
        return webActivityOcAreaService.add(entity);
    }

    /**
     * 删除oc国家区域维护（批量）
     *
     * @param entitys 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebActivityOcAreaDeleteEntitys entitys) throws Exception {
        // Batch delete forwards all target records in one entity.
        return webActivityOcAreaService.delete(entitys);
    }

    /**
     * 编辑oc国家区域维护
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated WebActivityOcAreaUpdateEntity entity) throws Exception {
        // Edit is validated, then forwarded unchanged.
        return webActivityOcAreaService.update(entity);
    }

    /**
     * oc国家区域维护分页列表查询
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<WebActivityOcAreaListDto> pageList(@RequestBody WebActivityOcAreaSearchEntity entity) throws Exception {
        // Paged search has no @Validated on its filter body.
        return webActivityOcAreaService.searchPageList(entity);
    }

    /**
     * oc国家区域维护详情查询
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Lookup by the single id in SingleLongEntity.
        return webActivityOcAreaService.searchSingle(entity);
    }

    /**
     * 全部列表查询
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/all/list")
    public BaseResultDto getAllList(@RequestBody WebActivityOcAreaSearchEntity entity) throws Exception {
        // Reuses the paged search's filter entity but returns a BaseResultDto rather than a pager
        // result, so paging fields in the body may have no effect depending on the service.
        return webActivityOcAreaService.getAllList(entity);
    }
}
