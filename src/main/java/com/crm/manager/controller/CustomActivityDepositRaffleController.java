/*
 * Exposes REST endpoints under /custom/activity/deposit/raffle for a deposit raffle. They cover
 * raffle-count updates, searches over raffles, draw records and count-consumption records, weekly
 * winner lists with markets and manager approve calls, and the weekly raffle setting. JSON
 * handlers validate the body, delegate to the injected service and return its result unchanged;
 * the one exception is managerWeekSearchList, which first forces marketStatus to 2. The three
 * export handlers follow one pattern: build a search entity from query parameters with yyyyMMdd
 * dates and export set to 1, call the matching export method, copy each row into an export DTO and
 * write an xlsx file. The injected service is the only state shared by the handlers.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CustomActivityDepositRaffleExportDto;
import com.crm.manager.dto.export.CustomActivityDepositRaffleNumberRecordExportDto;
import com.crm.manager.dto.export.CustomActivityDepositRaffleRecordExportDto;
import com.crm.manager.service.activity.CustomActivityDepositRaffleFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.deposit.raffle.CustomActivityDepositRaffleDto;
import com.crm.rely.backend.core.dto.custom.activity.deposit.raffle.CustomActivityDepositRaffleNumberRecordDto;
import com.crm.rely.backend.core.dto.custom.activity.deposit.raffle.CustomActivityDepositRaffleRecordDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.CustomActivityDepositRaffleSearchEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.CustomActivityDepositRaffleUpdateConfigWeekRaffleEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.CustomActivityDepositRaffleUpdateNumberEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.raffle.CustomActivityDepositRaffleRecordSearchEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.raffle.number.CustomActivityDepositRaffleNumberRecordSearchEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.raffle.week.CustomActivityDepositRaffleWeekApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.raffle.week.CustomActivityDepositRaffleWeekSearchEntity;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.StringUtil;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/activity/deposit/raffle")
public class CustomActivityDepositRaffleController {

    private static final Logger log = Logger.getLogger(CustomActivityDepositRaffleController.class);

    /**
     * Every handler below delegates to this service; the controller keeps no data of its own.
     */
    @Autowired
    private CustomActivityDepositRaffleFeignService service;

    /**
     * 更新
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/update/number")
    public BaseResultDto updateNumber(@RequestBody @Validated CustomActivityDepositRaffleUpdateNumberEntity entity) throws Exception {
        // Only bodies that pass the entity's validation constraints reach the service, and its
        // result is returned unchanged.
        return service.updateNumber(entity);
    }

    /**
     * 搜索列表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomActivityDepositRaffleDto> searcherList(@RequestBody @Validated CustomActivityDepositRaffleSearchEntity entity) throws Exception {
        // Returns the paged type directly, so the list and paging data from the service go to the
        // client without rewrapping.
        return service.searcherList(entity);
    }

    /**
     * 搜索单个
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Looks up one raffle by the id in SingleLongEntity; the service builds the whole
        // response.
        return service.searcherSingle(entity);
    }

    /**
     * 导出
     *
     * @param cId
     * @param email
     * @param startDate
     * @param endDate
     * @param response
     * @throws Exception
     */
    @RequestMapping("/export")
    public void export(@RequestParam(name = "cId", required = false) Long cId,
                       @RequestParam(name = "email", required = false) String email,
                       @RequestParam(name = "startDate", required = false) String startDate,
                       @RequestParam(name = "endDate", required = false) String endDate,
                       HttpServletResponse response) throws Exception {
        // A new formatter is created per call because SimpleDateFormat keeps mutable state. Dates
        // must be eight digits (year, month, day), and an unparsable value throws ParseException
        // out of the handler.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        CustomActivityDepositRaffleSearchEntity entity = new CustomActivityDepositRaffleSearchEntity();
        entity.setCId(cId);
        entity.setEmail(email);
        // An absent or empty date string becomes null, so that end of the range is left unset.
        entity.setStartDate(Strings.isNullOrEmpty(startDate) ? null : simpleDateFormat.parse(startDate));
        entity.setEndDate(Strings.isNullOrEmpty(endDate) ? null : simpleDateFormat.parse(endDate));
        // All three export handlers set export to 1 before calling the service, while the JSON
        // search handlers pass whatever the client sent.
        entity.setExport(1);

        // The service answers with the full row list for the filters, not a page.
        BaseResultDto<List<CustomActivityDepositRaffleDto>> resultDto = service.export(entity);
        // Only a code of 200 produces a file; any other code, or a null result, leaves the
        // response with no body.
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CustomActivityDepositRaffleExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                CustomActivityDepositRaffleExportDto dto = new CustomActivityDepositRaffleExportDto();
                // Properties with matching names are copied, then CId and PIbNo are set by hand
                // because the export DTO names them CID and PIBNO.
                BeanUtils.copyProperties(item, dto);
                dto.setCID(item.getCId());
                dto.setPIBNO(item.getPIbNo());
                dtos.add(dto);
            });
            // The file name comes from the CUSTOM_ACTIVITY_DEPOSIT_RAFFLE prefix; ExportUtil
            // writes the rows of the export DTO class into the response.
            ExportUtil.transferToResponse(StringUtil.getXlsxFileName("CUSTOM_ACTIVITY_DEPOSIT_RAFFLE", true), dtos, CustomActivityDepositRaffleExportDto.class, response);
        }
    }

    /**
     * 搜索抽奖记录列表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/record/search/list")
    public ResultWithPagerDto<CustomActivityDepositRaffleRecordDto> searcherRecordList(@RequestBody @Validated CustomActivityDepositRaffleRecordSearchEntity entity) throws Exception {
        // Paged search over draw records, returned as the service built it.
        return service.searcherRecordList(entity);
    }

    /**
     * 搜索抽奖记录单个
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/record/search/single")
    public BaseResultDto searcherRecordSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Single draw-record lookup by id; the result is returned unchanged.
        return service.searcherRecordSingle(entity);

    }

    /**
     * 导出抽奖记录
     *
     * @param cId
     * @param email
     * @param startDate
     * @param endDate
     * @param response
     * @throws Exception
     */
    @RequestMapping("/record/export")
    public void exportRecord(@RequestParam(name = "cId", required = false) Long cId,
                             @RequestParam(name = "email", required = false) String email,
                             @RequestParam(name = "raffleId", required = false) Long raffleId,
                             @RequestParam(name = "startDate", required = false) String startDate,
                             @RequestParam(name = "endDate", required = false) String endDate,
                             HttpServletResponse response) throws Exception {
        // Same flow as export, with one extra filter, raffleId, which ties the draw records to one
        // raffle when it is supplied.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        CustomActivityDepositRaffleRecordSearchEntity entity = new CustomActivityDepositRaffleRecordSearchEntity();
        entity.setCId(cId);
        entity.setEmail(email);
        // A missing raffleId stays null, so the filter stays unset like the other optional
        // parameters.
        entity.setRaffleId(raffleId);
        entity.setStartDate(Strings.isNullOrEmpty(startDate) ? null : simpleDateFormat.parse(startDate));
        entity.setEndDate(Strings.isNullOrEmpty(endDate) ? null : simpleDateFormat.parse(endDate));
        entity.setExport(1);

        // Uses the record export call, so the rows are draw records rather than raffles.
        BaseResultDto<List<CustomActivityDepositRaffleRecordDto>> resultDto = service.exportRecord(entity);
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CustomActivityDepositRaffleRecordExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                CustomActivityDepositRaffleRecordExportDto dto = new CustomActivityDepositRaffleRecordExportDto();
                BeanUtils.copyProperties(item, dto);
                dto.setCID(item.getCId());
                dto.setPIBNO(item.getPIbNo());
                dtos.add(dto);
            });
            // Writes the draw records under the CUSTOM_ACTIVITY_DEPOSIT_RAFFLE_RECORD file-name
            // prefix.
            ExportUtil.transferToResponse(StringUtil.getXlsxFileName("CUSTOM_ACTIVITY_DEPOSIT_RAFFLE_RECORD", true), dtos, CustomActivityDepositRaffleRecordExportDto.class, response);
        }
    }

    /**
     * 搜索权益抽奖次数消耗记录
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/number/record/search/list")
    public ResultWithPagerDto<CustomActivityDepositRaffleNumberRecordDto> searcherNumberRecordList(@RequestBody @Validated CustomActivityDepositRaffleNumberRecordSearchEntity entity) throws Exception {
        // Paged search over records of raffle counts being consumed.
        return service.searcherNumberRecordList(entity);
    }

    /**
     * 搜索权益抽奖次数消耗记录单个
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/number/record/search/single")
    public BaseResultDto searcherNumberRecordSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Single consumption-record lookup by id, returned unchanged.
        return service.searcherNumberRecordSingle(entity);
    }

    /**
     * 导出消耗记录
     *
     * @param cId
     * @param email
     * @param startDate
     * @param endDate
     * @param response
     * @throws Exception
     */
    @PostMapping("/number/record/export")
    public void exportNumberRecord(@RequestParam(name = "cId", required = false) Long cId,
                                   @RequestParam(name = "email", required = false) String email,
                                   @RequestParam(name = "startDate", required = false) String startDate,
                                   @RequestParam(name = "endDate", required = false) String endDate,
                                   HttpServletResponse response) throws Exception {
        // Unlike the other two exports, which are mapped with @RequestMapping and accept any HTTP
        // method, this one is bound to POST, yet it still reads its filters from request
        // parameters rather than a body.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        CustomActivityDepositRaffleNumberRecordSearchEntity entity = new CustomActivityDepositRaffleNumberRecordSearchEntity();
        entity.setCId(cId);
        entity.setEmail(email);
        entity.setStartDate(Strings.isNullOrEmpty(startDate) ? null : simpleDateFormat.parse(startDate));
        entity.setEndDate(Strings.isNullOrEmpty(endDate) ? null : simpleDateFormat.parse(endDate));
        entity.setExport(1);

        // The number-record export takes no raffleId filter; only cId, email and the date range
        // narrow it.
        BaseResultDto<List<CustomActivityDepositRaffleNumberRecordDto>> resultDto = service.exportNumberRecord(entity);
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CustomActivityDepositRaffleNumberRecordExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                CustomActivityDepositRaffleNumberRecordExportDto dto = new CustomActivityDepositRaffleNumberRecordExportDto();
                BeanUtils.copyProperties(item, dto);
                dto.setCID(item.getCId());
                dto.setPIBNO(item.getPIbNo());
                dtos.add(dto);
            });
            // Writes the consumption rows under the CUSTOM_ACTIVITY_DEPOSIT_RAFFLE_NUMBER_RECORD
            // file-name prefix.
            ExportUtil.transferToResponse(StringUtil.getXlsxFileName("CUSTOM_ACTIVITY_DEPOSIT_RAFFLE_NUMBER_RECORD", true), dtos, CustomActivityDepositRaffleNumberRecordExportDto.class, response);

        }
    }

    /**
     * 查询周获奖名单
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/week/markets/search/list")
    public BaseResultDto marketsWeekSearchList(@RequestBody @Validated CustomActivityDepositRaffleWeekSearchEntity entity) throws Exception {
        // Calls the same service method as managerWeekSearchList but leaves marketStatus as the
        // client sent it, so the body alone decides that filter.
        return service.managerWeekSearchList(entity);
    }

    /**
     * 查询周获奖名单（市场状态为2）
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/week/manager/search/list")
    public BaseResultDto managerWeekSearchList(@RequestBody @Validated CustomActivityDepositRaffleWeekSearchEntity entity) throws Exception {
        // Overwrites any marketStatus from the body, so this endpoint always queries with
        // marketStatus 2 whatever the client asks for.
        entity.setMarketStatus(2);
        return service.managerWeekSearchList(entity);
    }

    /**
     * 审核
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/markets/week/approve")
    public BaseResultDto marketsApprove(@RequestBody @Validated CustomActivityDepositRaffleWeekApproveEntity entity) throws Exception {
        // Takes the same entity type as managerApprove but goes to the service's markets approve
        // call, so the path decides which approval step runs.
        return service.marketsApprove(entity);
    }

    /**
     * 审核
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/week/approve")
    public BaseResultDto managerApprove(@RequestBody @Validated CustomActivityDepositRaffleWeekApproveEntity entity) throws Exception {
        // The manager-side approve; its body type and validation match marketsApprove.
        return service.managerApprove(entity);
    }

    /**
     * 查询周获奖名单单个
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/manager/week/search/single")
    public BaseResultDto managerSearchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Single weekly-winner lookup by id through the manager-side service call.
        return service.managerWeekSearchSingle(entity);
    }

    /**
     * 周抽奖设定获取
     *
     * @return
     * @throws Exception
     */
    @RequestMapping("/get/config/week/raffle")
    public BaseResultDto getConfigWeekRaffle() throws Exception {
        // Mapped with @RequestMapping and no method, so it answers any HTTP method; it takes no
        // input and returns the current weekly raffle setting from the service.
        return service.getConfigWeekRaffle();
    }

    /**
     * 周抽奖设定更新
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/update/config/week/raffle")
    public BaseResultDto updateConfigWeekRaffle(@RequestBody @Validated CustomActivityDepositRaffleUpdateConfigWeekRaffleEntity entity) throws Exception {
        // Validated setting changes go to the service, and its result is returned as is.
        return service.updateConfigWeekRaffle(entity);
    }

    /**
     * POST /week takes no body or parameters and returns whatever the service's managerWeek call
     * produces.
     */
    @PostMapping("/week")
    public BaseResultDto managerWeek() throws Exception {
        return service.managerWeek();
    }
}
