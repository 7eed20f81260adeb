/*
 * Exposes create, delete, update, paged search and single lookup for customer group categories,
 * each as a POST with a JSON body. Every handler forwards its body to
 * CustomGroupCategoryFeignService and returns that service's result object unchanged, so the
 * service decides the shape of both success and error replies. Bodies marked @Validated are
 * checked by Spring before the service is called, and a request that fails the check never reaches
 * it. The paged search body is the only one left unvalidated.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomGroupCategoryFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.group.Category.CustomGroupCategoryDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.group.category.CustomGroupCategoryAddEntity;
import com.crm.rely.backend.core.entity.custom.group.category.CustomGroupCategoryDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.group.category.CustomGroupCategorySearchEntity;
import com.crm.rely.backend.core.entity.custom.group.category.CustomGroupCategoryUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/group/category")
public class CustomGroupCategoryController {

    /**
     * Every handler in this controller uses this single service field, whatever its name suggests.
     */
    @Autowired
    private CustomGroupCategoryFeignService customGroupCategoryService;

    /**
     * 添加
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated CustomGroupCategoryAddEntity entity) throws Exception {
        // The service already returns a BaseResultDto, so the handler does not wrap it in another
        // success result.
        return customGroupCategoryService.add(entity);
    }


    /**
     * 删除
     * @param  entitys
     * @return  BaseResultDto
     * @throws  Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete (@RequestBody @Validated CustomGroupCategoryDeleteEntitys  entitys) throws Exception {
        // The delete entity is handed over whole; which records it removes is decided by the
        // service.
        return customGroupCategoryService.delete(entitys);
    }


    /**
     * 更新
     * @Param CustomGroupCategoryUpdateEntity
     * @Return BaseResultDto
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update (@RequestBody @Validated CustomGroupCategoryUpdateEntity entity) throws Exception {
        // As with add, the reply is whatever the service built, including any failure it reports
        // in the result rather than by throwing.
        return customGroupCategoryService.update(entity);
    }

    /**
     * @Description: 分页列表
     */
    @PostMapping(value = "/search/list")
    public ResultWithPagerDto<CustomGroupCategoryDto> pageList(@RequestBody CustomGroupCategorySearchEntity entity) throws Exception {
        // Without @Validated, an empty or partly filled search body still reaches the service as
        // is.
        return  customGroupCategoryService.searchPageList(entity);
    }

     /**
     * @Description: 根据ID 获取分组
     */
    @PostMapping(value = "/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // SingleLongEntity carries the ID to look up; validation runs first, so a body that fails
        // its checks never reaches the service.
        return  customGroupCategoryService.searchSingle(entity);

    }

}
