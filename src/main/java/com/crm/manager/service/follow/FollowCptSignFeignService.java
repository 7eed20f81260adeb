/*
 * Feign client for sign records under /manager/service/follow/cpt/sign on FOLLOW-TASK-SERVICE.
 * Besides a paged search and a single lookup, it exposes kickout, the one call here whose path is
 * not a search. searchSingle and kickout both post a SingleLongEntity body, so the same wrapper
 * selects the target of either call.
 */
package com.crm.manager.service.follow;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.follow.cpt.FollowCptSignDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.follow.cpt.FollowCptSignSearchEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "FOLLOW-TASK-SERVICE", path = "/manager/service/follow/cpt/sign")
public interface FollowCptSignFeignService {

	@PostMapping("/search/list")
	public BaseResultWithPagerDto<List<FollowCptSignDto>> searchList(
			@RequestBody FollowCptSignSearchEntity searchEntity) throws Exception;

	/**
	 * 查询单次玩家签到记录
	 * 
	 * @param singleLongEntity
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/search/single")
	public BaseResultDto<FollowCptSignDto> searchSingle(@RequestBody @Validated SingleLongEntity singleLongEntity)
			throws Exception;

	/**
	 * 踢出游戏
	 * 
	 * @param singleLongEntity
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/kickout")
	public BaseResultDto<Object> kickout(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception;
}
