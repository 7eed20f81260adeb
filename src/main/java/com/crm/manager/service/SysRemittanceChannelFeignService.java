/*
 * Declares an OpenFeign client on PAY-SERVICE under /remittance/channel/manager for remittance
 * channels. It offers list and code lookup, add, delete, single and batch update, paged search, a
 * code list, single fetch, multipart upload, four send-email-code calls, and reading and updating
 * a per-customer remittance tick. Most calls POST one entity as the JSON body. The upload sends a
 * multipart form, which is why FeignMultipartSupportConfig is attached.
 */
package com.crm.manager.service;

import com.crm.manager.configuration.FeignMultipartSupportConfig;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.remittance.SysRemittanceChannelDto;
import com.crm.rely.backend.core.dto.system.remittance.SysRemittanceChannelGetCodeDto;
import com.crm.rely.backend.core.dto.system.remittance.SysRemittanceChannelSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelAddEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelBatchUpdateEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelByCIdEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelByCodeEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelDeleteEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelListEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelSearchEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelUpdateCustomByCIdEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelUpdateEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

@FeignClient(
        name = "PAY-SERVICE",
        path = "/remittance/channel/manager",
        configuration = FeignMultipartSupportConfig.class
)
public interface SysRemittanceChannelFeignService {

    /**
     * Posts a SysRemittanceChannelListEntity body to /list and decodes a typed List of
     * SysRemittanceChannelDto.
     */
    @PostMapping("/list")
    BaseResultDto<List<SysRemittanceChannelDto>> selectList(SysRemittanceChannelListEntity sysRemittanceChannelListEntity) throws Exception;

    /**
     * Looks a channel up through the body entity posted to /code and returns a single
     * SysRemittanceChannelDto.
     */
    @PostMapping("/code")
    BaseResultDto<SysRemittanceChannelDto> getByCode(SysRemittanceChannelByCodeEntity sysRemittanceChannelByCodeEntity) throws Exception;

    @PostMapping("/add")
    BaseResultDto add(SysRemittanceChannelAddEntity entity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(SysRemittanceChannelDeleteEntity entity) throws Exception;

    @PostMapping("/update")
    BaseResultDto update(SysRemittanceChannelUpdateEntity entity) throws Exception;

    @PostMapping("/batch/update")
    BaseResultDto updateBatch(SysRemittanceChannelBatchUpdateEntity entity) throws Exception;

    @PostMapping("/search/list")
    ResultWithPagerDto<SysRemittanceChannelSearchDto> searchList(SysRemittanceChannelSearchEntity entity) throws Exception;

    /**
     * Maps to the same /list endpoint as selectList but sends no body and returns the raw
     * BaseResultDto, so the server sees the two calls as one URL with and without a payload.
     */
    @PostMapping("/list")
    BaseResultDto list() throws Exception;

    @PostMapping("/get/code")
    BaseResultDto<List<SysRemittanceChannelGetCodeDto>> getCodeList() throws Exception;

    @PostMapping("/search/single")
    BaseResultDto single(SingleLongEntity entity) throws Exception;

    /**
     * The method argument fills the {method} segment, so "icon" posts to
     * /remittance/channel/manager/icon/upload. The file travels as the optional multipart part
     * "file", and the request asks for a JSON reply.
     */
    @PostMapping(value = "/{method}/upload", produces = MediaType.APPLICATION_JSON_UTF8_VALUE,
            consumes = {MediaType.MULTIPART_FORM_DATA_VALUE})
    BaseResultDto upload(@PathVariable("method") String method, @RequestPart(value = "file", required = false) MultipartFile file) throws Exception;

    @PostMapping("/add/send/code")
    BaseResultDto addChannelSendEmailCode() throws Exception;

    @PostMapping("/batch/update/send/code")
    BaseResultDto updateChannelBatchSendEmailCode() throws Exception;

    @PostMapping("/update/send/code")
    BaseResultDto updateChannelSendEmailCode() throws Exception;

    @PostMapping("/delete/send/code")
    BaseResultDto deleteChannelSendEmailCode() throws Exception;

    @PostMapping("/get/custom/remittance/tick")
    BaseResultDto getCustomRemittanceTick(@RequestBody SysRemittanceChannelByCIdEntity sysRemittanceChannelByCIdEntity);

    /**
     * Sends the customer-keyed update entity as the body. Like the tick read, it throws only
     * unchecked exceptions.
     */
    @PostMapping("/update/custom/remittance/tick")
    BaseResultDto updateCustomRemittanceTick(@RequestBody SysRemittanceChannelUpdateCustomByCIdEntity sysRemittanceChannelUpdateCustomByCIdEntity);
}
