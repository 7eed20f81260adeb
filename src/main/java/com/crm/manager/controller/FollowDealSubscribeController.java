/*
 * Exposes admin endpoints for follow-deal subscriptions under /follow/deal/subscribe. Each
 * endpoint hands its validated request body straight to the injected Feign service and returns
 * that service's result unchanged. Export is the one exception: it rebuilds the search filter from
 * query parameters, asks the service for the full matching list, maps each record to a spreadsheet
 * row with readable labels, and streams an xlsx file into the HTTP response. No state is kept
 * between calls beyond the injected service.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.FollowDealSubscribeExportDto;
import com.crm.manager.service.follow.FollowDealSubscribeFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.follow.deal.subscribe.FollowDealSubscribeSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.follow.deal.subscribe.FollowDealSubscribeAddEntity;
import com.crm.rely.backend.core.entity.follow.deal.subscribe.FollowDealSubscribeDeleteEntity;
import com.crm.rely.backend.core.entity.follow.deal.subscribe.FollowDealSubscribeSearchListEntity;
import com.crm.rely.backend.core.entity.follow.deal.subscribe.FollowDealSubscribeUpdateEntity;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.StringUtil;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/follow/deal/subscribe")
public class FollowDealSubscribeController {

    /**
     * Remote client that does all the real work; every endpoint below is a thin pass-through to
     * it.
     */
    @Autowired
    private FollowDealSubscribeFeignService service;

    @PostMapping("/subscribe")
    public BaseResultDto subscribe(@RequestBody @Validated FollowDealSubscribeAddEntity entity) throws Exception {
        return service.subscribe(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated FollowDealSubscribeDeleteEntity entity) throws Exception {
        return service.delete(entity);
    }

    /**
     * Update is routed to managerUpdate rather than a plain update call, so the admin-side variant
     * of the operation is the one used.
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated FollowDealSubscribeUpdateEntity entity) throws Exception {
        return service.managerUpdate(entity);
    }

    /**
     * Unsubscribe reuses the update entity type as its request body.
     */
    @PostMapping("/unsubscribe")
    public BaseResultDto unsubscribe(@RequestBody @Validated FollowDealSubscribeUpdateEntity entity) throws Exception {
        return service.unsubscribe(entity);
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<FollowDealSubscribeSearchDto> pageSearchList(@RequestBody @Validated FollowDealSubscribeSearchListEntity entity) throws Exception {
        return service.pageSearchList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto<FollowDealSubscribeSearchDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return service.single(entity);
    }

    @RequestMapping("/export")
    public void export(
            @RequestParam(name = "dealPlatform", required = false) String dealPlatform,
            @RequestParam(name = "followPlatform", required = false) String followPlatform,
            @RequestParam(name = "dealLogin", required = false) Long dealLogin,
            @RequestParam(name = "followLogin", required = false) Long followLogin,
            @RequestParam(name = "status", required = false) Integer status,
            @RequestParam(name = "pIbNo", required = false) String pIbNo,
            @RequestParam(name = "salesNo", required = false) String salesNo,
            @RequestParam(name = "startDate", required = false) String startDate,
            @RequestParam(name = "endDate", required = false) String endDate,
            HttpServletResponse response) throws Exception {

        // SimpleDateFormat is not thread-safe, so a local instance per call avoids sharing one;
        // dates must be eight digits, year then month then day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        FollowDealSubscribeSearchListEntity entity = new FollowDealSubscribeSearchListEntity();
        entity.setDealPlatform(dealPlatform);
        entity.setFollowPlatform(followPlatform);
        entity.setDealLogin(dealLogin);
        entity.setFollowLogin(followLogin);
        entity.setStatus(status);
        entity.setPIbNo(pIbNo);
        entity.setSalesNo(salesNo);
        // A null or empty date leaves that bound unset. Any other text that fails to parse throws
        // ParseException out of the method before the service is called.
        entity.setStartDate(Strings.isNullOrEmpty(startDate) ? null : simpleDateFormat.parse(startDate));
        entity.setEndDate(Strings.isNullOrEmpty(endDate) ? null : simpleDateFormat.parse(endDate));
        BaseResultDto<List<FollowDealSubscribeSearchDto>> resultDto = service.export(entity);

        // On a null result or a non-200 code this method writes nothing to the response.
        if (resultDto != null && resultDto.getCode() == 200) {
            List<FollowDealSubscribeExportDto> dtos = Lists.newArrayList();
            // Null data still produces a file, built from an empty row list.
            if (resultDto.getData() != null) {
                resultDto.getData().forEach(item -> {
                    FollowDealSubscribeExportDto dto = new FollowDealSubscribeExportDto();
                    // copyProperties fills same-named properties first. The explicit setters after
                    // it cover pIbNo, whose target is named PIBNO, and fix the other fields
                    // regardless of what the copy did.
                    BeanUtils.copyProperties(item, dto);
                    dto.setDealLogin(item.getDealLogin());
                    dto.setFollowLogin(item.getFollowLogin());
                    dto.setPIBNO(item.getPIbNo());
                    dto.setAgentName(item.getAgentName());
                    dto.setSalesNo(item.getSalesNo());
                    // Type codes map to display labels: 1 is classic, 2 is advanced, 3 is
                    // institutional, and 5 and 6 are both express. Any other code leaves the label
                    // unset.
                    switch (item.getFollowType()) {
                        case 1:
                            dto.setFollowLoginType("经典账户");
                            break;
                        case 2:
                            dto.setFollowLoginType("高级账户");
                            break;
                        case 3:
                            dto.setFollowLoginType("机构账户");
                            break;
                        case 5:
                        case 6:
                            dto.setFollowLoginType("极速账户");
                            break;
                    }
                    // Profit is rendered with exactly two decimals, so 3.5 becomes "3.50"; the
                    // start time is turned into text by DateUtil.
                    dto.setFollowProfit(String.format("%.2f", item.getFollowProfit()));
                    dto.setStartTime(DateUtil.formatTime(item.getStartTime()));
                    dtos.add(dto);
                });
            }
            // The file name comes from StringUtil with the FOLLOW_DEAL prefix, and ExportUtil
            // writes the rows, typed by the export DTO class, into the response.
            ExportUtil.transferToResponse(StringUtil.getXlsxFileName("FOLLOW_DEAL", true), dtos, FollowDealSubscribeExportDto.class, response);
        }
    }
}
