/*
 * Lists deleted customer logins and restores them, either one at a time by ID or in bulk from an
 * uploaded spreadsheet. Listing goes through CustomLoginDeleteFeignService, while both restore
 * paths use CustomLoginDeleteRecordService. Single recovery passes a record ID, and the bulk path
 * passes the login numbers read from the file to batchRecover. The template endpoint provides the
 * blank sheet layout for that upload.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CustomLoginExportDto;
import com.crm.manager.entity.excel.CustomLoginExcelEntity;
import com.crm.manager.service.CustomLoginDeleteRecordService;
import com.crm.manager.service.custom.CustomLoginDeleteFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.login.CustomLoginDeleteDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.login.delete.CustomLoginDeleteSearchEntity;
import com.crm.rely.backend.util.EasyExcelUti;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.StringUtil;
import com.google.common.collect.Lists;

import java.util.ArrayList;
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
@RequestMapping("/custom/login/delete")
public class CustomLoginDeleteController {

    @Autowired
    private CustomLoginDeleteFeignService customLoginDeleteFeignService;
    @Autowired
    private CustomLoginDeleteRecordService customLoginDeleteRecordService;

    /**
     * The pager result from the service is returned as is, and the filters in the body are not
     * validated.
     */
    @PostMapping(value = "/search/list")
    public BaseResultWithPagerDto<List<CustomLoginDeleteDto>> searchCustomList(@RequestBody CustomLoginDeleteSearchEntity entity) throws Exception{
        BaseResultWithPagerDto<List<CustomLoginDeleteDto>> result = customLoginDeleteFeignService.manageSearchList(entity);
        return  result;
    }


    @PostMapping(value = "/recover")
    public BaseResultDto recover(@RequestBody @Validated SingleLongEntity entity)  throws  Exception{
        // Only the ID from the body is passed on. Recovery here is keyed by that ID, whereas the
        // import below is keyed by login number.
        customLoginDeleteRecordService.recover(entity.getId());
        return  BaseResultDto.success();
    }

    @GetMapping(value = "/template/export")
    public void templateExport( HttpServletResponse response) throws Exception{
        // The empty list yields a sheet with only the CustomLoginExportDto layout, to be filled
        // with logins and uploaded to the import endpoint.
        List<CustomLoginExportDto> dtos = Lists.newArrayList();
        ExportUtil.transferToResponse(StringUtil.getXlsxFileName("CUSTOMLOGIN-TEMPLATE", false), dtos, CustomLoginExportDto.class, response);
    }

    @PostMapping(value = "/import/excel")
    public BaseResultDto importExcel(@RequestParam("file") MultipartFile file) throws Exception {
        List<CustomLoginExcelEntity> entities = EasyExcelUti.readExcel(file,
                new CustomLoginExcelEntity(), 1,
                CustomLoginExcelEntity.class);
        // A null or empty sheet triggers no recovery and still answers success.
        if (entities != null && entities.size() > 0) {
            List<Long> logins = new ArrayList<>();
            for (CustomLoginExcelEntity entity : entities) {
                // Each row contributes only its login. The list is not de-duplicated, so a login
                // that appears twice in the file is passed twice.
                logins.add(Long.valueOf(entity.getLogin()));
            }
            // Every login from the file goes in one batch call. If any conversion above threw,
            // this call is never reached and nothing is recovered.
            customLoginDeleteRecordService.batchRecover(logins);
            return BaseResultDto.success();
        }

        return BaseResultDto.success();

    }


}
