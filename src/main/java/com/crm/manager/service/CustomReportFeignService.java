/*
 * Fetches the customer follow-up report from IB-SERVICE. followUp returns one page, and
 * followUpExport takes the same BaseIbReportListEntity and returns the matching rows as a bare
 * list for export.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.report.CustomFollowUpListDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "IB-SERVICE",path = "/manage/service/custom/report")
public interface CustomReportFeignService {
    /**
     * 客户报表
     * @param reportEntity 参数
     * @return 结果
     */
    @PostMapping("/follow/up")
    BaseResultWithPagerDto<List<CustomFollowUpListDto>> followUp(@RequestBody BaseIbReportListEntity reportEntity );

    /**
     * 客户报表-导出
     * @param reportEntity 参数
     * @return 结果
     */
    @PostMapping("/follow/up/export")
    List<CustomFollowUpListDto> followUpExport(@RequestBody BaseIbReportListEntity reportEntity );

}
