/*
 * Declares a Spring Cloud OpenFeign client for the remit-channel routes on PAY-SERVICE under
 * /remit/channel/manager. Most methods post one argument as a JSON body, or none for the list,
 * code and send-code calls. Those replies decode into BaseResultDto, typed for searchList and
 * getCodeList. The upload method instead sends a multipart form, which is why the client is built
 * with FeignMultipartSupportConfig. The calls share no state and can be made in any order.
 */
package com.crm.manager.service.finance;

import com.crm.manager.configuration.FeignMultipartSupportConfig;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.remit.SysRemitChannelSearchDto;
import com.crm.rely.backend.core.dto.system.remittance.SysRemittanceChannelGetCodeDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.remit.SysRemitChannelAddEntity;
import com.crm.rely.backend.core.entity.system.remit.SysRemitChannelBatchUpdateEntity;
import com.crm.rely.backend.core.entity.system.remit.SysRemitChannelDeleteEntity;
import com.crm.rely.backend.core.entity.system.remit.SysRemitChannelSearchEntity;
import com.crm.rely.backend.core.entity.system.remit.SysRemitChannelUpdateEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * The configuration class is applied to this client so its encoder can build multipart requests
 * for upload alongside the JSON calls.
 */
@FeignClient(name = "PAY-SERVICE", path = "/remit/channel/manager", configuration = FeignMultipartSupportConfig.class)
public interface SysRemitChannelFeignService {
    @PostMapping("/add")
    BaseResultDto add(SysRemitChannelAddEntity entity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(SysRemitChannelDeleteEntity deleteEntity) throws Exception;

    @PostMapping("/update")
    BaseResultDto update(SysRemitChannelUpdateEntity updateEntity) throws Exception;

    @PostMapping("/batch/update")
    BaseResultDto updateBatch(SysRemitChannelBatchUpdateEntity updateEntity) throws Exception;

    /**
     * Decoded into a pager result typed with SysRemitChannelSearchDto, so callers read rows
     * directly.
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<SysRemitChannelSearchDto> searchList(SysRemitChannelSearchEntity searchEntity) throws Exception;

    @PostMapping("/list")
    BaseResultDto list() throws Exception;

    /**
     * Decoded into a list of SysRemittanceChannelGetCodeDto even though this is the remit-channel
     * client.
     */
    @PostMapping("/get/code")
    BaseResultDto<List<SysRemittanceChannelGetCodeDto>> getCodeList() throws Exception;

    /**
     * The record key is posted in a SingleLongEntity body.
     */
    @PostMapping("/search/single")
    BaseResultDto single(SingleLongEntity searchEntity) throws Exception;

    /**
     * The method argument fills the path segment, so "image" posts to
     * /remit/channel/manager/image/upload. The file is sent as the form part named "file". Because
     * required is false, the caller may pass no file. The produces value sets the Accept header to
     * UTF-8 JSON.
     */
    @PostMapping(value = "/{method}/upload", produces = MediaType.APPLICATION_JSON_UTF8_VALUE,
            consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public BaseResultDto upload(@PathVariable("method") String method, @RequestPart(value = "file", required = false) MultipartFile multipartFile) throws Exception;

    /**
     * Takes no argument and posts an empty body, as the three send-code calls below also do.
     */
    @PostMapping("/add/send/code")
    BaseResultDto addChannelSendEmailCode() throws Exception;
    /**
     * 发送邮件
     * @return
     * @throws Exception
     */
    @PostMapping("/batch/update/send/code")
    BaseResultDto updateChannelBatchSendEmailCode() throws Exception;

    /**
     * 发送邮件
     * @return
     * @throws Exception
     */
    @PostMapping("/update/send/code")
    BaseResultDto updateChannelSendEmailCode() throws Exception;

    /**
     * 发送邮件
     * @return
     * @throws Exception
     */
    @PostMapping("/delete/send/code")
    BaseResultDto deleteChannelSendEmailCode() throws Exception;
}
