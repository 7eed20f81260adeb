/*
 * Feign client for deal subscriptions on FOLLOW-SERVICE under /follow/deal/subscribe/manager.
 * subscribe, managerUpdate, unsubscribe and delete write data, while pageSearchList, single and
 * export read it back. managerUpdate and unsubscribe post the same
 * FollowDealSubscribeUpdateEntity, so only the path, /update or /unsubscribe, tells the remote
 * side which action to take. All four write calls return a raw BaseResultDto, and every read
 * returns FollowDealSubscribeSearchDto.
 */
package com.crm.manager.service.follow;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.follow.deal.subscribe.FollowDealSubscribeSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.follow.deal.subscribe.FollowDealSubscribeAddEntity;
import com.crm.rely.backend.core.entity.follow.deal.subscribe.FollowDealSubscribeDeleteEntity;
import com.crm.rely.backend.core.entity.follow.deal.subscribe.FollowDealSubscribeSearchListEntity;
import com.crm.rely.backend.core.entity.follow.deal.subscribe.FollowDealSubscribeUpdateEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "FOLLOW-SERVICE", path = "/follow/deal/subscribe/manager")
public interface FollowDealSubscribeFeignService {

	/**
	 * 跟单代码认购
	 * 
	 * @param addEntity
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/subscribe")
	public BaseResultDto subscribe(@RequestBody @Validated FollowDealSubscribeAddEntity addEntity) throws Exception;

	/**
	 * 跟单代码取消
	 * 
	 * @param deleteEntity
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/delete")
	public BaseResultDto delete(@RequestBody @Validated FollowDealSubscribeDeleteEntity deleteEntity) throws Exception;

	/**
	 * 跟单代码修改的时候
	 * 
	 * @param updateEntity
	 * @return
	 */
	@PostMapping("/update")
	public BaseResultDto managerUpdate(@RequestBody @Validated FollowDealSubscribeUpdateEntity updateEntity)
			throws Exception;

	/**
	 * 跟单代码退订
	 * 
	 * @param updateEntity
	 * @return
	 */
	@PostMapping("/unsubscribe")
	public BaseResultDto unsubscribe(@RequestBody @Validated FollowDealSubscribeUpdateEntity updateEntity)
			throws Exception;

	/**
	 * 分页查询
	 * 
	 * @param searchListEntity
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/search/list")
	public ResultWithPagerDto<FollowDealSubscribeSearchDto> pageSearchList(
			@RequestBody @Validated FollowDealSubscribeSearchListEntity searchListEntity) throws Exception;

	/**
	 * 查询单个
	 * 
	 * @param singleLongEntity
	 * @return
	 */
	@PostMapping("/search/single")
	public BaseResultDto<FollowDealSubscribeSearchDto> single(@RequestBody @Validated SingleLongEntity singleLongEntity)
			throws Exception;

	/**
	 * 数据导出表格
	 * 
	 * @param searchListEntity
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/export")
	public BaseResultDto<List<FollowDealSubscribeSearchDto>> export(
			FollowDealSubscribeSearchListEntity searchListEntity) throws Exception;
}
