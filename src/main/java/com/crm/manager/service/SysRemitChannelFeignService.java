/*
 * Declares an OpenFeign client on PAY-SERVICE under /remit/channel/manager for remit channels. It
 * covers add, delete, single and batch update, paged and plain listing, code listing, single
 * fetch, multipart upload, and four calls named for sending email codes before add, update, batch
 * update and delete. JSON operations send their one entity as the body. The upload instead sends a
 * multipart form, which is why this client carries its own configuration class.
 */
package com.crm.manager.service;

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
 * FeignMultipartSupportConfig supplies client-specific Feign configuration for this interface
 * only, alongside the usual defaults.
 */
@FeignClient(
        name = "PAY-SERVICE",
        path = "/remit/channel/manager",
        configuration = FeignMultipartSupportConfig.class
)
public interface SysRemitChannelFeignService {

    @PostMapping("/add")
    BaseResultDto add(SysRemitChannelAddEntity entity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(SysRemitChannelDeleteEntity entity) throws Exception;

    @PostMapping("/update")
    BaseResultDto update(SysRemitChannelUpdateEntity entity) throws Exception;

    @PostMapping("/batch/update")
    BaseResultDto updateBatch(SysRemitChannelBatchUpdateEntity entity) throws Exception;

    @PostMapping("/search/list")
    ResultWithPagerDto<SysRemitChannelSearchDto> searchList(SysRemitChannelSearchEntity entity) throws Exception;

    /**
     * Takes no argument and returns the raw BaseResultDto, so callers receive the channel list
     * without a declared element type.
     */
    @PostMapping("/list")
    BaseResultDto list() throws Exception;

    @PostMapping("/get/code")
    BaseResultDto<List<SysRemittanceChannelGetCodeDto>> getCodeList() throws Exception;

    @PostMapping("/search/single")
    BaseResultDto single(SingleLongEntity entity) throws Exception;

    /**
     * Substitutes the method argument into the URL, for example "logo" gives
     * /remit/channel/manager/logo/upload. The consumes value sets the multipart Content-Type, and
     * produces sets an Accept header of JSON. The file goes in a part named "file", which the
     * annotation marks as not required.
     */
    @PostMapping(value = "/{method}/upload", produces = MediaType.APPLICATION_JSON_UTF8_VALUE,
            consumes = {MediaType.MULTIPART_FORM_DATA_VALUE})
    BaseResultDto upload(@PathVariable("method") String method, @RequestPart(value = "file", required = false) MultipartFile file) throws Exception;

    /**
     * Each of these four send-code calls is a bodiless POST, and each returns only the raw result
     * wrapper.
     */
    @PostMapping("/add/send/code")
    BaseResultDto addChannelSendEmailCode() throws Exception;

    @PostMapping("/batch/update/send/code")
    BaseResultDto updateChannelBatchSendEmailCode() throws Exception;

    @PostMapping("/update/send/code")
    BaseResultDto updateChannelSendEmailCode() throws Exception;

    @PostMapping("/delete/send/code")
    BaseResultDto deleteChannelSendEmailCode() throws Exception;
}
