/*
 * Lists account types and updates them behind an email verification step. The caller first calls
 * /update/send/code, which records their email, user id, the current time and an IP in a
 * SendUpdateEmailCodeEntity and passes it to SysEmailConfigService. The later /update call checks
 * the submitted code against the caller's email through EmailService, and only then hands the new
 * data to AccountTypeService, so a code must be sent before an update can pass.
 */
package com.crm.manager.controller;

import com.crm.manager.service.AccountTypeService;
import com.crm.manager.service.SysEmailConfigService;
import com.crm.rely.backend.core.dto.account.type.AccountTypeListDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.account.type.AccountTypeUpdateEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.system.config.SendUpdateEmailCodeEntity;
import com.crm.rely.backend.service.EmailService;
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
@RequestMapping("/config/account/type")
public class AccountTypeController {

    @Autowired
    private AccountTypeService accountTypeService;
    @Autowired
    private SysEmailConfigService sysEmailConfigService;
    @Autowired
    private EmailService emailService;

    /**
     * List
     */
    @PostMapping("/list")
    public BaseResultDto<List<AccountTypeListDto>> getList() throws Exception {
        return BaseResultDto.success(accountTypeService.getList());
    }

    /**
     * Update
     */
    @PostMapping("/update")
    public BaseResultDto<Object> update(@RequestBody @Validated AccountTypeUpdateEntity entity,
                                                    InfoEntity infoEntity) throws Exception {

        //Validate the verification code
        String emailCode = entity.getEmailCode();
        // The code is checked against the logged-in caller's email, the same address sendEmailCode
        // writes into the request entity.
        String email = infoEntity.getIbInfo().getEmail();
        // The return value of validateCode is not used, so the update goes ahead unless this call
        // throws.
        emailService.validateCode(email,emailCode);
        // Only the data list reaches the service; the email code in the same body is used solely
        // for the check above.
        return accountTypeService.updateList(entity.getData());
    }

    /**
     * Send verification code
     */
    @PostMapping("/update/send/code")
    public BaseResultDto updateChannelSendEmailCode(InfoEntity infoEntity) throws Exception {
        return this.sendEmailCode(infoEntity);
    }

    /**
     * Returns "system_error" without sending anything when the caller info or its ibInfo is
     * missing; otherwise it fills the code request from ibInfo and answers "send_success" once the
     * service call returns.
     */
    public BaseResultDto sendEmailCode(InfoEntity infoEntity) throws Exception {
        if (infoEntity == null || infoEntity.getIbInfo() == null) {
            return BaseResultDto.error("system_error");
        } else {
            SendUpdateEmailCodeEntity emailCodeEntity = new SendUpdateEmailCodeEntity();
            emailCodeEntity.setEmail(infoEntity.getIbInfo().getEmail());
            // The send time is taken from the server clock, not from the request.
            emailCodeEntity.setTime(new Date());
            emailCodeEntity.setUser(infoEntity.getIbInfo().getId());
            emailCodeEntity.setIp(GetIpAndMac.getIp());
            sysEmailConfigService.sendEmailCode(emailCodeEntity);
            return BaseResultDto.success("send_success");
        }
    }
}
