/*
 * Exposes follow-deal management under /follow/deal. Add, delete, approve, update, paged search
 * and single lookup each validate the body and forward it to FollowDealFeignService, with add and
 * update calling the service's manager variants. The export route builds a search entity from
 * query parameters and asks the service for the full list. It converts each row into
 * FollowDealExportDto, with display text for codes and plain-number amounts, and writes an xlsx
 * file into the response. A null or non-200 service answer produces no file.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.FollowDealExportDto;
import com.crm.manager.service.follow.FollowDealFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.follow.FollowDealSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.follow.deal.FollowDealAddEntity;
import com.crm.rely.backend.core.entity.follow.deal.FollowDealApproveEntity;
import com.crm.rely.backend.core.entity.follow.deal.FollowDealDeleteEntity;
import com.crm.rely.backend.core.entity.follow.deal.FollowDealSearchListEntity;
import com.crm.rely.backend.core.entity.follow.deal.FollowDealUpdateEntity;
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
@RequestMapping("/follow/deal")
public class FollowDealController {

    @Autowired
    private FollowDealFeignService service;

    /**
     * Add and update forward to the service's managerAdd and managerUpdate methods.
     */
    @PostMapping("/add")
    public BaseResultDto add(@Validated @RequestBody FollowDealAddEntity entity) throws Exception {
        return service.managerAdd(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@Validated @RequestBody FollowDealDeleteEntity entity) throws Exception {
        return service.delete(entity);
    }

    @PostMapping("/approve")
    public BaseResultDto approve(@Validated @RequestBody FollowDealApproveEntity entity) throws Exception {
        return service.approve(entity);
    }

    @PostMapping("/update")
    public BaseResultDto update(@Validated @RequestBody FollowDealUpdateEntity entity) throws Exception {
        return service.managerUpdate(entity);
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<FollowDealSearchDto> pageSearchList(@Validated @RequestBody FollowDealSearchListEntity entity) throws Exception {
        return service.pageSearchList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto<FollowDealSearchDto> single(@Validated @RequestBody SingleLongEntity entity) throws Exception {
        return service.single(entity);
    }

    @RequestMapping("/export")
    public void export(@RequestParam(name = "platform", required = false)String platform, @RequestParam(name = "login", required = false)Long login,  @RequestParam(name = "status", required = false)Integer status, @RequestParam(name = "pIbNo", required = false)String pIbNo, @RequestParam(name = "salesNo", required = false)String salesNo, @RequestParam(name = "startDate", required = false)String startDate, @RequestParam(name = "endDate", required = false)String endDate, HttpServletResponse response) throws Exception {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        FollowDealSearchListEntity entity = new FollowDealSearchListEntity();
        entity.setPlatform(platform);
        entity.setLogin(login);
        entity.setStatus(status);
        entity.setPIbNo(pIbNo);
        entity.setSalesNo(salesNo);
        // A null or empty date string leaves that bound null, unlike the withdrawal export, which
        // defaults to now. Non-empty text that does not parse as yyyyMMdd throws a ParseException.
        entity.setStartDate(Strings.isNullOrEmpty(startDate) ? null : simpleDateFormat.parse(startDate));
        entity.setEndDate(Strings.isNullOrEmpty(endDate) ? null : simpleDateFormat.parse(endDate));
        BaseResultDto<List<FollowDealSearchDto>> resultDto = service.export(entity);
        // A null result or any code other than 200 skips the export entirely and writes nothing to
        // the response.
        if(resultDto != null && resultDto.getCode() == 200){
            List<FollowDealExportDto> dtos = Lists.newArrayList();
            // Null data still yields an empty list, which is handed to ExportUtil like any other.
            if(resultDto.getData() != null) {
                resultDto.getData().forEach(item -> {
                    FollowDealExportDto dto = new FollowDealExportDto();
                    // copyProperties fills same-named, type-compatible fields. The setters below
                    // handle fields whose names or types differ between the search and export
                    // DTOs.
                    BeanUtils.copyProperties(item, dto);
                    dto.setPIBNO(item.getPIbNo());
                    dto.setSalesNo(item.getSalesNo());
                    dto.setDealCId(String.valueOf(item.getDealCId()));
                    dto.setDealCId(String.valueOf(item.getDealCId()));
                    // Account type codes map to fixed Chinese labels. Codes 1, 2 and 3 each get
                    // their own label, and 5 and 6 share one. Any other code leaves the export
                    // field unset by this switch.
                    switch (item.getDealLoginType()) {
                        case 1:
                            dto.setDealLoginType("经典账户");
                            break;
                        case 2:
                            dto.setDealLoginType("高级账户");
                            break;
                        case 3:
                            dto.setDealLoginType("机构账户");
                            break;
                        case 6:
                        case 5:
                            dto.setDealLoginType("极速账户");
                            break;
                        default:
                            break;
                    }


                    // A null permission display leaves the field unset. A value of 1 gives the
                    // first label, and every other value, such as 0 or 2, gives the second.
                    if (item.getPermissionDisplay() != null) {
                        if (item.getPermissionDisplay() == 1) {
                            dto.setPermissionDisplay("平台");
                        } else {
                            dto.setPermissionDisplay("代理");
                        }
                    }
                    // toPlainString writes amounts without exponent notation, so a value held as
                    // 1E+3 exports as 1000.
                    dto.setWalletAmount(item.getWalletAmount().toPlainString());
                    dto.setFrozenAmount(item.getFrozenAmount().toPlainString());
                    // The add time is turned into text by DateUtil.formatTime before export.
                    dto.setAddTime(DateUtil.formatTime(item.getAddTime()));
                    dtos.add(dto);
                });
            }
            // The file name comes from StringUtil.getXlsxFileName with the FOLLOW_DEAL key, and
            // the rows are written through ExportUtil using FollowDealExportDto.class.
            ExportUtil.transferToResponse(StringUtil.getXlsxFileName("FOLLOW_DEAL",true), dtos, FollowDealExportDto.class, response);
        }
    }

}
