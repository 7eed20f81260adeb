/*
 * Handles employee referral records under /user/referral through thin POST endpoints that forward
 * each body to the injected UserReferralService. Only add applies bean validation; the update and
 * both list bodies are forwarded unchecked. The two list endpoints take the same
 * UserReferralEntity filter but call different service queries.
 */
package com.crm.manager.controller;

import com.crm.manager.service.UserReferralService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.info.UserReferralDto;
import com.crm.rely.backend.core.entity.user.info.UserReferralAddEntity;
import com.crm.rely.backend.core.entity.user.info.UserReferralEntity;
import com.crm.rely.backend.core.entity.user.info.UserReferralUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/user/referral")
public class UserReferralController {

    @Autowired
    private UserReferralService userReferralService;

    /**
     * 产生推荐 接口
     *
     * @param userReferralAddEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated UserReferralAddEntity userReferralAddEntity) throws Exception {
        // The validated body goes straight to the service, and plain success follows only if it
        // does not throw.
        userReferralService.add(userReferralAddEntity);
        return BaseResultDto.success();
    }

    /**
     * 员工推荐查询 列表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<UserReferralDto> pageList(@RequestBody UserReferralEntity entity) throws Exception {
        return userReferralService.searchPageList(entity);
    }

    /**
     * 推荐更新接口
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody UserReferralUpdateEntity entity) throws Exception {
        // The update body is not bean-validated, so every field check rests with the service.
        userReferralService.update(entity);
        return BaseResultDto.success();
    }

    /**
     * 员工推荐 入职成功 列表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/success/list")
    public ResultWithPagerDto<UserReferralDto> getSuccessPageList(@RequestBody UserReferralEntity entity) throws Exception {
        // This uses the same filter type as /search/list but a separate service query, with paging
        // done by the service.
        return userReferralService.getSuccessPageList(entity);
    }

}
