/*
 * Handles add, delete, update, paged search and single lookup for customer group interest-free
 * records, each as a POST with a JSON body. The write handlers call CustomGroupInterestFreeService
 * only for its side effects and then build BaseResultDto.success() themselves. A failure can
 * therefore reach the caller only as a thrown exception, never as an error result. Single lookup
 * wraps the returned DTO in a success result, while paged search hands back the service's pager
 * object directly.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomGroupInterestFreeService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.free.CustomGroupInterestFreeListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.group.free.CustomGroupInterestFreeAddEntity;
import com.crm.rely.backend.core.entity.custom.group.free.CustomGroupInterestFreeDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.group.free.CustomGroupInterestFreeSearchEntity;
import com.crm.rely.backend.core.entity.custom.group.free.CustomGroupInterestFreeUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/group/free")
public class CustomGroupInterestFreeController {

    @Autowired
    private CustomGroupInterestFreeService customGroupInterestFreeService;

    /**
     * 添加
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated CustomGroupInterestFreeAddEntity entity) throws Exception {
        // Any value the service returns is ignored; reaching the next line means the add finished
        // without throwing.
        customGroupInterestFreeService.add(entity);
        return BaseResultDto.success();
    }


    /**
     * 删除
     * @param  entitys
     * @return  BaseResultDto
     * @throws  Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete (@RequestBody @Validated CustomGroupInterestFreeDeleteEntitys  entitys) throws Exception {
        // An exception from the service propagates out of the handler and skips the success reply
        // below.
        customGroupInterestFreeService.delete(entitys);
        return BaseResultDto.success();
    }


    /**
     * 更新
     * @Param CustomGroupInterestFreeUpdateEntity
     * @Return BaseResultDto
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update (@RequestBody @Validated CustomGroupInterestFreeUpdateEntity entity) throws Exception {
        // Same pattern as add and delete: the reply is success whenever the update call returns
        // normally.
        customGroupInterestFreeService.update(entity);
        return BaseResultDto.success();
    }

    /**
     * @Description: 分页列表
     */
    @PostMapping(value = "/search/list")
    public ResultWithPagerDto<CustomGroupInterestFreeListDto> pageList(@RequestBody CustomGroupInterestFreeSearchEntity entity) throws Exception {
        // No @Validated on this body, so the search filters may be empty or missing.
        return  customGroupInterestFreeService.searchPageList(entity);
    }

     /**
     * @Description: 根据ID 获取记录
     */
    @PostMapping(value = "/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // A null result is passed to BaseResultDto.success unchanged, because this handler makes
        // no not-found check.
        CustomGroupInterestFreeListDto result =  customGroupInterestFreeService.searchSingle(entity);
        return  BaseResultDto.success(result);
    }

}
