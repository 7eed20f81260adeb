/*
 * Manages CustomLoginActualSimulate records: add, delete, update, paged search, a filtered
 * spreadsheet export, a blank template download and a bulk import. The export runs the service's
 * unpaged export query, copies each row into an export DTO and streams the file through
 * ExportUtil. Import and template belong together: the template gives users a file layout, and an
 * uploaded file is read with EasyExcelUti. Each row of that file becomes an add entity carrying
 * platform and login, and all of them are saved in one adds call. The write handlers reply with a
 * plain success after the service returns.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CustomLoginActualSimulateExportDto;
import com.crm.manager.dto.export.CustomLoginActualSimulateListExportDto;
import com.crm.manager.entity.excel.CustomLoginActualSimulateExcelEntity;
import com.crm.manager.service.CustomLoginActualSimulateService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.login.actual.CustomLoginActualSimulateListDto;
import com.crm.rely.backend.core.entity.custom.login.actual.CustomLoginActualSimulateAddEntity;
import com.crm.rely.backend.core.entity.custom.login.actual.CustomLoginActualSimulateDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.login.actual.CustomLoginActualSimulateSearchEntity;
import com.crm.rely.backend.core.entity.custom.login.actual.CustomLoginActualSimulateUpdateEntity;
import com.crm.rely.backend.util.EasyExcelUti;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;
import com.crm.rely.backend.util.StringUtil;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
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
@RequestMapping("/custom/login/actual")
public class CustomLoginActualSimulateController {

    @Autowired
    private CustomLoginActualSimulateService customLoginActualSimulateService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated CustomLoginActualSimulateAddEntity entity)  throws Exception{
        // The service result is not used; the reply is success as long as nothing is thrown.
        customLoginActualSimulateService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated CustomLoginActualSimulateDeleteEntitys entitys) throws Exception {
        customLoginActualSimulateService.delete(entitys);
        return BaseResultDto.success();
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated CustomLoginActualSimulateUpdateEntity entity) throws Exception {
        customLoginActualSimulateService.update(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomLoginActualSimulateListDto> pageList(@RequestBody CustomLoginActualSimulateSearchEntity entity) throws Exception  {
        // The pager object comes back from the service unchanged, and the search body is not
        // validated.
        return customLoginActualSimulateService.searchPageList(entity);
    }

    /**
     * The filters arrive as optional query parameters so that a plain GET link can start the
     * download. Any filter left out stays null on the search entity.
     */
    @GetMapping(value = "/search/list/export")
    public void searcherListExport(@RequestParam(name = "cId", required = false) Long cId ,
                                       @RequestParam(name = "login", required = false)Long login,
                                       @RequestParam(name = "name", required = false)String name, HttpServletResponse response) throws Exception{
        CustomLoginActualSimulateSearchEntity entity = new CustomLoginActualSimulateSearchEntity();
        entity.setCId(cId);
        entity.setLogin(login);
        entity.setName(name);
        // This uses the service's export query rather than searchPageList, so it returns a plain
        // list with no pager wrapper.
        List<CustomLoginActualSimulateListDto> resultDto = customLoginActualSimulateService.searcherListExport(entity);
        List<CustomLoginActualSimulateListExportDto> exportDtos = Lists.newArrayList();
       resultDto.forEach(item -> {
           CustomLoginActualSimulateListExportDto exportDto = new CustomLoginActualSimulateListExportDto();
           // Properties are copied by matching name and type. The list DTO's getCId gives the
           // property name CId, but the export DTO's setCID gives CID, so that one field is copied
           // by hand on the next line.
           BeanUtils.copyProperties(item,exportDto);
           exportDto.setCID(item.getCId());
           exportDtos.add(exportDto);
       });
        // Rows go into the file in the order the service returned them, under a name generated
        // from a fixed prefix.
        ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("ACTUAL_SIMULATE_LOGIN"), exportDtos, CustomLoginActualSimulateListExportDto.class, response);
    }

    // 导出模板
    @GetMapping(value = "/template/export")
    public void templateExport( HttpServletResponse response) throws Exception{
        // The list is empty, so the file carries only the layout of
        // CustomLoginActualSimulateExportDto: a blank sheet for users to fill in for the import
        // endpoint.
        List<CustomLoginActualSimulateExportDto> dtos = Lists.newArrayList();

        ExportUtil.transferToResponse(StringUtil.getXlsxFileName("ACTUALSIMULATE-TEMPLATE", false), dtos, CustomLoginActualSimulateExportDto.class, response);
    }
    // 导入
    @PostMapping(value = "/import/excel")
    public BaseResultDto importExcel(@RequestParam("file") MultipartFile file) throws Exception {
        // Each row of the upload becomes one CustomLoginActualSimulateExcelEntity, which holds the
        // values the loop below converts.
        List<CustomLoginActualSimulateExcelEntity> entities = EasyExcelUti.readExcel(file,
                new CustomLoginActualSimulateExcelEntity(), 1,
                CustomLoginActualSimulateExcelEntity.class);
        // A null or empty read skips the service call but still answers success, so an empty file
        // is not reported as an error.
        if (entities != null && entities.size() > 0) {
            List<CustomLoginActualSimulateAddEntity> addEntities = new ArrayList<>();
            for (CustomLoginActualSimulateExcelEntity excelEntity : entities) {
                CustomLoginActualSimulateAddEntity entity = new CustomLoginActualSimulateAddEntity();
                // Only platform and login are carried over; every other field of the add entity
                // keeps its default.
                entity.setPlatform(excelEntity.getPlatform());
                // A cell read as the text 1001 becomes the long 1001. If the conversion throws,
                // the import stops before adds runs, so none of the file's rows reach the service.
                entity.setLogin(Long.valueOf(excelEntity.getLogin()));
                addEntities.add(entity);
            }
            // All rows go to the service in one call, so it receives the whole file at once.
            customLoginActualSimulateService.adds(addEntities);
            return BaseResultDto.success();
        }

        return BaseResultDto.success();

    }
}
