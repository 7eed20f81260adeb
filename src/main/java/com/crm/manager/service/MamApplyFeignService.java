/*
 * Handles MAM applications on IB-SERVICE. applyList returns one page of MamApplyDto records,
 * approveApply submits an approval decision, and deleteApply removes applications. Both write
 * calls return BaseResultDto<Object>.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.mam.MamApplyDto;
import com.crm.rely.backend.core.entity.mam.MamApplyApproveEntity;
import com.crm.rely.backend.core.entity.mam.MamApplyDeleteEntity;
import com.crm.rely.backend.core.entity.mam.MamApplyListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * This client sets the service id through the value attribute where other clients use name; in
 * Spring Cloud OpenFeign both select IB-SERVICE. The path attribute prefixes each mapping with
 * /manage/service/mam/apply.
 */
@FeignClient(value = "IB-SERVICE", path = "/manage/service/mam/apply")
public interface MamApplyFeignService {
    /**
     * mam apply 记录
     * param listEntity
     * return
     */
    @PostMapping("/list")
    BaseResultWithPagerDto<List<MamApplyDto>> applyList(MamApplyListEntity listEntity) throws Exception;

    /**
     * mam 审批
     * param approveEntity
     * return
     */
    @PostMapping("/approve")
    BaseResultDto<Object> approveApply(MamApplyApproveEntity approveEntity) throws Exception;

    /**
     * mam 删除
     * param deleteEntity
     * return
     */
    @PostMapping("/delete")
    BaseResultDto<Object> deleteApply(MamApplyDeleteEntity deleteEntity) throws Exception;

}
