package com.crm.manager.service.custom;

import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.login.CustomLoginDeleteDto;
import com.crm.rely.backend.core.entity.custom.login.delete.CustomLoginDeleteSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 客户登录申请删除feign service
 */
@FeignClient(name = "CUSTOM-SERVICE", path = "/custom/login/delete")
public interface CustomLoginDeleteFeignService {

    /**
     * 管理端查询
     *
     * @param entity params
     * @return List<CustomLoginDeleteDto>
     */
    @PostMapping("/manage/search/list")
    BaseResultWithPagerDto<List<CustomLoginDeleteDto>> manageSearchList(CustomLoginDeleteSearchEntity entity) throws ServiceException;

}
