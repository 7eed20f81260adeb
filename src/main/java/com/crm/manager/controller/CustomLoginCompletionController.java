/*
 * Manages CustomLoginCompletion records: add, delete, update, paged search, single lookup, a blank
 * template download and a bulk import. Every handler delegates to CustomLoginCompletionService.
 * The write handlers and the lookup build their own success reply, while search returns the
 * service's pager object unchanged. The import reads the uploaded spreadsheet with EasyExcelUti
 * and turns each row into an add entity holding platform and login, then saves all of them in one
 * adds call. The template endpoint supplies the file layout for that upload.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CustomLoginCompletionExportDto;
import com.crm.manager.entity.excel.CustomLoginCompletionExcelEntity;
import com.crm.manager.service.CustomLoginCompletionService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.login.completion.CustomLoginCompletionListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.login.completion.CustomLoginCompletionAddEntity;
import com.crm.rely.backend.core.entity.custom.login.completion.CustomLoginCompletionDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.login.completion.CustomLoginCompletionSearchEntity;
import com.crm.rely.backend.core.entity.custom.login.completion.CustomLoginCompletionUpdateEntity;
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
@RequestMapping("/custom/login/completion")
public class CustomLoginCompletionController {

    @Autowired
    private CustomLoginCompletionService customLoginCompletionService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated CustomLoginCompletionAddEntity entity)  throws Exception{
        // Any value from the service is ignored; the reply is success unless the call throws.
        customLoginCompletionService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated CustomLoginCompletionDeleteEntitys entitys) throws Exception {
        customLoginCompletionService.delete(entitys);
        return BaseResultDto.success();
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated CustomLoginCompletionUpdateEntity entity) throws Exception {
        customLoginCompletionService.update(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomLoginCompletionListDto> pageList(@RequestBody CustomLoginCompletionSearchEntity entity) throws Exception  {
        // The search body is not validated, so empty filters reach the service as they are.
        return customLoginCompletionService.searchPageList(entity);
    }



    @PostMapping(value = "/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // No not-found check is made; a null result is wrapped in success just like a found
        // record.
        CustomLoginCompletionListDto result = customLoginCompletionService.searchSingle(entity);
        return  BaseResultDto.success(result);
    }

    // 导出模板
    @GetMapping(value = "/template/export")
    public void templateExport( HttpServletResponse response) throws Exception{
        // The empty list means the file holds only the layout of CustomLoginCompletionExportDto,
        // ready to be filled in and sent to the import endpoint.
        List<CustomLoginCompletionExportDto> dtos = Lists.newArrayList();

        ExportUtil.transferToResponse(StringUtil.getXlsxFileName("CUSTOM_LOGIN_COMPLETION", false), dtos, CustomLoginCompletionExportDto.class, response);
    }

    // 导入
    @PostMapping(value = "/import/excel")
    public BaseResultDto importExcel(@RequestParam("file") MultipartFile file) throws Exception {
        // The upload is read into one CustomLoginCompletionExcelEntity per row, which supplies the
        // values for the loop below.
        List<CustomLoginCompletionExcelEntity> entities = EasyExcelUti.readExcel(file,
                new CustomLoginCompletionExcelEntity(), 1,
                CustomLoginCompletionExcelEntity.class);
        // A null or empty read skips the save and still answers success, so an empty upload looks
        // the same to the caller as a successful one.
        if (entities != null && entities.size() > 0) {
            List<CustomLoginCompletionAddEntity> addEntities = new ArrayList<>();
            for (CustomLoginCompletionExcelEntity customLoginCompletionExcelEntity : entities) {
                CustomLoginCompletionAddEntity entity = new CustomLoginCompletionAddEntity();
                // Only platform and login are copied over; the other add-entity fields keep their
                // defaults.
                entity.setPlatform(customLoginCompletionExcelEntity.getPlatform());
                // A cell read as the text 2002 becomes the long 2002. If the conversion throws,
                // the loop stops before adds runs, so no row from this file is saved through this
                // call.
                entity.setLogin(Long.valueOf(customLoginCompletionExcelEntity.getLogin()));
                addEntities.add(entity);
            }
            // The whole file goes to the service in a single call rather than one call per row.
            customLoginCompletionService.adds(addEntities);
            return BaseResultDto.success();
        }

        return BaseResultDto.success();

    }
}
