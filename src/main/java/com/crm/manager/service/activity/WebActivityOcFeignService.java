package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.oc.WebActivityOcSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcAddEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcDeleteEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcSearchEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 老拉新活动
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/web/oc/manager")
public interface WebActivityOcFeignService {

    /**
     * 删除老拉新活动
     *
     * @param entity entity
     * @return 结果
     * @throws Exception Exception
     */
    @PostMapping("/delete")
    BaseResultDto delete(WebActivityOcDeleteEntity entity) throws Exception;

    /**
     * 查询老拉新活动列表
     *
     * @param entity entity
     * @return ResultWithPagerDto
     * @throws Exception Exception
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<WebActivityOcSearchDto> list(WebActivityOcSearchEntity entity) throws Exception;

    /**
     * 查询单条老拉新活动信息
     *
     * @param entity entity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/search/single")
    BaseResultDto managerSingle(SingleLongEntity entity) throws Exception;

    /**
     * 老拉新活动分配
     *
     * @param entity entity
     * @return BaseResultDto
     * @throws ServiceException ServiceException
     */
    @PostMapping("/allocation")
    BaseResultDto allocation(WebActivityOcUpdateEntity entity) throws ServiceException;

    /**
     * 表格添加老拉新活动数据
     * @param entities 老拉新活动数据
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/adds")
    BaseResultDto adds(List<WebActivityOcAddEntity> entities) throws Exception;
}
