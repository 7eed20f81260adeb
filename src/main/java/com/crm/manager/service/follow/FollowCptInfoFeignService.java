/*
 * Feign client for add, update, delete and lookup calls on the /manager/service/follow/cpt/info
 * resource of FOLLOW-TASK-SERVICE. The three writes return an untyped BaseResultDto<Object>, while
 * the two searches return either one DTO or a paged list. Delete and the single lookup both take a
 * SingleLongEntity, so one wrapper type serves both calls.
 */
package com.crm.manager.service.follow;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.follow.cpt.FollowCptInfoDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.follow.cpt.FollowCptInfoAddEntity;
import com.crm.rely.backend.core.entity.follow.cpt.FollowCptInfoSearchEntity;
import com.crm.rely.backend.core.entity.follow.cpt.FollowCptInfoUpdateEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "FOLLOW-TASK-SERVICE", path = "/manager/service/follow/cpt/info")
public interface FollowCptInfoFeignService {

	/**
	 * POSTs the add entity as the JSON body to /manager/service/follow/cpt/info/add.
	 */
	@PostMapping("/add")
	public BaseResultDto<Object> add(@RequestBody @Validated FollowCptInfoAddEntity addEntity) throws Exception;
	
	@PostMapping("/update")
	public BaseResultDto<Object> update(@RequestBody @Validated FollowCptInfoUpdateEntity updateEntity) throws Exception;
	
	/**
	 * Sends the same SingleLongEntity wrapper that searchSingle uses; the remote side picks the
	 * record from it.
	 */
	@PostMapping("/delete")
	public BaseResultDto<Object> delete(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception;
	
	@PostMapping("/search/single")
	public BaseResultDto<FollowCptInfoDto> searchSingle(@RequestBody  @Validated SingleLongEntity singleLongEntity) throws Exception;
	
	@PostMapping("/search/list")
	public  BaseResultWithPagerDto<List<FollowCptInfoDto>> searchList(@RequestBody FollowCptInfoSearchEntity searchEntity) throws Exception;
}
