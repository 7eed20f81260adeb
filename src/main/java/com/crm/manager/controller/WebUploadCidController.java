/*
 * Manages CID upload batches under /web/upload/cid. A spreadsheet upload is turned into one add
 * entity carrying its detail rows, and the other endpoints page, fetch, update and delete batches
 * and their detail rows through WebUploadCidFeignService. A GET endpoint streams a spreadsheet
 * with no data rows, whose columns come from WebUploadCidExportDto. Apart from add and the
 * template export, each handler forwards a validated JSON body and returns the service result
 * unchanged.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.WebUploadCidExportDto;
import com.crm.manager.entity.excel.WebUploadCidExcelEntity;
import com.crm.manager.service.activity.WebUploadCidFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.upload.WebUploadCidDto;
import com.crm.rely.backend.core.dto.web.upload.detail.WebUploadCidDetailDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.upload.WebUploadCidAddEntity;
import com.crm.rely.backend.core.entity.web.upload.WebUploadCidDeleteEntity;
import com.crm.rely.backend.core.entity.web.upload.WebUploadCidSearchPageEntity;
import com.crm.rely.backend.core.entity.web.upload.detail.WebUploadCidDetailAddEntity;
import com.crm.rely.backend.core.entity.web.upload.detail.WebUploadCidDetailDeleteEntity;
import com.crm.rely.backend.core.entity.web.upload.detail.WebUploadCidDetailSearchPageEntity;
import com.crm.rely.backend.core.entity.web.upload.detail.WebUploadCidDetailUpdateEntity;
import com.crm.rely.backend.util.EasyExcelUti;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.StringUtil;
import com.google.common.collect.Lists;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/web/upload/cid")
public class WebUploadCidController {

    @Autowired
    private WebUploadCidFeignService webUploadCidService;

    /**
     * Unlike the other handlers, this takes multipart parameters rather than a JSON body and
     * builds the entity by hand, so no bean validation runs on it here. Both name and file are
     * required request parameters.
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestParam("name") String name,
                             @RequestParam("file") MultipartFile file) throws Exception {
        WebUploadCidAddEntity entity = new WebUploadCidAddEntity();
        entity.setName(name);
        // EasyExcelUti.readExcel maps the uploaded workbook into a list of
        // WebUploadCidDetailAddEntity using WebUploadCidExcelEntity; if it throws, the exception
        // leaves add and the service is never called.
        List<WebUploadCidDetailAddEntity> marketUploadEmailDetailAddEntities = EasyExcelUti.readExcel(file, new WebUploadCidExcelEntity(), 1, WebUploadCidDetailAddEntity.class);
        // The count is taken from the parsed list itself, so number always matches the detail rows
        // sent. For example, a sheet that parses to three rows gives number 3, and a parse that
        // yields no rows gives 0.
        entity.setNumber(marketUploadEmailDetailAddEntities.size());
        entity.setDetailAddEntities(marketUploadEmailDetailAddEntities);
        return webUploadCidService.add(entity);
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<WebUploadCidDto> pageList(@RequestBody @Validated WebUploadCidSearchPageEntity entity) throws Exception {
        return webUploadCidService.pageList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto<WebUploadCidDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return webUploadCidService.single(entity);
    }

    /**
     * The detail endpoints work on individual rows of a batch, using their own search, update and
     * delete entities.
     */
    @PostMapping("/search/list/detail")
    public ResultWithPagerDto<WebUploadCidDetailDto> pageListDetail(@RequestBody @Validated WebUploadCidDetailSearchPageEntity entity) throws Exception {
        return webUploadCidService.pageListDetail(entity);
    }

    @PostMapping("/search/single/detail")
    public BaseResultDto<WebUploadCidDetailDto> singleDetail(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return webUploadCidService.singleDetail(entity);
    }

    @PostMapping("/update/detail")
    public BaseResultDto updateDetail(@RequestBody @Validated WebUploadCidDetailUpdateEntity entity) throws Exception {
        return webUploadCidService.updateDetail(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebUploadCidDeleteEntity entity) throws Exception {
        return webUploadCidService.delete(entity);
    }

    @PostMapping("/delete/detail")
    public BaseResultDto deleteDetail(@RequestBody @Validated WebUploadCidDetailDeleteEntity entity) throws Exception {
        return webUploadCidService.deleteDetail(entity);
    }

    /**
     * Mapped as GET with no body. It returns void because the workbook is written into the
     * HttpServletResponse by ExportUtil.transferToResponse.
     */
    @GetMapping(value = "/template/export")
    public void templateExport(HttpServletResponse response) throws Exception {
        // With an empty list the export carries no data rows, only what ExportUtil derives from
        // WebUploadCidExportDto; StringUtil.getXlsxFileName builds the file name from the
        // CID-TEMPLATE base.
        List<WebUploadCidExportDto> dtos = Lists.newArrayList();
        ExportUtil.transferToResponse(StringUtil.getXlsxFileName("CID-TEMPLATE", false), dtos, WebUploadCidExportDto.class, response);
    }

}
