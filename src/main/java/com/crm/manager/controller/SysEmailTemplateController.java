/*
 * Manages email templates through POST endpoints for changes, searches, file upload and
 * verification codes, and delegates all of the work to SysEmailTemplateService. Add and update
 * enforce a type rule: only a user whose prefix is PrefixEnum.PREFIX_SYSTEM may write a SYSTEM
 * template, and any other non-empty type is collapsed to COMMON. Searches apply the same collapse
 * but with no permission check. Change handlers stamp the caller's email onto the entity, and
 * delete and update also pass the whole UserInfoEntity to the service.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysEmailTemplateService;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.email.template.SysEmailTemplateSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.config.SendUpdateEmailCodeEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateAddEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateBaseEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateBatchEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateDeleteEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateSearchEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateUpdateEntity;
import com.crm.rely.backend.model.entity.user.info.UserInfoEntity;
import com.crm.rely.backend.util.GetIpAndMac;
import com.google.common.base.Strings;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/email/template")
public class SysEmailTemplateController {

    @Autowired
    private SysEmailTemplateService sysEmailTemplateService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated SysEmailTemplateAddEntity entity, UserInfoEntity infoEntity) throws Exception {
        // For example, type MARKETING becomes COMMON. Type SYSTEM from a non-system prefix returns
        // not_permit and nothing is saved. A null or empty type passes through unchanged.
        if ("SYSTEM".equals(entity.getType()) && !PrefixEnum.PREFIX_SYSTEM.equals(infoEntity.getPrefix())) {
            return BaseResultDto.error("not_permit");
        } else if (!Strings.isNullOrEmpty(entity.getType()) && !"SYSTEM".equals(entity.getType())) {
            entity.setType("COMMON");
        }
        entity.setEmail(infoEntity.getEmail());
        sysEmailTemplateService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated SysEmailTemplateDeleteEntity entity, UserInfoEntity infoEntity) throws Exception {
        entity.setEmail(infoEntity.getEmail());
        sysEmailTemplateService.delete(entity, infoEntity);
        return BaseResultDto.success();
    }

    @PostMapping("/batch/update")
    public BaseResultDto updateBatchRate(@RequestBody @Validated SysEmailTemplateBatchEntity entity, UserInfoEntity infoEntity) throws Exception {
        // When no body was bound, this returns system_error and does not call the service.
        if (null == entity) {
            return BaseResultDto.error("system_error");
        }
        entity.setEmail(infoEntity.getEmail());
        // Each item takes the batch-level notificationObject before saving, which replaces any
        // value the item carried. The loop expects a non-null data list.
        for (SysEmailTemplateBaseEntity sysEmailTemplateBaseEntity : entity.getData()) {
            sysEmailTemplateBaseEntity.setNotificationObject(entity.getNotificationObject());
        }
        // The batch entity, with the stamped email, and its updated items go to save together.
        sysEmailTemplateService.save(entity, entity.getData());
        return BaseResultDto.success();
    }

    @PostMapping("/batch/update/send/code")
    public BaseResultDto updateBatchEmailSendEmailCode(UserInfoEntity infoEntity) throws Exception {
        // This shares sendEmailCode with the other code endpoints, so the request does not say it
        // was made for a batch update.
        return this.sendEmailCode(infoEntity);
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated SysEmailTemplateUpdateEntity entity, UserInfoEntity infoEntity) throws Exception {
        // This applies the same type rule as add, before the email is stamped, so a rejected
        // update returns not_permit without reaching the service.
        if ("SYSTEM".equals(entity.getType()) && !PrefixEnum.PREFIX_SYSTEM.equals(infoEntity.getPrefix())) {
            return BaseResultDto.error("not_permit");
        } else if (!Strings.isNullOrEmpty(entity.getType()) && !"SYSTEM".equals(entity.getType())) {
            entity.setType("COMMON");
        }
        entity.setEmail(infoEntity.getEmail());
        sysEmailTemplateService.update(entity, infoEntity);
        return BaseResultDto.success();
    }

    @PostMapping("/search/list")
    public BaseResultDto pageList(@RequestBody @Validated SysEmailTemplateSearchEntity entity) throws Exception {
        // Here any caller may use a SYSTEM filter, and only other non-empty filters collapse to
        // COMMON. For example, a filter of NEWSLETTER searches COMMON templates.
        if (!Strings.isNullOrEmpty(entity.getType()) && !"SYSTEM".equals(entity.getType())) {
            entity.setType("COMMON");
        }
        ResultWithPagerDto<SysEmailTemplateSearchDto> result = sysEmailTemplateService.searchPageList(entity);
        return result;
    }

    @PostMapping("/list")
    public BaseResultDto list() throws Exception {
        // The service already builds the BaseResultDto, so it is passed through with no success
        // wrapper.
        BaseResultDto result = sysEmailTemplateService.searchList();
        return result;
    }

    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        SysEmailTemplateSearchDto result = sysEmailTemplateService.searchSingle(entity);
        return BaseResultDto.success(result);
    }

    @PostMapping("/{method}/upload")
    public BaseResultDto upload(@PathVariable("method") String method, @RequestParam(value = "file", required = false) MultipartFile file) throws Exception {
        // Only add or update are accepted in the path, and both then take the same validation and
        // upload steps, so the value only decides whether the request is accepted.
        if (!method.equals("add") && !method.equals("update")) {
            return BaseResultDto.error("system_error");
        }
        // 校验上传文件
        sysEmailTemplateService.validated(file);
        String path = sysEmailTemplateService.uploadFile(file);
        return BaseResultDto.success("upload_success", path);
    }

    /**
     * 发送新增邮箱模板验证码
     *
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add/send/code")
    public BaseResultDto addChannelSendEmailCode(UserInfoEntity infoEntity) throws Exception {
        return this.sendEmailCode(infoEntity);
    }

    /**
     * 发送更新邮箱模板验证码
     *
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/update/send/code")
    public BaseResultDto updateEmailSendEmailCode(UserInfoEntity infoEntity) throws Exception {
        return this.sendEmailCode(infoEntity);
    }

    /**
     * 发送删除邮箱模板验证码
     *
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete/send/code")
    public BaseResultDto deleteChannelSendEmailCode(UserInfoEntity infoEntity) throws Exception {
        return this.sendEmailCode(infoEntity);
    }

    /**
     * Builds the code request from the caller's email and id, the current time and the IP from
     * GetIpAndMac, passes it to the template service and answers send_success. With no user info,
     * it returns system_error instead.
     */
    public BaseResultDto sendEmailCode(UserInfoEntity infoEntity) throws Exception {
        if (null == infoEntity || null == infoEntity) {
            return BaseResultDto.error("system_error");
        }
        SendUpdateEmailCodeEntity emailCodeEntity = new SendUpdateEmailCodeEntity();
        emailCodeEntity.setEmail(infoEntity.getEmail());
        emailCodeEntity.setTime(new Date());
        emailCodeEntity.setUser(infoEntity.getId());
        emailCodeEntity.setIp(GetIpAndMac.getIp());
        sysEmailTemplateService.sendEmailCode(emailCodeEntity);
        return BaseResultDto.success("send_success");
    }
}
