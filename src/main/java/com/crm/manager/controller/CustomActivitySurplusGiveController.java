/*
 * Exposes the surplus-give activity endpoints under /custom/activity/surplus, each forwarding to
 * CustomActivitySurplusGiveFeignService. The paged search and the export both put the caller's
 * stamp on the search when its role code is ROLE_SALE. Credit recovery, cancel and complete pass a
 * validated single ID straight through. The export rebuilds the filter from query parameters, maps
 * each result to an export row with a formatted add time and a status label, and streams the file
 * to the response.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CustomActivitySurplusGiveExportDto;
import com.crm.manager.service.activity.CustomActivitySurplusGiveFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.surplus.CustomActivitySurplusGiveDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.surplus.CustomActivitySurplusGiveSearcherEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;
import com.google.common.collect.Lists;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/activity/surplus")
public class CustomActivitySurplusGiveController {

    private static final Logger log = LoggerFactory.getLogger(CustomActivitySurplusGiveController.class);

    @Autowired
    private CustomActivitySurplusGiveFeignService feignService;

    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomActivitySurplusGiveDto> customSearcherList(@RequestBody @Validated CustomActivitySurplusGiveSearcherEntity entity ,InfoEntity infoEntity) throws Exception {

        // A ROLE_SALE caller has its own stamp put on the search. Other roles keep whatever stamp
        // the body carried.
        if(!StringUtils.isEmpty(infoEntity.getIbInfo().getRoteCode()) && "ROLE_SALE".equals(infoEntity.getIbInfo().getRoteCode()) ){
            //stamp
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        }

        return feignService.pageList(entity);
    }

    /**
     * Recover, cancel and complete each take one validated ID and return the service result as it
     * is.
     */
    @PostMapping("/recover/creadit")
    public BaseResultDto managerRecoverCreadit(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.managerRecoverCreadit(entity);
    }

    @PostMapping("/cancel")
    public BaseResultDto managerCancel(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.managerCancel(entity);
    }

    @PostMapping("/complete")
    public BaseResultDto managerComplete(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.managerComplete(entity);
    }

    @GetMapping("/search/list/export")
    public void searcherListExport(@RequestParam(name="cId", required = false) Long cId
            , @RequestParam(name="login", required = false) Long login
            , @RequestParam(name="status", required = false) Integer status
            , InfoEntity infoEntity,HttpServletResponse response) throws Exception{
        // Because this is a GET export, cId, login and status arrive as optional query parameters.
        // Any that are missing stay null on the search.
        CustomActivitySurplusGiveSearcherEntity entity = new CustomActivitySurplusGiveSearcherEntity();
        if(!StringUtils.isEmpty(infoEntity.getIbInfo().getRoteCode()) && "ROLE_SALE".equals(infoEntity.getIbInfo().getRoteCode()) ){
            //stamp
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        }

        entity.setCId(cId);
        entity.setLogin(login);
        entity.setStatus(status);
        // Uses the service's export query, which returns a plain list rather than a pager.
        List<CustomActivitySurplusGiveDto> resultDto = feignService.searcherListExport(entity);
        List<CustomActivitySurplusGiveExportDto> exportDtos = Lists.newArrayList();
        resultDto.forEach(item->{
            CustomActivitySurplusGiveExportDto exportDto = new CustomActivitySurplusGiveExportDto();
            // copyProperties fills the matching fields. The ID, the add time (formatted as text
            // into addtime) and the status label are then set by hand.
            BeanUtils.copyProperties(item, exportDto);
            exportDto.setCID(item.getCId());
            exportDto.setAddtime(DateUtil.formatTime(item.getAddTime()));
            // Codes 1, 2 and 3 each have their own label. Any other code, such as 5, gets the last
            // label.
            if(1 == item.getStatus()) {
                exportDto.setStatus("任务中");
            }else if(2 == item.getStatus()){
                exportDto.setStatus("完成任务");
            }else if(3 == item.getStatus()){
                exportDto.setStatus("已取消");
            }else{
                exportDto.setStatus("已结束");
            }
            exportDtos.add(exportDto);
        });
        // The rows are written straight to the response under a name generated from a fixed
        // prefix, so nothing is returned.
        ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("CUSTOM_ACTIVITY_SURPLUS"),
                exportDtos, CustomActivitySurplusGiveExportDto.class, response);
    }

}
