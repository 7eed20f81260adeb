/*
 * Serves the manager endpoints under /user/info as POST calls. Each call hands its request body to
 * UserInfoService, and @Valid bodies are checked first, then the result is wrapped in
 * BaseResultDto. Login goes through saveLoginInfo from BaseLoginController, which stores the
 * manager in Redis and returns the token later requests carry. The language and password endpoints
 * take the caller from the @GetCurrentUserInfo argument and write that id into the body, so they
 * act only on the caller's own record.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.configuration.GetCurrentUserInfo;
import com.crm.manager.service.UserInfoService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.model.dto.user.info.UserInfoSearchDto;
import com.crm.rely.backend.model.entity.user.info.UserInfoAddEntity;
import com.crm.rely.backend.model.entity.user.info.UserInfoDeleteEntity;
import com.crm.rely.backend.model.entity.user.info.UserInfoEntity;
import com.crm.rely.backend.model.entity.user.info.UserInfoSearchEntity;
import com.crm.rely.backend.model.entity.user.info.UserInfoUpdateEntity;
import com.crm.rely.backend.model.entity.user.info.UserInfoUpdateLangEntity;
import com.crm.rely.backend.model.entity.user.info.UserLoginEntity;
import com.crm.rely.backend.model.entity.user.info.UserUpdateEmailPasswordEntity;
import com.crm.rely.backend.model.entity.user.info.UserUpdateLoginPasswordEntity;
import com.crm.rely.backend.model.entity.user.info.UserUpdatePasswordSendEmailEntity;

import java.util.HashMap;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Managers: login, and the managers' own list.
 */
@RestController
@RequestMapping("/user/info")
public class UserInfoController extends BaseLoginController {
    @Autowired
    private UserInfoService userInfoService;

    /**
     * Logs in; answers the token to send as Access-Token and the manager's session.
     */
    @PostMapping("/login")
    public BaseResultDto<Map<String, Object>> login(@RequestBody @Valid UserLoginEntity entity) throws Exception {
        // The same entity is stored as the Redis session value and sent back under info, so the
        // client sees what the session holds.
        UserInfoEntity infoEntity = userInfoService.login(entity);
        Map<String, Object> map = new HashMap<>(2);
        // The session key is built from the manager id, so a second login of the same manager
        // overwrites the stored login info; each call still returns a new token made from a fresh
        // random key.
        map.put("token", saveLoginInfo(infoEntity.getId(), infoEntity));
        map.put("info", infoEntity);
        return BaseResultDto.success(map);
    }

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Valid UserInfoAddEntity entity) throws Exception {
        userInfoService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Valid UserInfoDeleteEntity entity) throws Exception {
        userInfoService.delete(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Valid UserInfoUpdateEntity entity) throws Exception {
        userInfoService.update(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/search/page")
    public BaseResultWithPagerDto searchPage(@RequestBody UserInfoSearchEntity entity) throws Exception {
        return userInfoService.searchPage(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto<UserInfoSearchDto> searchSingle(@RequestBody @Valid SingleLongEntity entity) throws Exception {
        // searchSingle returns the bare DTO, and the controller wraps it, unlike searchPage, whose
        // service already returns the wrapped pager.
        return BaseResultDto.success(userInfoService.searchSingle(entity.getId()));
    }

    /**
     * Sets the caller's own language.
     */
    @PostMapping("/update/lang")
    public BaseResultDto updateLang(@RequestBody UserInfoUpdateLangEntity entity, @GetCurrentUserInfo UserInfoEntity userInfoEntity) throws Exception {
        // The id comes from the session, not the body, so any id the client puts in the request is
        // replaced.
        entity.setId(userInfoEntity.getId());
        userInfoService.updateLang(entity);
        return BaseResultDto.success();
    }

    /**
     * Changes the caller's own password, given the old one.
     */
    @PostMapping("/update/password")
    public BaseResultDto updatePassword(@RequestBody @Valid UserUpdateLoginPasswordEntity entity, @GetCurrentUserInfo UserInfoEntity userInfoEntity) throws Exception {
        // As in updateLang, the session's id overwrites any id in the body before the service is
        // called.
        entity.setId(userInfoEntity.getId());
        userInfoService.updatePassword(entity);
        return BaseResultDto.success();
    }

    /**
     * Mails a link to reset a forgotten password.
     */
    @PostMapping("/update/password/send/email")
    public BaseResultDto updatePasswordSendEmail(@RequestBody @Valid UserUpdatePasswordSendEmailEntity entity) throws Exception {
        userInfoService.updatePasswordSendEmail(entity);
        return BaseResultDto.success();
    }

    /**
     * Sets a new password with the token of the mailed link.
     */
    @PostMapping("/update/password/email")
    public BaseResultDto updatePasswordByEmail(@RequestBody @Valid UserUpdateEmailPasswordEntity entity) throws Exception {
        // No session is read and no id is set here; this overload of updatePassword takes the
        // emailed-link entity, which carries the token instead of the caller's identity.
        userInfoService.updatePassword(entity);
        return BaseResultDto.success();
    }
}
