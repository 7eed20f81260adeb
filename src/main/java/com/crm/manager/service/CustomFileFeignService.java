/*
 * Feign client for CUSTOM-SERVICE under /custom/file/manager, built with
 * FeignMultipartSupportConfig for its multipart uploads. It covers search, approve, delete and
 * upload of customer files. Plain entities are sent as JSON request bodies, and every call returns
 * the untyped BaseResultDto.
 */
package com.crm.manager.service;

import com.crm.manager.configuration.FeignMultipartSupportConfig;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.file.CustomFileAllEntity;
import com.crm.rely.backend.core.entity.custom.file.CustomFileApproveEntity;
import com.crm.rely.backend.core.entity.custom.file.CustomFileDeleteEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

@FeignClient(name = "CUSTOM-SERVICE", path = "/custom/file/manager", configuration = {FeignMultipartSupportConfig.class})
public interface CustomFileFeignService {

    // Posts the search entity to /custom/file/manager/search/list.
    @PostMapping("/search/list")
    BaseResultDto searchCustomList(CustomFileAllEntity searchEntity) throws ServiceException;

    @PostMapping("/approve")
    BaseResultDto approve(CustomFileApproveEntity approveEntity) throws ServiceException;

    // Declares Exception, which is broader than the ServiceException of the neighbouring methods.
    @PostMapping("/delete")
    BaseResultDto managerDelete(CustomFileDeleteEntity deleteEntity) throws Exception;

    // Uploads a file for a customer: customId and the file type fill the two path segments, and
    // the file goes as a multipart part. consumes sets the request Content-Type to
    // multipart/form-data, and produces asks for UTF-8 JSON back.
    @PostMapping(value = "/upload/{customId}/{type}", produces = MediaType.APPLICATION_JSON_UTF8_VALUE, consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    BaseResultDto mangerUpload(@RequestPart MultipartFile files,@PathVariable("customId") Long customId,@PathVariable("type")Integer customFileType) throws ServiceException;

    // Overload that adds customFileId as a third path segment; otherwise the request is built the
    // same way as the two-segment upload.
    @PostMapping(value = "/upload/{customId}/{type}/{id}", produces = MediaType.APPLICATION_JSON_UTF8_VALUE, consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    BaseResultDto mangerUpload(@RequestPart MultipartFile files, @PathVariable("customId") Long customId, @PathVariable("type") Integer customFileType, @PathVariable("id") Long customFileId) throws ServiceException;
}
