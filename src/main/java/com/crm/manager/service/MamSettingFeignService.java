/*
 * Declares a Feign client for the IB-SERVICE service, rooted at /manage/service/mam, that turns
 * each method call into an HTTP POST. Methods come in list and approve pairs for three request
 * kinds: repwd, pwd reset and leverage apply. Each method takes one unannotated entity, which
 * Spring Cloud OpenFeign sends as the JSON request body. List calls return a paged wrapper holding
 * a List of DTOs, while approve calls return a BaseResultDto with an untyped Object payload.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.mam.MamLeverageApplyDto;
import com.crm.rely.backend.core.dto.mam.MamPwdResetDto;
import com.crm.rely.backend.core.dto.mam.MamRepwdDto;
import com.crm.rely.backend.core.entity.mam.MamLeverageApplyApproveEntity;
import com.crm.rely.backend.core.entity.mam.MamLeverageApplyListEntity;
import com.crm.rely.backend.core.entity.mam.MamPwdResetApproveEntity;
import com.crm.rely.backend.core.entity.mam.MamPwdResetListEntity;
import com.crm.rely.backend.core.entity.mam.MamRepwdApproveEntity;
import com.crm.rely.backend.core.entity.mam.MamRepwdListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * @notes: 蜜蛋参数设置
 **/
@FeignClient(value = "IB-SERVICE", path = "/manage/service/mam")
public interface MamSettingFeignService {

    /**
     * Resolves to POST /manage/service/mam/repwd/list by joining the client path and the method
     * path.
     */
    @PostMapping("/repwd/list")
    BaseResultWithPagerDto<List<MamRepwdDto>> mamRepwdList(MamRepwdListEntity entity) throws Exception;

    @PostMapping("/repwd/approve")
    BaseResultDto<Object> mamRepwdApprove(MamRepwdApproveEntity entity) throws Exception;

    @PostMapping("/pwd/reset/list")
    BaseResultWithPagerDto<List<MamPwdResetDto>> mamPwdResetList(MamPwdResetListEntity entity) throws Exception;

    @PostMapping("/pwd/reset/approve")
    BaseResultDto<Object> mamPwdResetApprove(MamPwdResetApproveEntity entity) throws Exception;

    @PostMapping("/leverage/apply/list")
    BaseResultWithPagerDto<List<MamLeverageApplyDto>> mamLeverageApplyList(MamLeverageApplyListEntity entity) throws Exception;

    @PostMapping("/leverage/apply/approve")
    BaseResultDto<Object> mamLeverageApplyApprove(MamLeverageApplyApproveEntity entity) throws Exception;
}
