/*
 * Feign client with a single read-only call that POSTs a lottery record search entity to
 * FOLLOW-TASK-SERVICE and gets back a paged list of record DTOs.
 */
package com.crm.manager.service.follow;

import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.follow.cpt.FollowCptLotteryRecordDto;
import com.crm.rely.backend.core.entity.follow.cpt.FollowCptLotteryRecordSearchEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "FOLLOW-TASK-SERVICE", path = "/manager/service/follow/cpt/lottery/record")
public interface FollowCptLotteryRecordFeignService {

	/**
	 * The request goes to /manager/service/follow/cpt/lottery/record/search/list, with the search
	 * entity as its JSON body.
	 */
	@PostMapping("/search/list")
	public BaseResultWithPagerDto<List<FollowCptLotteryRecordDto>> searchList(
			@RequestBody FollowCptLotteryRecordSearchEntity searchEntity) throws Exception;

}
