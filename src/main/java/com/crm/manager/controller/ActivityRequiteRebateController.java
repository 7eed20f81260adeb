package com.crm.manager.controller;

import com.crm.manager.service.ActivityRequiteRebateService;
import com.crm.rely.backend.core.dto.activity.requite.ActivityRequiteRebateDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.activity.requite.ActivityRequiteRebateAddEntity;
import com.crm.rely.backend.core.entity.activity.requite.ActivityRequiteRebateDeleteEntitys;
import com.crm.rely.backend.core.entity.activity.requite.ActivityRequiteRebateSearchEntity;
import com.crm.rely.backend.core.entity.activity.requite.ActivityRequiteRebateUpdateEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 【客户申请激活返佣自定义返佣配置控制器】
 */
@RestController
@RequestMapping("/activity/requite/rebate")
public class ActivityRequiteRebateController {

    @Autowired
    private ActivityRequiteRebateService sysActivityRebateService;

    //region 添加

    /**
     * 添加
     *
     * @param entity 添加实体数据
     * @return 结果
     * @throws Exception 自定义异常
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated ActivityRequiteRebateAddEntity entity) throws Exception {
        sysActivityRebateService.add(entity);
        return BaseResultDto.success();
    }
    //endregion

    //region 删除

    /**
     * 删除
     *
     * @param entitys 删除实体数据
     * @return 结果
     * @throws Exception 自定义异常
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated ActivityRequiteRebateDeleteEntitys entitys) throws Exception {
        sysActivityRebateService.delete(entitys);
        return BaseResultDto.success();
    }

    //endregion

    //region 修改

    /**
     * 修改
     *
     * @param entity 修改实体数据
     * @return 结果
     * @throws Exception 自定义异常
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated ActivityRequiteRebateUpdateEntity entity) throws Exception {
        sysActivityRebateService.update(entity);
        return BaseResultDto.success();
    }

    //endregion

    //region 分页查询

    /**
     * 分页查询
     *
     * @param entity 查询实体数据
     * @return 结果
     * @throws Exception 自定义异常
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<ActivityRequiteRebateDto> pageList(@RequestBody ActivityRequiteRebateSearchEntity entity) throws Exception {
        return sysActivityRebateService.searchPageList(entity);
    }

    //endregion

    //region 单体查询

    /**
     * 单体查询
     *
     * @param entity 单体查询实体数据
     * @return 结果
     * @throws Exception 自定义异常
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        ActivityRequiteRebateDto result = sysActivityRebateService.searchSingle(entity);
        return BaseResultDto.success(result);
    }
    //endregion
}
