/*
 * Manages Google email records under /user/google/email: add, batch delete, edit, remark update,
 * paged and single search, and a manual refresh. Each endpoint calls UserGoogleEmailService and
 * wraps the outcome in a BaseResultDto, except the paged search, which returns the service's pager
 * result directly. Add, delete, update, remark update and single search have @Validated bodies, so
 * bean validation runs before the method body. Service exceptions propagate because every method
 * declares Exception.
 */
package com.crm.manager.controller;

import com.crm.manager.service.UserGoogleEmailService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.google.UserGoogleEmailListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.user.google.UserGoogleEmailAddEntity;
import com.crm.rely.backend.core.entity.user.google.UserGoogleEmailDeleteEntitys;
import com.crm.rely.backend.core.entity.user.google.UserGoogleEmailSearchEntity;
import com.crm.rely.backend.core.entity.user.google.UserGoogleEmailUpdateEntity;
import com.google.common.base.Strings;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/user/google/email")
public class UserGoogleEmailController {
    /**
     * Every endpoint here runs through this service; the controller adds only the result wrapping
     * and the remark check.
     */
    @Autowired
    private UserGoogleEmailService userGoogleEmailService;

    /**
     * 新增邮箱
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated UserGoogleEmailAddEntity entity) throws Exception {
        // Whatever the service's add returns is placed in the data field under the message
        // "success".
        return BaseResultDto.success("success", userGoogleEmailService.add(entity));
    }

    /**
     * 删除邮箱（批量）
     *
     * @param entitys 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated UserGoogleEmailDeleteEntitys entitys) throws Exception {
        // Returns plain success only if the service call finishes without throwing; failures come
        // back as exceptions, not error codes.
        userGoogleEmailService.delete(entitys);
        return BaseResultDto.success();
    }

    /**
     * 编辑邮箱
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated UserGoogleEmailUpdateEntity entity) throws Exception {
        // Update reuses UserGoogleEmailUpdateEntity, the same type used by the remark endpoint
        // below.
        userGoogleEmailService.update(entity);
        return BaseResultDto.success();
    }

    /**
     * 更新备注（备注为空时返回错误）
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/update/remark")
    public BaseResultDto updateRemark(@RequestBody @Validated UserGoogleEmailUpdateEntity entity) throws Exception {
        // Null or "" returns error code "system_error" and the service is never called. A
        // whitespace-only remark passes, because isNullOrEmpty does not trim.
        if (Strings.isNullOrEmpty(entity.getRemark())) {
            return BaseResultDto.error("system_error");
        }
        userGoogleEmailService.updateRemark(entity);
        return BaseResultDto.success();
    }

    /**
     * 邮箱分页列表查询
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<UserGoogleEmailListDto> pageList(@RequestBody UserGoogleEmailSearchEntity entity) throws Exception {
        // No @Validated on this body, so no bean validation is applied to the search filters
        // before the service runs.
        return userGoogleEmailService.searchPageList(entity);
    }

    /**
     * 邮箱详情查询
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Service result is wrapped as data; a null result is wrapped the same way.
        UserGoogleEmailListDto result = userGoogleEmailService.searchSingle(entity);
        return BaseResultDto.success(result);
    }

    /**
     * 手动刷新邮箱
     *
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/refresh")
    public BaseResultDto refresh() throws Exception {
        // Takes no request body; the refresh is triggered purely by the call.
        userGoogleEmailService.refresh();
        return BaseResultDto.success();
    }
}
