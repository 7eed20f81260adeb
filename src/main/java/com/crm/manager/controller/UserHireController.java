/*
 * Manages hiring records under /user/hire, passing each JSON body to the injected UserHireService.
 * Only getUrl and add reject input locally, answering with a parameter_error or email_format_error
 * result before any service call. Write endpoints then report plain success, while lookups return
 * or wrap what the service produced.
 */
package com.crm.manager.controller;

import com.crm.manager.service.UserHireService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.info.UserHireSearchListDto;
import com.crm.rely.backend.core.dto.user.info.UserReferralDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.user.info.UserHireAddEntity;
import com.crm.rely.backend.core.entity.user.info.UserHireSearchEntity;
import com.crm.rely.backend.core.entity.user.info.UserHireUpdateEntity;
import com.crm.rely.backend.core.entity.user.info.UserReferralEntity;
import com.google.common.base.Strings;

import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 员工聘请/ 招募
 */
@RestController
@RequestMapping("/user/hire")
public class UserHireController {

    @Autowired
    private UserHireService userHireService;

    /**
     * 获取链接
     *
     * @param userHireUpdateEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/getUrl")
    public BaseResultDto getUrl(@RequestBody UserHireUpdateEntity userHireUpdateEntity) throws Exception {
        // The request needs some way to identify the hire. It is refused only when both the id is
        // null and the referral code is empty; either one alone is enough.
        if (null == userHireUpdateEntity.getId() && Strings.isNullOrEmpty(userHireUpdateEntity.getReferralCode())) {
            return BaseResultDto.error("parameter_error");
        }
        // 返回数据
        return BaseResultDto.success("success", userHireService.getUrl(userHireUpdateEntity));
    }

    /**
     * 员工聘请（招募）
     *
     * @param userHireAddEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated UserHireAddEntity userHireAddEntity) throws Exception {
        // 校验邮箱、电话、聘请文件至少有一个
        if (Strings.isNullOrEmpty(userHireAddEntity.getEmail()) && Strings.isNullOrEmpty(userHireAddEntity.getPhoneNumbe()) && Strings.isNullOrEmpty(userHireAddEntity.getHireFile())) {
            // At least one contact route is required. A request with email, phone number and hire
            // file all null or empty is refused, while, for example, a phone number alone passes.
            return BaseResultDto.error("parameter_error");
        }

        //校验邮箱
        if (!Strings.isNullOrEmpty(userHireAddEntity.getEmail())) {
            // 校验邮箱是否符合正则表达式
            if (!Pattern.matches("[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?", userHireAddEntity.getEmail())) {
                // This is the same pattern as onboarding and is applied only when an email is
                // given, so a phone-only request skips it.
                return BaseResultDto.error("email_format_error");
            }
        }

        // 校验通过 调用添加service 方法
        userHireService.add(userHireAddEntity);
        return BaseResultDto.success();

    }

    /**
     * 员工聘请修改
     *
     * @param userHireUpdateEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated UserHireUpdateEntity userHireUpdateEntity) throws Exception {
        // The update relies on bean constraints of the update entity and has no further checks
        // here.
        userHireService.update(userHireUpdateEntity);
        return BaseResultDto.success();

    }

    /**
     * 聘请列表接口
     *
     * @param userHireSearchEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<UserHireSearchListDto> pageList(@RequestBody UserHireSearchEntity userHireSearchEntity) throws Exception {
        // The filter body is not bean-validated, and the paged result goes back exactly as the
        // service built it.
        ResultWithPagerDto<UserHireSearchListDto> result = userHireService.searchPageList(userHireSearchEntity);
        return result;
    }

    /**
     * 单个聘请列表接口
     *
     * @param singleLongEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception {
        UserHireSearchListDto userHireSearchListDto = userHireService.searchSingle(singleLongEntity);
        return BaseResultDto.success(userHireSearchListDto);
    }

    /**
     * 聘请审核
     *
     * @param userHireUpdateEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/update/status")
    public BaseResultDto updateStatus(@RequestBody UserHireUpdateEntity userHireUpdateEntity) throws Exception {
        // The review decision reaches the service without bean validation.
        userHireService.updateStatus(userHireUpdateEntity);
        return BaseResultDto.success();
    }

    /**
     * 聘请对应的推荐列表
     *
     * @param userReferralEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add/referral/list")
    public ResultWithPagerDto<UserReferralDto> getReferralList(@RequestBody UserReferralEntity userReferralEntity) throws Exception {
        // Returns the referral list for hiring, paged by the service, even though it sits under
        // the /add prefix.
        return userHireService.getReferralList(userReferralEntity);
    }


}
