/*
 * Exposes the monthly-give activity endpoints under /custom/activity/monthly and forwards each one
 * to CustomActivityMonthlyGiveFeignService, which does the actual work. The paged search and the
 * list export first put the caller's stamp on the search when the role code is ROLE_SALE. The
 * export endpoints turn the returned DTOs into export rows, replacing numeric codes and times with
 * text, and stream the file through ExportUtil into the HTTP response. Uploading a sheet of
 * customer IDs to /import/excel returns the matching records for a month, and /list/export runs
 * the same lookup to produce a file.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CustomActivityMonthlyGiveExportDto;
import com.crm.manager.dto.export.CustomActivityMonthlyGiveImportExportDto;
import com.crm.manager.dto.export.CustomCIDExportDto;
import com.crm.manager.entity.excel.CustomCIDExcelEntity;
import com.crm.manager.service.activity.CustomActivityMonthlyGiveFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.monthly.CustomActivityMonthlyGiveDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.monthly.CustomActivityMonthlyGiveSearcherEntity;
import com.crm.rely.backend.core.entity.custom.activity.monthly.CustomActivityMonthlyGiveUpdateEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.EasyExcelUti;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;
import com.crm.rely.backend.util.StringUtil;
import com.google.common.collect.Lists;

import java.util.ArrayList;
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
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/custom/activity/monthly")
public class CustomActivityMonthlyGiveController {

    private static final Logger log = LoggerFactory.getLogger(CustomActivityMonthlyGiveController.class);

    @Autowired
    private CustomActivityMonthlyGiveFeignService feignService;

    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomActivityMonthlyGiveDto> customSearcherList(@RequestBody @Validated CustomActivityMonthlyGiveSearcherEntity entity ,InfoEntity infoEntity) throws Exception {
        // Only a ROLE_SALE caller gets the stamp from its own info set on the search. For any
        // other role the stamp stays as the request body sent it.
        if(!StringUtils.isEmpty(infoEntity.getIbInfo().getRoteCode()) && "ROLE_SALE".equals(infoEntity.getIbInfo().getRoteCode()) ){
            //stamp
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        }

        return feignService.pageList(entity);
    }

    /**
     * Cancel, complete, confirm and reimburse each validate the body and return the service result
     * unchanged, with no further checks in this controller.
     */
    @PostMapping("/cancel")
    public BaseResultDto managerCancel(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.managerCancel(entity);
    }

    @PostMapping("/complete")
    public BaseResultDto managerComplete(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.managerComplete(entity);
    }

    @PostMapping("/confirm")
    public BaseResultDto managerGiveConfirm(@RequestBody @Validated CustomActivityMonthlyGiveUpdateEntity entity) throws Exception {
        return feignService.managerGiveConfirm(entity);
    }

    @PostMapping("/reimburse")
    public BaseResultDto managerReimburse(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.managerReimburse(entity);
    }

    @GetMapping("/search/list/export")
    public void searcherListExport(@RequestParam(name="cId", required = false) Long cId
            , @RequestParam(name="status", required = false) Integer status
            , @RequestParam(name="giveStatus", required = false) Integer giveStatus
            , InfoEntity infoEntity
            ,HttpServletResponse response) throws Exception{
        // This is a GET download, so the filter is built from optional query parameters instead of
        // a body. A missing parameter leaves its field null.
        CustomActivityMonthlyGiveSearcherEntity entity = new CustomActivityMonthlyGiveSearcherEntity();
        if(!StringUtils.isEmpty(infoEntity.getIbInfo().getRoteCode()) && "ROLE_SALE".equals(infoEntity.getIbInfo().getRoteCode()) ){
            //stamp
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        }

        entity.setCId(cId);
        entity.setStatus(status);
        entity.setGiveStatus(giveStatus);
        // Uses the service's export query rather than pageList, so the result is a plain list and
        // not a pager.
        List<CustomActivityMonthlyGiveDto> resultDto = feignService.searcherListExport(entity);
        List<CustomActivityMonthlyGiveExportDto> exportDtos = Lists.newArrayList();
        resultDto.forEach(item->{
            CustomActivityMonthlyGiveExportDto exportDto = new CustomActivityMonthlyGiveExportDto();
            // copyProperties fills only the fields whose names and types match. The ID, the three
            // times and the two codes are set by hand afterwards, because the export row names
            // them differently (CID) or holds them as text.
            BeanUtils.copyProperties(item, exportDto);
            exportDto.setCID(item.getCId());
            exportDto.setAddTime(DateUtil.formatTime(item.getAddTime()));
            exportDto.setApplyTime(DateUtil.formatTime(item.getApplyTime()));
            exportDto.setGrantTime(DateUtil.formatTime(item.getGrantTime()));
            // Status 1, 2 and 3 each get their own label. Every other value, such as 0 or 4, falls
            // to the last label.
            if(1 == item.getStatus()) {
                exportDto.setStatus("任务中");
            }else if(2 == item.getStatus()){
                exportDto.setStatus("完成任务");
            }else if(3 == item.getStatus()){
                exportDto.setStatus("已取消");
            }else{
                exportDto.setStatus("已结束");
            }

            // Unlike status, giveStatus has no else branch. For a code outside 1 to 3, the column
            // keeps whatever the property copy left there.
            if(1 == item.getGiveStatus()) {
                exportDto.setGiveStatus("未申请");
            }else if(2 == item.getGiveStatus()){
                exportDto.setGiveStatus("已申请");
            }else if(3 == item.getGiveStatus()){
                exportDto.setGiveStatus("已发送");
            }
            exportDtos.add(exportDto);
        });
        // The rows are written straight to the response under a name generated from a fixed
        // prefix, so the method returns nothing.
        ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("CUSTOM_ACTIVITY_MONTHLY"),
                exportDtos, CustomActivityMonthlyGiveExportDto.class, response);
    }

    @GetMapping("/template/export")
    public void templateExport(HttpServletResponse response) throws Exception {

        // An empty row list is written, so the download has no data rows and only the layout that
        // CustomCIDExportDto defines.
        List<CustomCIDExportDto> dtos = Lists.newArrayList();
        ExportUtil.transferToResponse(StringUtil.getXlsxFileName("CUSTOMCIDTEMPLATE", false), dtos, CustomCIDExportDto.class, response);
    }

    @PostMapping("/import/excel")
    public BaseResultDto importExcel(@RequestParam("file") MultipartFile file
            , @RequestParam("month") String month)  throws Exception {

        List<CustomCIDExcelEntity> entities = EasyExcelUti.readExcel(file, new CustomCIDExcelEntity(), 1, CustomCIDExcelEntity.class);
        // A null or empty read skips the service call and answers with a plain success.
        if (entities != null && entities.size() > 0) {
            List<Long> cIds = new ArrayList<>();
            for (CustomCIDExcelEntity entity : entities) {
                // Each row's CID becomes a Long, kept in sheet order with duplicates included, so
                // rows 123, 123 and 456 send three IDs.
                cIds.add(Long.valueOf(entity.getCID()));
            }

            CustomActivityMonthlyGiveSearcherEntity entity = new CustomActivityMonthlyGiveSearcherEntity();
            entity.setCIds(cIds);
            entity.setMonth(month);
            return BaseResultDto.success(feignService.importCustomList(entity));

        }
        return BaseResultDto.success();
    }

    @PostMapping("/list/export")
    public void importListExcel(@RequestBody CustomActivityMonthlyGiveSearcherEntity entity
            ,HttpServletResponse response) throws Exception{
        // Runs the same importCustomList lookup as importExcel, but takes the IDs and month
        // straight from an unvalidated body. It writes the result as a file instead of returning
        // it.
        List<CustomActivityMonthlyGiveDto> resultDto = feignService.importCustomList(entity);
        List<CustomActivityMonthlyGiveImportExportDto> exportDtos = Lists.newArrayList();
        resultDto.forEach(item->{
            CustomActivityMonthlyGiveImportExportDto exportDto = new CustomActivityMonthlyGiveImportExportDto();
            BeanUtils.copyProperties(item, exportDto);
            exportDto.setCID(item.getCId());
            exportDtos.add(exportDto);
        });
        ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("CUSTOM_ACTIVITY_MONTHLY"),
                exportDtos, CustomActivityMonthlyGiveImportExportDto.class, response);
    }


}
