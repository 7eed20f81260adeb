/*
 * Exposes one POST endpoint, /custom/notice/search/custom/list. It validates a
 * CustomNoticeAllByCustomIdEntity and passes it straight to CustomNoticeFeignService, returning
 * that service's result unchanged.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomNoticeFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.notice.CustomNoticeAllByCustomIdEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/notice")
public class CustomNoticeController {

	@Autowired
	private CustomNoticeFeignService customNoticeFeignService;

	/**
	 * 客戶公告列表
	 */
	@PostMapping("/search/custom/list")
	public BaseResultDto searchCustomList(@RequestBody @Validated CustomNoticeAllByCustomIdEntity entity) throws ServiceException {
		// No caller info is read here, so which notices come back depends only on the validated
		// request body.
		return customNoticeFeignService.searchCustomList(entity);
	}
}
