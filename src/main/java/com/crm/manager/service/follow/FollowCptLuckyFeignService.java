/*
 * Feign client for FOLLOW-TASK-SERVICE under /manager/service/follow/cpt/lucky, offering a paged
 * search, a single lookup and a status update. None of its three arguments carries @Validated.
 */
package com.crm.manager.service.follow;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.follow.cpt.FollowCptLuckyDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.follow.cpt.FollowCptLuckySearchEntity;
import com.crm.rely.backend.core.entity.follow.cpt.FollowCptLuckyUpdateEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "FOLLOW-TASK-SERVICE", path = "/manager/service/follow/cpt/lucky")
public interface FollowCptLuckyFeignService {

	@PostMapping("/search/list")
	public BaseResultWithPagerDto<List<FollowCptLuckyDto>> searchList(
			@RequestBody FollowCptLuckySearchEntity searchEntity) throws Exception;

	/**
	 * Posts the update entity to /update/status, and the response carries no typed payload, only
	 * BaseResultDto<Object>.
	 */
	@PostMapping("/update/status")
	public BaseResultDto<Object> updateStatus(@RequestBody FollowCptLuckyUpdateEntity followCptLuckyDto) throws Exception;

	/**
	 * Looks up one record from the SingleLongEntity sent as the body and returns it as a single
	 * DTO inside BaseResultDto.
	 */
	@PostMapping("/search/single")
	public BaseResultDto<FollowCptLuckyDto> searchSingle(@RequestBody SingleLongEntity singleLongEntity) throws Exception;

}
