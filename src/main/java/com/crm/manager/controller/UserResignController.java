/*
 * Handles resignation requests under /user/resign as POST endpoints that delegate each JSON body
 * to the injected UserResignService. Add, update and single lookup apply bean validation; list and
 * management approval forward their bodies unvalidated. None of the endpoints checks fields
 * itself, so every business rule for resignations sits in the service, and this class only wraps
 * results.
 */
package com.crm.manager.controller;

import com.crm.manager.service.UserResignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.info.UserResignSearchListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.user.info.UserResignAddEntity;
import com.crm.rely.backend.core.entity.user.info.UserResignSearchEntity;
import com.crm.rely.backend.core.entity.user.info.UserResignUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 辞职
 */
@RestController
@RequestMapping("/user/resign")
public class UserResignController {

    @Autowired
    private UserResignService userResignService;

    /**
     * 辞职申请
     *
     * @param userResignAddEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated UserResignAddEntity userResignAddEntity) throws Exception {

        // 调用service 添加方法
        userResignService.add(userResignAddEntity);
        // Unlike onboarding, no field checks run here beyond @Validated, and success is returned
        // once the service returns.
        return BaseResultDto.success();
    }

    /**
     * 辞职信息更新
     *
     * @param userResignUpdateEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated UserResignUpdateEntity userResignUpdateEntity) throws Exception {
        // The same validated-then-delegate shape as add, but on the update entity type.
        userResignService.update(userResignUpdateEntity);
        return BaseResultDto.success();

    }

    /**
     * 辞职信息查询列表
     *
     * @param userResignSearchEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<UserResignSearchListDto> pageList(@RequestBody UserResignSearchEntity userResignSearchEntity) throws Exception {
        // The search entity is not bean-validated, and the service's paged result is returned
        // without wrapping.
        ResultWithPagerDto<UserResignSearchListDto> result = userResignService.searchPageList(userResignSearchEntity);
        return result;
    }

    /**
     * 单个辞职信息查询
     *
     * @param singleLongEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception {
        // The id wrapper is validated, and the found record is placed as data in a success result.
        UserResignSearchListDto result = userResignService.searchSingle(singleLongEntity);
        return BaseResultDto.success(result);

    }

    /**
     * 辞职审核（管理层操作）
     *
     * @param userResignUpdateEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/approve/manage")
    public BaseResultDto approveManage(@RequestBody UserResignUpdateEntity userResignUpdateEntity) throws Exception {
        // Management approval reuses the update entity type but without @Validated, so fields that
        // are required for /update are not enforced on this path.
        userResignService.approveManage(userResignUpdateEntity);
        return BaseResultDto.success();

    }
}
