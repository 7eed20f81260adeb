/*
 * Manages approval email records under /approve/email: add, delete, update, paged and single
 * search, and Excel template download and import. Write endpoints validate the body, call
 * SysApproveEmailService and return a bare success result, so any failure reaches the caller only
 * as a thrown exception. The template export passes an empty list to ExportUtil, so the file has
 * no data rows and only the layout built from SysApproveEmailExportDto. The import reads uploaded
 * rows into SysApproveEmailExcelEntity and passes them to the service only when at least one row
 * was read.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.SysApproveEmailExportDto;
import com.crm.manager.entity.excel.SysApproveEmailExcelEntity;
import com.crm.manager.service.SysApproveEmailService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.email.approve.SysApproveEmailListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.email.approve.SysApproveEmailAddEntity;
import com.crm.rely.backend.core.entity.system.email.approve.SysApproveEmailDeleteEntitys;
import com.crm.rely.backend.core.entity.system.email.approve.SysApproveEmailSearchEntity;
import com.crm.rely.backend.core.entity.system.email.approve.SysApproveEmailUpdateEntity;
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
@RequestMapping("/approve/email")
public class SysApproveEmailController
{

    @Autowired
    private SysApproveEmailService sysApproveEmailService;

    /**
     * The entity is validated before the service sees it; success is returned only if the service
     * call returns without throwing.
     */
    @PostMapping( "/add" )
    public BaseResultDto add(@RequestBody @Validated SysApproveEmailAddEntity entity )
                    throws Exception
    {
        sysApproveEmailService.add( entity );
        return BaseResultDto.success();
    }

    @PostMapping( "/delete" )
    public BaseResultDto delete(@RequestBody @Validated SysApproveEmailDeleteEntitys entitys )
                    throws Exception
    {
        // Takes a batch entity, so several records can be removed in one call; the validation
        // rules live on SysApproveEmailDeleteEntitys.
        sysApproveEmailService.delete( entitys );
        return BaseResultDto.success();
    }

    @PostMapping( "/update" )
    public BaseResultDto update(@RequestBody @Validated SysApproveEmailUpdateEntity entity )
                    throws Exception
    {
        sysApproveEmailService.update( entity );
        return BaseResultDto.success();
    }

    @PostMapping( "/search/list" )
    public ResultWithPagerDto< SysApproveEmailListDto > pageList(@RequestBody SysApproveEmailSearchEntity entity )
                    throws Exception
    {
        return sysApproveEmailService.searchPageList( entity );
    }

    @PostMapping( "/search/single" )
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity )
                    throws Exception
    {
        // Whatever the service returns, including a null, is wrapped in a success result.
        SysApproveEmailListDto result = sysApproveEmailService.searchSingle( entity );
        return BaseResultDto.success( result );
    }

    //导出模板
    @GetMapping( "/template/export" )
    public void templateExport( HttpServletResponse response )
                    throws Exception
    {
        // An empty list on purpose: the download is only a blank template for the import endpoint
        // below.
        List< SysApproveEmailExportDto > dtos = Lists.newArrayList();
        ExportUtil.transferToResponse( StringUtil.getXlsxFileName( "EMAIL-TEMPLATE", false ), dtos,
                        SysApproveEmailExportDto.class, response );
    }

    //导入
    @PostMapping( "/excel" )
    public BaseResultDto excel(@RequestParam("file") MultipartFile file )
                    throws Exception
    {
        // The returned list can be null, so the check below tests for null before size.
        List< SysApproveEmailExcelEntity > emailSign =
                        EasyExcelUti.readExcel( file, new SysApproveEmailExcelEntity(), 1, SysApproveEmailExcelEntity.class);

        // A file with no rows skips the service entirely. Both branches return the same success
        // result, so a caller cannot tell an empty file from a completed import.
        if(emailSign != null && emailSign.size()>0 ){
            sysApproveEmailService.importSysApproveEmail(emailSign);
        }else{
            return BaseResultDto.success();
        }
        return  BaseResultDto.success();
    }
}
