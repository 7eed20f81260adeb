/*
 * Handles three MAM request workflows under /mam: re-password, password reset and leverage apply.
 * Each has a paged list endpoint and an approve endpoint, both forwarded to
 * MamSettingFeignService. Every approve handler stamps the current server time and the id from
 * infoEntity.getIbInfo() onto the entity before forwarding, so the body cannot set the approver or
 * the approval time. List handlers pass the search entity through untouched.
 */
package com.crm.manager.controller;

import com.crm.manager.service.MamSettingFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.mam.MamLeverageApplyDto;
import com.crm.rely.backend.core.dto.mam.MamPwdResetDto;
import com.crm.rely.backend.core.dto.mam.MamRepwdDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.mam.MamLeverageApplyApproveEntity;
import com.crm.rely.backend.core.entity.mam.MamLeverageApplyListEntity;
import com.crm.rely.backend.core.entity.mam.MamPwdResetApproveEntity;
import com.crm.rely.backend.core.entity.mam.MamPwdResetListEntity;
import com.crm.rely.backend.core.entity.mam.MamRepwdApproveEntity;
import com.crm.rely.backend.core.entity.mam.MamRepwdListEntity;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/mam")
public class MamSettingController {


    @Autowired
    private MamSettingFeignService mamSettingFeignService;



    @PostMapping("/repwd/list")
    public BaseResultWithPagerDto<List<MamRepwdDto>> mamRepwdList(@RequestBody MamRepwdListEntity entity, InfoEntity infoEntity) throws Exception{
        return mamSettingFeignService.mamRepwdList(entity);
    }

    @PostMapping("/repwd/approve")
    public BaseResultDto<Object> mamRepwdApprove(@RequestBody MamRepwdApproveEntity entity, InfoEntity infoEntity) throws Exception{
        // The stamp must be applied before the call because the entity is sent as is. Any
        // approveTime or approveUser the client supplied is overwritten here.
        entity.setApproveTime(new Date());
        entity.setApproveUser(infoEntity.getIbInfo().getId());
        return mamSettingFeignService.mamRepwdApprove(entity);
    }

    /**
     * Password-reset requests are listed with their filter entity forwarded unchanged and the
     * paged result returned directly.
     */
    @PostMapping("/pwd/reset/list")
    public BaseResultWithPagerDto<List<MamPwdResetDto>> mamPwdResetList(@RequestBody MamPwdResetListEntity entity, InfoEntity infoEntity) throws Exception{
        return mamSettingFeignService.mamPwdResetList(entity);
    }

    @PostMapping("/pwd/reset/approve")
    public BaseResultDto<Object> mamPwdResetApprove(@RequestBody MamPwdResetApproveEntity entity, InfoEntity infoEntity) throws Exception{
        // Applies the same server-side stamping as the re-password approval, overwriting body
        // values for time and approver.
        entity.setApproveTime(new Date());
        entity.setApproveUser(infoEntity.getIbInfo().getId());
        return mamSettingFeignService.mamPwdResetApprove(entity);
    }

    @PostMapping("/leverage/apply/list")
    public BaseResultWithPagerDto<List<MamLeverageApplyDto>> mamLeverageApplyList(@RequestBody MamLeverageApplyListEntity entity, InfoEntity infoEntity) throws Exception{
        return mamSettingFeignService.mamLeverageApplyList(entity);
    }

    @PostMapping("/leverage/apply/approve")
    public BaseResultDto<Object> mamLeverageApplyApprove(@RequestBody MamLeverageApplyApproveEntity entity, InfoEntity infoEntity) throws Exception{
        // Applies the same stamping again for leverage approvals, so all three approve paths
        // record the approver and time identically.
        entity.setApproveTime(new Date());
        entity.setApproveUser(infoEntity.getIbInfo().getId());
        return mamSettingFeignService.mamLeverageApplyApprove(entity);
    }
}
