/*
 * Forwards channel operations under /sys/point to SysPointFeignService: paged list, single lookup,
 * update, balance query, drop-down list and add. None of the handlers uses @Validated, so request
 * bodies reach the service without bean validation in this controller. Every handler returns the
 * service's result directly, with no wrapping or defaults applied here.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysPointFeignService;
import com.crm.rely.backend.core.dto.base.BaseDropDownDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.point.SysPointDto;
import com.crm.rely.backend.core.dto.ib.point.SysPointPointsDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.ib.point.SysPointAddEntity;
import com.crm.rely.backend.core.entity.ib.point.SysPointListEntity;
import com.crm.rely.backend.core.entity.ib.point.SysPointUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 渠道控制层
 */
@RestController
@RequestMapping("/sys/point")
public class SysPointController {

    /**
     * Spring injects this field, and all six endpoints delegate to it.
     */
    @Autowired
    private SysPointFeignService sysPointFeignService;

    /**
     * 渠道列表
     * @param entity
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/list")
    public BaseResultWithPagerDto<List<SysPointDto>> getList(@RequestBody SysPointListEntity entity, InfoEntity infoEntity) throws Exception{
        // Only the request body is forwarded, and the pager result comes back unchanged.
        return sysPointFeignService.getList(entity);
    }

    /**
     * 单个渠道信息
     * @param entity
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/single")
    public BaseResultDto<SysPointDto> getOne(@RequestBody SingleLongEntity entity, InfoEntity infoEntity) throws Exception {
        // The id in SingleLongEntity selects the channel.
        return sysPointFeignService.getOne(entity);
    }

    /**
     * 修改渠道
     * @param entity
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto<Object> update(@RequestBody SysPointUpdateEntity entity, InfoEntity infoEntity) throws Exception {
        // The update body is sent as is, and its fields are not checked here.
        return sysPointFeignService.update(entity);
    }

    /**
     * 查询渠道余额
     * @return
     * @throws Exception
     */
    @PostMapping("/points")
    public BaseResultDto<SysPointPointsDto> points() throws Exception {
        // Reads no request body; the balance comes entirely from the service.
        return sysPointFeignService.points();
    }

    /**
     * 渠道下拉列表
     * @return
     * @throws Exception
     */
    @PostMapping("/ddList")
    public BaseResultDto<List<BaseDropDownDto>> ddList() throws Exception {
        // The drop-down endpoint calls the service method areaDdList.
        return sysPointFeignService.areaDdList();
    }

    @PostMapping("/add")
    public BaseResultDto<Object> add(@RequestBody SysPointAddEntity entity) throws Exception {
        return sysPointFeignService.add(entity);
    }

}
