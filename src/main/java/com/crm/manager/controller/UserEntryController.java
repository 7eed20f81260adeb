/*
 * Accepts the employee onboarding workflow as POST endpoints under /user/entry, each taking a JSON
 * body and handing it to the injected UserEntryService. Only add and the mailbox endpoint check
 * fields themselves before delegating; the rest rely on @Validated where present and on the
 * service. Bad input comes back either as an error result with a message key or as a thrown
 * ServiceException, so callers must handle both.
 */
package com.crm.manager.controller;

import com.crm.manager.service.UserEntryService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.info.UserEntrySearchListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.user.info.UserEntryAddEntity;
import com.crm.rely.backend.core.entity.user.info.UserEntrySearchEntity;
import com.crm.rely.backend.core.entity.user.info.UserEntryUpdateEntity;
import com.crm.rely.backend.core.entity.user.info.UserEntryUpdateStatusEntity;
import com.crm.rely.backend.exception.ServiceException;
import com.google.common.base.Strings;

import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 入职
 */
@RestController
@RequestMapping("/user/entry")
public class UserEntryController {

    @Autowired
    private UserEntryService userEntryService;

    /**
     * 入职申请
     *
     * @param userEntryAddEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated UserEntryAddEntity userEntryAddEntity) throws Exception {
        // 校验DTO 的邮箱
        if (!Strings.isNullOrEmpty(userEntryAddEntity.getEmail())) {
            // 校验邮箱是否符合正则表达式
            if (!Pattern.matches("[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?", userEntryAddEntity.getEmail())) {
                return BaseResultDto.error("email_format_error");
            }
        }

        // 判断是否是MT 账号
        if ("MT4".equals(userEntryAddEntity.getSalaryPlatform()) || "MT5".equals(userEntryAddEntity.getSalaryPlatform())) {
            // 判断登录账号是否为空
            if (Strings.isNullOrEmpty(userEntryAddEntity.getLogin())) {
                // The platform comparison is exact and case-sensitive, so only MT4 or MT5 demand a
                // login here. A null or lower-case platform falls into the bank branch.
                throw ServiceException.exception("login_not_null_error");
            }
        } else {
            // 判断银行信息是否完善
            if (Strings.isNullOrEmpty(userEntryAddEntity.getBankCode()) || Strings.isNullOrEmpty(userEntryAddEntity.getBankName()) || Strings.isNullOrEmpty(userEntryAddEntity.getAccountHoldersName()) || Strings.isNullOrEmpty(userEntryAddEntity.getBankAccountNumber())) {
                // All four bank fields are required here, and any one null or empty rejects the
                // request by throwing rather than returning.
                throw ServiceException.exception("请完善银行信息");
            }
        }
        // 调用service 添加方法
        userEntryService.add(userEntryAddEntity);
        // The service is reached only after both checks pass, so a rejected request stores
        // nothing.
        return BaseResultDto.success();
    }

    /**
     * 入职信息更新
     *
     * @param userEntryUpdateEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated UserEntryUpdateEntity userEntryUpdateEntity) throws Exception {
        userEntryService.update(userEntryUpdateEntity);
        return BaseResultDto.success();

    }

    /**
     * 入职信息查询列表
     *
     * @param userEntrySearchEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<UserEntrySearchListDto> pageList(@RequestBody UserEntrySearchEntity userEntrySearchEntity) throws Exception {
        // The search body is not bean-validated, and the service's paged result is returned
        // unwrapped.
        ResultWithPagerDto<UserEntrySearchListDto> result = userEntryService.searchPageList(userEntrySearchEntity);
        return result;
    }

    /**
     * 单个入职信息查询
     *
     * @param singleLongEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception {
        UserEntrySearchListDto result = userEntryService.searchSingle(singleLongEntity);
        return BaseResultDto.success(result);

    }

    /**
     * 入职审核（HR 操作）
     *
     * @param userEntryUpdateStatusEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/approve/hr")
    public BaseResultDto updateHrAuditStatus(@RequestBody UserEntryUpdateStatusEntity userEntryUpdateStatusEntity) throws Exception {
        // The HR review stage; its status body skips bean validation and gets plain success once
        // the service returns.
        userEntryService.updateHrAuditStatus(userEntryUpdateStatusEntity);
        return BaseResultDto.success();

    }

    /**
     * 入职审核（管理层操作）
     *
     * @param userEntryUpdateStatusEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/approve/manage")
    public BaseResultDto updateStatus(@RequestBody UserEntryUpdateStatusEntity userEntryUpdateStatusEntity) throws Exception {
        // The management review stage has its own path and service method, separate from the HR
        // stage.
        userEntryService.updateStatus(userEntryUpdateStatusEntity);
        return BaseResultDto.success();

    }

    /**
     * 用户填写信息
     *
     * @param userEntryUpdateEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add/info")
    public BaseResultDto getInfoFlag(@RequestBody UserEntryUpdateEntity userEntryUpdateEntity) throws Exception {
        // Uses the two-argument success form, so the entry view travels with the message
        // "success".
        UserEntrySearchListDto result = userEntryService.getInfoUseFlag(userEntryUpdateEntity);
        return BaseResultDto.success("success", result);
    }

    /**
     * 管理层更新入职信息
     *
     * @param userEntryUpdateEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/update/manage")
    public BaseResultDto updateManage(@RequestBody @Validated UserEntryUpdateEntity userEntryUpdateEntity) throws Exception {
        userEntryService.updateManage(userEntryUpdateEntity);
        return BaseResultDto.success();

    }


    /**
     * Both first and last name must be non-empty, while the English name is passed even when null
     * or empty. If either required name is missing, the service is never called and name_not_null
     * is returned.
     */
    @PostMapping("/add/googlemail")
    public BaseResultDto getGooglemail(@RequestBody UserEntryUpdateEntity userEntryUpdateEntity) throws Exception {
        // 通过first_name、last_name获取对应的专属邮箱
        if (!Strings.isNullOrEmpty(userEntryUpdateEntity.getFirstName()) && !Strings.isNullOrEmpty(userEntryUpdateEntity.getLastName())) {
            String googlemail = userEntryService.getGooglemail(userEntryUpdateEntity.getFirstName(), userEntryUpdateEntity.getLastName(), userEntryUpdateEntity.getEnglishName());
            return BaseResultDto.success("success", googlemail);
        } else {
            return BaseResultDto.error("name_not_null");
        }
    }

    /**
     * 获取 websdk 链接
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add/websdklink")
    public BaseResultDto getWebsdkLink(@RequestBody UserEntryUpdateEntity entity) throws Exception {
        // The service builds the whole result itself, so its success or error status reaches the
        // caller unchanged.
        return userEntryService.getWebsdkLink(entity);
    }


}
