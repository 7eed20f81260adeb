/*
 * Handles MAM records on IB-SERVICE. mamList returns one page, deletePm removes the records named
 * in a BaseDeleteEntities and reports the outcome as a Boolean, and lock freezes the account given
 * by a single id.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.mam.MamListDto;
import com.crm.rely.backend.core.entity.base.BaseDeleteEntities;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.mam.MamListSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Because the prefix is /manage/service/mam, mamList posts to /manage/service/mam/list. lock
 * declares ServiceException, while the other two methods declare Exception.
 */
@FeignClient(value = "IB-SERVICE",path = "/manage/service/mam")
public interface MamListFeignService {
     /**
     * mam 记录
     * param searchEntity
     * return
     */
    @PostMapping("/list")
    BaseResultWithPagerDto<List<MamListDto>> mamList(MamListSearchEntity searchEntity) throws Exception;

    /**
     * 删除 mam 记录
     * param deleteEntities
     * return
     */
    @PostMapping("/pm/delete")
    BaseResultDto<Boolean> deletePm(BaseDeleteEntities deleteEntities) throws Exception;

    /**
     * 管理后台设置账户冻结
     *
     * @param idEntity
     * @return
     */
    @PostMapping("/lock")
    BaseResultDto<Object> lock(SingleLongEntity idEntity) throws ServiceException;
}
