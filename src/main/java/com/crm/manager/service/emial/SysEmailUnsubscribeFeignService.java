/*
 * Feign client for the EMAIL-SERVICE unsubscribe routes under /email/unsubscribe/manager. Add and
 * delete return plain BaseResultDto, while the two searches decode into results typed with
 * SysEmailUnsubscribeSearchDto.
 */
package com.crm.manager.service.emial;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.email.unsubscribe.SysEmailUnsubscribeSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.email.unsubscribe.SysEmailUnsubscribeAddEntity;
import com.crm.rely.backend.core.entity.system.email.unsubscribe.SysEmailUnsubscribeDeleteEntity;
import com.crm.rely.backend.core.entity.system.email.unsubscribe.SysEmailUnsubscribeSearchListEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(name = "EMAIL-SERVICE", path = "/email/unsubscribe/manager")
public interface SysEmailUnsubscribeFeignService {
    @PostMapping("/add")
    BaseResultDto add(SysEmailUnsubscribeAddEntity addEntity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(SysEmailUnsubscribeDeleteEntity deleteEntity) throws Exception;

    /**
     * Decoded as a ResultWithPagerDto typed with SysEmailUnsubscribeSearchDto, so callers get rows
     * without casting.
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<SysEmailUnsubscribeSearchDto> searchList(SysEmailUnsubscribeSearchListEntity searchEntity) throws Exception;

    /**
     * The record key is posted in a SingleLongEntity body.
     */
    @PostMapping("/search/single")
    BaseResultDto<SysEmailUnsubscribeSearchDto> searchSingle(SingleLongEntity entity) throws Exception;
}
