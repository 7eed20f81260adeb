/*
 * Makes one POST call to CUSTOM-SERVICE that lists the notices for a customer, using the full
 * /custom/notice/manage route because no path prefix is set. The response is an untyped
 * BaseResultDto, so callers read its payload without a compile-time type.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.notice.CustomNoticeAllByCustomIdEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(name = "CUSTOM-SERVICE")
public interface CustomNoticeFeignService {
    /**
     * 搜索
     *
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/custom/notice/manage/search/list")
    BaseResultDto searchCustomList(CustomNoticeAllByCustomIdEntity searchEntity) throws ServiceException;
}
