/*
 * Feign client whose three methods each send a POST to the service registered as
 * FOLLOW-TASK-SERVICE, under the base path /manager/service/follow/cpt. cptInfo sends no body and
 * gets back a plain result wrapper. cptResult and cptDaily both send the same search entity as the
 * JSON body and get back paged results. Callers get the decoded wrapper objects and must handle
 * the declared checked Exception.
 */
package com.crm.manager.service.follow;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.follow.cpt.FollowCptDailyDto;
import com.crm.rely.backend.core.dto.follow.cpt.FollowCptInfoDto;
import com.crm.rely.backend.core.dto.follow.cpt.FollowCptResultDto;
import com.crm.rely.backend.core.entity.follow.cpt.FollowCptRankSearchEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Each full request path is the base path joined with the method's mapping, so
 * /manager/service/follow/cpt plus /daily gives /manager/service/follow/cpt/daily.
 */
@FeignClient(value = "FOLLOW-TASK-SERVICE", path = "/manager/service/follow/cpt")
public interface FollowCptFeignService {

	/**
	 * 三方信息
	 * 
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/info")
	public BaseResultDto<List<FollowCptInfoDto>> cptInfo() throws Exception;

	/**
	 * 单玩家游戏
	 * 
	 * @param rankSearchEntity
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/result")
	public BaseResultWithPagerDto<List<FollowCptResultDto>> cptResult(
			@RequestBody @Validated FollowCptRankSearchEntity rankSearchEntity) throws Exception;

	/**
	 * 每日游戏流水
	 * 
	 * @param rankSearchEntity
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/daily")
	public BaseResultWithPagerDto<List<FollowCptDailyDto>> cptDaily(
			@RequestBody @Validated FollowCptRankSearchEntity rankSearchEntity) throws Exception;

}
