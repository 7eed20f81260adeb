/*
 * Feign client for commission reports on FOLLOW-TASK-SERVICE under /manager/service/follow/report,
 * with a game-level report and a player-level report, each paired with an export. All four methods
 * take FollowCommissionReportEntity, so one filter object can feed a report and its export. The
 * report calls return BaseReportResultDto, typed by both a row list and a single row type, while
 * the exports return rows as a plain list in BaseResultDto.
 */
package com.crm.manager.service.follow;

import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.follow.report.FollowCommissionReportDto;
import com.crm.rely.backend.core.dto.follow.report.FollowPeriodCommissionReportDto;
import com.crm.rely.backend.core.entity.follow.report.FollowCommissionReportEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "FOLLOW-TASK-SERVICE", path = "/manager/service/follow/report")
public interface FollowReportFeignService {

	/**
	 * 返佣试算游戏维度
	 * 
	 * @param commissionCalculationEntity
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/commission")
	public BaseReportResultDto<List<FollowCommissionReportDto>, FollowCommissionReportDto> commissionReport(
			FollowCommissionReportEntity commissionCalculationEntity) throws Exception;

	@PostMapping("/commission/export")
	public BaseResultDto<List<FollowCommissionReportDto>> commissionReportExport(
			@RequestBody FollowCommissionReportEntity commissionCalculationEntity) throws Exception;

	/**
	 * 返佣试算玩家维度
	 * 
	 * @param commissionCalculationEntity
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/period/commission")
	public BaseReportResultDto<List<FollowPeriodCommissionReportDto>, FollowPeriodCommissionReportDto> periodCommissionReport(
			FollowCommissionReportEntity commissionCalculationEntity) throws Exception;
	
	@PostMapping("/period/commission/export")
	public  BaseResultDto<List<FollowPeriodCommissionReportDto>> periodCommissionReportExport(
			FollowCommissionReportEntity commissionCalculationEntity) throws Exception;
}
