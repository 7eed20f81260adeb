/*
 * Manages exclusive email configurations through POST endpoints for changes, searches, a test send
 * and verification codes, with the work delegated to SysEmailConfigService. Change handlers
 * overwrite the entity's email with the one from the caller's UserInfoEntity before delegating, so
 * the service gets that value and not one supplied by the client. Every send-code endpoint routes
 * to the one sendEmailCode method, which builds the same kind of request whatever operation the
 * endpoint is named for. Test sends go instead to the remote email service through
 * EmailSendFeignService.
 */
package com.crm.manager.controller;

import com.crm.manager.service.EmailSendFeignService;
import com.crm.manager.service.SysEmailConfigService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.email.config.SysEmailConfigSearchDto;
import com.crm.rely.backend.core.entity.system.config.SendUpdateEmailCodeEntity;
import com.crm.rely.backend.core.entity.system.email.SysEmailTestSendEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigAddEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigBatchUpdateEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigDeleteEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigSearchEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigSingleEntity;
import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigUpdateEntity;
import com.crm.rely.backend.model.entity.user.info.UserInfoEntity;
import com.crm.rely.backend.util.GetIpAndMac;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/email/config")
public class SysEmailConfigController {

    @Autowired
    private SysEmailConfigService sysEmailConfigService;

    @Autowired
    private EmailSendFeignService emailSendFeignService;

    /**
     * 新增专属邮箱配置
     *
     * @param entity
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated SysEmailConfigAddEntity entity, UserInfoEntity infoEntity) throws Exception {
        // The email is set after binding, so any email in the request body is replaced by the one
        // from infoEntity.
        entity.setEmail(infoEntity.getEmail());
        sysEmailConfigService.add(entity);
        return BaseResultDto.success();
    }

    /**
     * 删除专属邮箱配置
     *
     * @param entity
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated SysEmailConfigDeleteEntity entity, UserInfoEntity infoEntity) throws Exception {
        // Deletes also have the caller's email stamped onto the entity, so the service gets the
        // same caller identity as it does for add and update.
        entity.setEmail(infoEntity.getEmail());
        sysEmailConfigService.delete(entity);
        return BaseResultDto.success();
    }

    /**
     * 更新专属邮箱配置
     *
     * @param entity
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated SysEmailConfigUpdateEntity entity, UserInfoEntity infoEntity) throws Exception {
        entity.setEmail(infoEntity.getEmail());
        sysEmailConfigService.update(entity);
        return BaseResultDto.success();
    }

    /**
     * 批量更新专属邮箱配置
     *
     * @param entity
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/batch/update")
    public BaseResultDto updateBatch(@RequestBody @Validated SysEmailConfigBatchUpdateEntity entity, UserInfoEntity infoEntity) throws Exception {
        // When no body object was bound, this returns the system_error result and does not call
        // the service.
        if (null == entity) {
            return BaseResultDto.error("system_error");
        }
        entity.setEmail(infoEntity.getEmail());
        // The whole entity and its data list go to save together, so the service gets both the
        // batch-level email and the items.
        sysEmailConfigService.save(entity, entity.getData());
        return BaseResultDto.success();
    }

    /**
     * 查询专属邮箱配置分页列表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public BaseResultDto searchList(@RequestBody @Validated SysEmailConfigSearchEntity entity) throws Exception {
        // The pager result is returned as it is and is not wrapped in success. This compiles
        // because ResultWithPagerDto is a BaseResultDto subtype, and its paging data reaches the
        // client directly.
        ResultWithPagerDto<SysEmailConfigSearchDto> result = sysEmailConfigService.searchPageList(entity);
        return result;
    }

    /**
     * 查询单个专属邮箱配置
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto searchLingle(@RequestBody @Validated SysEmailConfigSingleEntity entity) throws Exception {
        SysEmailConfigSearchDto result = sysEmailConfigService.searchSingle(entity);
        return BaseResultDto.success(result);
    }

    @PostMapping("/list")
    public BaseResultDto list() throws Exception {
        // This endpoint takes no body, so it always asks the service for the full list with no
        // filters.
        List<SysEmailConfigSearchDto> result = sysEmailConfigService.searchList();
        return BaseResultDto.success(result);
    }

    /**
     * 发送新增专属邮箱验证码
     *
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add/send/code")
    public BaseResultDto addChannelSendEmailCode(UserInfoEntity infoEntity) throws Exception {
        // The add, update, batch-update and delete endpoints all use the same sendEmailCode, and
        // the code request it builds has no field naming which operation it was asked for.
        return this.sendEmailCode(infoEntity);
    }

    /**
     * 发送更新专属邮箱验证码
     *
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/update/send/code")
    public BaseResultDto updateChannelSendEmailCode(UserInfoEntity infoEntity) throws Exception {
        return this.sendEmailCode(infoEntity);
    }

    /**
     * 发送批量更新专属邮箱验证码
     *
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/batch/update/send/code")
    public BaseResultDto updateBatchSendEmailCode(UserInfoEntity infoEntity) throws Exception {
        return this.sendEmailCode(infoEntity);
    }

    /**
     * 发送删除专属邮箱验证码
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
     * 测试邮件发送
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/test/send")
    public BaseResultDto testSendEmail(@RequestBody @Validated SysEmailTestSendEntity entity) throws Exception {
        // The template name is forced to SYSTEM_TEST, which overrides whatever the client sent,
        // and the Feign result is returned unchanged.
        entity.setTemplateName("SYSTEM_TEST");
        return emailSendFeignService.sendEmailTest(entity);
    }

    /**
     * Builds a SendUpdateEmailCodeEntity with the caller's email and user id, the current time and
     * the IP from GetIpAndMac. It hands this to the service and answers send_success once that
     * call returns without throwing.
     */
    public BaseResultDto sendEmailCode(UserInfoEntity infoEntity) throws Exception {
        // With no user info, this returns system_error and no code is requested.
        if (null == infoEntity || null == infoEntity) {
            return BaseResultDto.error("system_error");
        }
        SendUpdateEmailCodeEntity emailCodeEntity = new SendUpdateEmailCodeEntity();
        emailCodeEntity.setEmail(infoEntity.getEmail());
        emailCodeEntity.setTime(new Date());
        emailCodeEntity.setUser(infoEntity.getId());
        emailCodeEntity.setIp(GetIpAndMac.getIp());
        sysEmailConfigService.sendEmailCode(emailCodeEntity);
        return BaseResultDto.success("send_success");
    }
}
