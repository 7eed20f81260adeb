/*
 * Feign client for deals on FOLLOW-SERVICE under /follow/deal/manager, covering add, update,
 * approve, delete, paged search, single lookup and export. Unlike the cpt clients, its pager
 * wrapper is ResultWithPagerDto, typed by the row DTO instead of by a list. Search, single and
 * export all return FollowDealSearchDto, so one DTO shape covers paged rows, a single record and
 * exported rows. The write methods return a raw BaseResultDto, so no payload type is checked at
 * compile time.
 */
package com.crm.manager.service.follow;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.follow.FollowDealSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.follow.deal.FollowDealAddEntity;
import com.crm.rely.backend.core.entity.follow.deal.FollowDealApproveEntity;
import com.crm.rely.backend.core.entity.follow.deal.FollowDealDeleteEntity;
import com.crm.rely.backend.core.entity.follow.deal.FollowDealSearchListEntity;
import com.crm.rely.backend.core.entity.follow.deal.FollowDealUpdateEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "FOLLOW-SERVICE", path = "/follow/deal/manager")
public interface FollowDealFeignService {

	/**
	 * 添加
	 * 
	 * @param addEntity
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/add")
	public BaseResultDto managerAdd(@RequestBody @Validated FollowDealAddEntity addEntity) throws Exception;

	/**
	 * 删除
	 * 
	 * @param deleteEntity
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/delete")
	public BaseResultDto delete(@RequestBody @Validated FollowDealDeleteEntity deleteEntity) throws Exception;
	
	/**
	 * 审批
	 * @param approveEntity
	 * @return
	 */
	@PostMapping("/approve")
	public BaseResultDto approve(@RequestBody @Validated FollowDealApproveEntity approveEntity) throws Exception;

	/**
	 * 修改的时候
	 * @param updateEntity
	 * @return
	 */
	@PostMapping("/update")
	public BaseResultDto managerUpdate(@RequestBody @Validated FollowDealUpdateEntity updateEntity) throws Exception;
	
	/**
	 * 分页查询
	 * 
	 * @param searchListEntity
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/search/list")
	public ResultWithPagerDto<FollowDealSearchDto> pageSearchList(
			@RequestBody @Validated FollowDealSearchListEntity searchListEntity) throws Exception;

	/**
	 * 查询单个
	 * @param singleLongEntity
	 * @return
	 */
	@PostMapping("/search/single")
	public BaseResultDto<FollowDealSearchDto> single(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception;
	
	/**
	 * 数据导出表格
	 * @param searchListEntity
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/export")
	public BaseResultDto<List<FollowDealSearchDto>> export(FollowDealSearchListEntity searchListEntity) throws Exception;
}
