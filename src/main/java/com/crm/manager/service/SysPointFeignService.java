/*
 * Declares an OpenFeign client on IB-SERVICE under /manage/service/sys/point for point records:
 * paged list, single fetch, add, update, a points summary and an area dropdown. Each method is a
 * POST, and an unannotated argument, when present, becomes the body.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseDropDownDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.point.SysPointDto;
import com.crm.rely.backend.core.dto.ib.point.SysPointPointsDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.ib.point.SysPointAddEntity;
import com.crm.rely.backend.core.entity.ib.point.SysPointListEntity;
import com.crm.rely.backend.core.entity.ib.point.SysPointUpdateEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Uses value, which OpenFeign treats as the same attribute as the name used by the other clients.
 */
@FeignClient(
        value = "IB-SERVICE",
        path = "/manage/service/sys/point"
)
public interface SysPointFeignService {
    /**
     * Wraps a whole List of SysPointDto in BaseResultWithPagerDto instead of typing the rows
     * individually.
     */
    @PostMapping("/list")
    BaseResultWithPagerDto<List<SysPointDto>> getList (SysPointListEntity sysPointListEntity) throws Exception;

    @PostMapping("/single")
    BaseResultDto<SysPointDto> getOne (SingleLongEntity entity) throws Exception;

    @PostMapping("/update")
    BaseResultDto<Object> update (SysPointUpdateEntity sysPointUpdateEntity) throws Exception;

    /**
     * Takes no argument, so the POST goes out with no request body.
     */
    @PostMapping("/points")
    BaseResultDto <SysPointPointsDto> points() throws Exception;


    @PostMapping("/area/ddList")
    BaseResultDto<List<BaseDropDownDto>> areaDdList() throws Exception;

    @PostMapping("/add")
    BaseResultDto<Object> add(SysPointAddEntity sysPointAddEntity)throws Exception;





}
