/*
 * Serves the email subscription record screens over HTTP and passes each request on to
 * CustomEmailSubscribeRecordService. The search endpoint reads its filters from a JSON body and
 * returns one page of views. The export endpoint binds the same search entity from request
 * parameters instead, asks the service for export rows, and streams them to the response as a file
 * through ExportUtil.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CustomEmailSubscribeRecordExportDto;
import com.crm.manager.service.CustomEmailSubscribeRecordService;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.custom.email.subscribe.record.CustomEmailSubscribeRecordSearchEntity;
import com.crm.rely.backend.core.pojo.view.CustomEmailSubscribeRecordView;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/email/subscribe/record")
public class CustomEmailSubscribeRecordController {

    @Autowired
    private CustomEmailSubscribeRecordService customEmailSubscribeRecordService;

    /**
     * @Description: 分页列表
     */
    @PostMapping(value = "/search/list")
    public ResultWithPagerDto<CustomEmailSubscribeRecordView> pageList(@RequestBody CustomEmailSubscribeRecordSearchEntity entity) throws ServiceException {

        // The paging result is built entirely by the service; this handler returns it unchanged.
        ResultWithPagerDto<CustomEmailSubscribeRecordView> resultWithPagerDto = customEmailSubscribeRecordService.searchPageList(entity);

        return resultWithPagerDto;
    }

    @RequestMapping(value = "/export")
    public void export(CustomEmailSubscribeRecordSearchEntity entity, HttpServletResponse response) throws Exception {
        List<CustomEmailSubscribeRecordExportDto> exportDtos = customEmailSubscribeRecordService.export(entity);
        // The file name is generated from a fixed prefix, and ExportUtil is given the DTO class to
        // lay out each row. It writes straight into the response, which is why the method returns
        // nothing.
        ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("EMAIL_SUBSCRIBE_RECORD"), exportDtos, CustomEmailSubscribeRecordExportDto.class, response);
    }
}
