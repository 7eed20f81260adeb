/*
 * Declares an OpenFeign client for ACTIVITY-SERVICE covering user information messages: a paged
 * list, a single-item lookup and a mark-all-read call. Each method posts its entity to a path
 * under /user/information/manager.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.information.UserInformationSearchPageDto;
import com.crm.rely.backend.core.entity.user.information.UserInformationAllReadEntity;
import com.crm.rely.backend.core.entity.user.information.UserInformationReadEntity;
import com.crm.rely.backend.core.entity.user.information.UserInformationSearchPageEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * searchList returns a typed ResultWithPagerDto. searchSingle and allRead return the raw
 * BaseResultDto type, so any payload they carry reaches callers untyped and must be cast.
 */
@FeignClient(name = "ACTIVITY-SERVICE",path = "/user/information/manager")
public interface UserInformationFeignService {

    /** 信息列表 **/
    @PostMapping("/search/list")
    public ResultWithPagerDto<UserInformationSearchPageDto> searchList(UserInformationSearchPageEntity entity) throws Exception;

    /** 信息详情 **/
    @PostMapping("/search/single")
    public BaseResultDto searchSingle(UserInformationReadEntity entity) throws Exception;

    /** 信息已读 **/
    @PostMapping("/all/read")
    public BaseResultDto allRead(UserInformationAllReadEntity entity) throws Exception;
}
