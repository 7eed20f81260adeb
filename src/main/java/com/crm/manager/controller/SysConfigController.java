/*
 * POST endpoints under /config for system configuration: refresh and cancel, add, delete, update,
 * searches, and sending an email code. The current user from @GetCurrentUserInfo decides who may
 * delete, supplies the email that update uses, and fills in the email-code request. Other
 * endpoints pass their validated bodies straight to SysConfigService.
 */
package com.crm.manager.controller;

import com.crm.manager.configuration.GetCurrentUserInfo;
import com.crm.manager.service.SysConfigService;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.config.SysConfigSearchDto;
import com.crm.rely.backend.core.entity.system.config.SendUpdateEmailCodeEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigAddEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigDeleteEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigSearchEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigSingleEntity;
import com.crm.rely.backend.core.entity.system.config.SysConfigUpdateEntity;
import com.crm.rely.backend.model.entity.user.info.UserInfoEntity;
import com.crm.rely.backend.util.GetIpAndMac;
import com.crm.rely.backend.util.MD5Util;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/config")
public class SysConfigController {
    @Autowired
    private SysConfigService sysConfigService;

    @PostMapping(value = "/refresh")
    public BaseResultDto refresh() throws Exception {
        sysConfigService.refresh();

        return BaseResultDto.success();
    }

    @PostMapping(value = "/cancel")
    public BaseResultDto cancel() throws Exception {
        sysConfigService.cancel();

        return BaseResultDto.success();
    }

    @PostMapping(value = "/add")
    public BaseResultDto add(@RequestBody @Validated SysConfigAddEntity entity) throws Exception {
        // The password is replaced by its MD5 hash before the service sees it, so only the hash is
        // passed on.
        entity.setPwd(MD5Util.getMD5(entity.getPwd()));
        sysConfigService.add(entity);

        return BaseResultDto.success();
    }

    @PostMapping(value = "/delete")
    public BaseResultDto delete(
            @RequestBody @Validated SysConfigDeleteEntity entity,
            @GetCurrentUserInfo UserInfoEntity infoEntity
    ) throws Exception {
        // Only a user whose prefix equals PREFIX_SYSTEM may delete. Anyone else gets
        // "system_error" and nothing is removed.
        if (!PrefixEnum.PREFIX_SYSTEM.equals(infoEntity.getPrefix())) {
            return BaseResultDto.error("system_error");
        }

        sysConfigService.delete(entity);
        return BaseResultDto.success();
    }

    @PostMapping(value = "/update")
    public BaseResultDto update(
            @RequestBody @Validated SysConfigUpdateEntity entity,
            @GetCurrentUserInfo UserInfoEntity infoEntity
    ) throws Exception {
        // Any email in the body is overwritten with the current user's email before the update.
        entity.setEmail(infoEntity.getEmail());

        sysConfigService.update(entity);
        return BaseResultDto.success();
    }

    @PostMapping(value = "/update/send/code")
    public BaseResultDto updateManagerSendEmailCode(
            @GetCurrentUserInfo UserInfoEntity infoEntity
    ) throws Exception {
        // Delegates to the private helper, which builds the email-code request.
        return updateSendEmailCode(infoEntity);
    }

    @PostMapping(value = "/search/list")
    public BaseResultDto list(@RequestBody @Validated SysConfigSearchEntity entity) throws Exception {
        // The paged result is itself a BaseResultDto, so it is returned as it is rather than
        // wrapped in a success result.
        ResultWithPagerDto<SysConfigSearchDto> result = sysConfigService.searchPageList(entity);

        return result;
    }

    @PostMapping(value = "/search/single")
    public BaseResultDto single(@RequestBody @Validated SysConfigSingleEntity entity) throws Exception {
        SysConfigSearchDto result = sysConfigService.searchSingle(entity);

        return BaseResultDto.success(result);
    }

    @PostMapping(value = "/email/search")
    public BaseResultDto searchGlobal() throws Exception {
        // Reads one entry by the fixed code "EMAIL_CONFIG_CONFIGURE" and takes no request input.
        SysConfigSearchDto dto = sysConfigService.searchSingleByCode("EMAIL_CONFIG_CONFIGURE");
        return BaseResultDto.success(dto);
    }

    private BaseResultDto updateSendEmailCode(@GetCurrentUserInfo UserInfoEntity infoEntity)
            throws Exception {
        // A missing user ends here with "system_error", and no code is sent.
        if (infoEntity == null || infoEntity == null) {
            return BaseResultDto.error("system_error");
        }

        // The request records the user's email and id, the current time, and the IP returned by
        // GetIpAndMac.getIp().
        SendUpdateEmailCodeEntity emailCodeEntity = new SendUpdateEmailCodeEntity();
        emailCodeEntity.setEmail(infoEntity.getEmail());
        emailCodeEntity.setTime(new Date());
        emailCodeEntity.setUser(infoEntity.getId());
        emailCodeEntity.setIp(GetIpAndMac.getIp());

        sysConfigService.sendUpdateEmailCode(emailCodeEntity);

        return BaseResultDto.success("send_success");
    }
}
