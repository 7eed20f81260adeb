/*
 * Runs the MAM percentage-change workflow: getList pages the change records, getDetail loads one
 * by its change id, and approve takes a BaseApproveEntity and returns a Boolean outcome.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.mam.MamPmPercentChangeDto;
import com.crm.rely.backend.core.entity.base.BaseApproveEntity;
import com.crm.rely.backend.core.entity.mam.MamPmPercentChangeListEntity;

import java.util.List;

/**
 * All three methods declare Exception, so callers must handle that checked type.
 */
public interface MamPmPercentChangeService {
    /**
     * mam 比例修改记录
     *
     * @param listEntity
     * @return
     */
    BaseResultWithPagerDto<List<MamPmPercentChangeDto>> getList(MamPmPercentChangeListEntity listEntity) throws Exception;

    /**
     * mam 查询单个
     *
     * @param changeId
     * @return
     */
    MamPmPercentChangeDto getDetail(Long changeId) throws Exception;

    /**
     * mam 审批比例修改
     * param approveEntity
     * return
     */
    Boolean approve(BaseApproveEntity approveEntity) throws Exception;
}
