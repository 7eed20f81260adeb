/*
 * Declares a Feign client for the service registered as FOLLOW-SERVICE; every method posts to a
 * path under /manage/service/follow/report and gets its data back wrapped in BaseResultDto, so
 * callers unwrap the DTO or list from that envelope.
 */
package com.crm.manager.service.follow;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.follow.report.FollowDailyProfitDto;
import com.crm.rely.backend.core.dto.follow.report.FollowSubscribePanelStaticsDto;
import com.crm.rely.backend.core.dto.follow.report.FollowSymbolVolumePercentDto;
import com.crm.rely.backend.core.entity.follow.report.FollowDailyProfitChartEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 类说明：跟单面板Feign
 */
@FeignClient(name = "FOLLOW-SERVICE", path = "/manage/service/follow/report")
public interface FollowPanelFeignService {
    @PostMapping(value = "/statics")
    BaseResultDto<FollowSubscribePanelStaticsDto> subscribeStatics() throws Exception;

    /**
     * The only call that carries input: the entity is sent as the POST request body, while the
     * other two calls post with no body.
     */
    @PostMapping(value = "/chart/profit")
    BaseResultDto<List<FollowDailyProfitDto>> chartProfit(@RequestBody FollowDailyProfitChartEntity entity) throws Exception;

    @PostMapping(value = "/chart/symbol")
    BaseResultDto<List<FollowSymbolVolumePercentDto>> chartSymbol() throws Exception;
}
