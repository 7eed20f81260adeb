package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.group.Category.CustomGroupCategoryDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.group.category.CustomGroupCategoryAddEntity;
import com.crm.rely.backend.core.entity.custom.group.category.CustomGroupCategoryDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.group.category.CustomGroupCategorySearchEntity;
import com.crm.rely.backend.core.entity.custom.group.category.CustomGroupCategoryUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 用户分组表Service
 */
@FeignClient(name = "IB-SERVICE", path = "/custom/group/category")
public interface CustomGroupCategoryFeignService {

    /**
     * 新增
     *
     * @param addEntity 用户分组表新增Entity
     * @return BaseResultDto 通用响应结果信息
     * @throws Exception 异常
     */
    @PostMapping(value = "/manage/add")
    BaseResultDto add(@RequestBody @Validated CustomGroupCategoryAddEntity addEntity) throws Exception;

    /**
     * 批量删除
     *
     * @param deleteEntitys 用户分组表批量删除Entity
     * @return BaseResultDto 通用响应结果信息
     */
    @PostMapping(value = "/manage/delete")
    BaseResultDto delete(@RequestBody @Validated CustomGroupCategoryDeleteEntitys deleteEntitys);

    /**
     * 更新
     *
     * @param updateEntity 用户分组表修改Entity
     * @return BaseResultDto 通用响应结果信息
     * @throws Exception 异常
     */
    @PostMapping(value = "/manage/update")
    BaseResultDto update(@RequestBody @Validated CustomGroupCategoryUpdateEntity updateEntity) throws Exception;

    /**
     * 获取用户分组列表
     *
     * @param searchEntity 用户分组表查询Entity
     * @return ResultWithPagerDto 用户分组列表数据Dto
     */
    @PostMapping(value = "/manage/search/list")
    ResultWithPagerDto<CustomGroupCategoryDto> searchPageList(@RequestBody CustomGroupCategorySearchEntity searchEntity);

    /**
     * 获取单条信息
     *
     * @param idEntity 用户分组表单条查询主键id
     * @return BaseResultDto 响应结果信息（含用户分组数据Dto）
     */
    @PostMapping(value = "/manage/search/single")
    BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity idEntity);
}
