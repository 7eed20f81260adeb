/*
 * Declares a Spring Cloud OpenFeign client for the remittance-channel routes on PAY-SERVICE under
 * /remittance/channel/manager. Lookups by list filter or code decode into typed
 * SysRemittanceChannelDto results. The CRUD, search, upload and send-code calls mirror the
 * remit-channel client under their own prefix. The upload call is encoded as multipart form data
 * through FeignMultipartSupportConfig; the other calls with an argument post it as a JSON body.
 * The last two methods read and update the custom remittance tick for a category. The calls share
 * no state and can be made in any order.
 */
package com.crm.manager.service.finance;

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

@FeignClient(name = "PAY-SERVICE", path = "/remittance/channel/manager", configuration = FeignMultipartSupportConfig.class)
public interface SysRemittanceChannelFeignService {

    /**
     * Both selectList and list post to /remittance/channel/manager/list. selectList sends
     * listEntity as the body and expects a list of SysRemittanceChannelDto. list sends no body and
     * gets an untyped BaseResultDto.
     */
    @PostMapping("/list")
    BaseResultDto<List<SysRemittanceChannelDto>> selectList(SysRemittanceChannelListEntity listEntity) throws Exception;

    /**
     * The code to look up travels inside the SysRemittanceChannelByCodeEntity body, not in the
     * path, and the reply decodes to a single SysRemittanceChannelDto.
     */
    @PostMapping("/code")
    BaseResultDto<SysRemittanceChannelDto> getByCode(SysRemittanceChannelByCodeEntity channelByCodeEntity) throws Exception;

    @PostMapping("/add")
    BaseResultDto add(SysRemittanceChannelAddEntity entity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(SysRemittanceChannelDeleteEntity deleteEntity) throws Exception;

    @PostMapping("/update")
    BaseResultDto update(SysRemittanceChannelUpdateEntity updateEntity) throws Exception;

    @PostMapping("/batch/update")
    BaseResultDto updateBatch(SysRemittanceChannelBatchUpdateEntity updateEntity) throws Exception;

    /**
     * Decoded into a pager result typed with SysRemittanceChannelSearchDto, so no cast is needed
     * to read rows.
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<SysRemittanceChannelSearchDto> searchList(SysRemittanceChannelSearchEntity searchEntity) throws Exception;

    @PostMapping("/list")
    BaseResultDto list() throws Exception;

    /**
     * Returns the channel codes as a typed list of SysRemittanceChannelGetCodeDto.
     */
    @PostMapping("/get/code")
    BaseResultDto<List<SysRemittanceChannelGetCodeDto>> getCodeList() throws Exception;

    /**
     * The record key is posted in a SingleLongEntity body.
     */
    @PostMapping("/search/single")
    BaseResultDto single(SingleLongEntity searchEntity) throws Exception;

    /**
     * The method string becomes a path segment, so "logo" posts to
     * /remittance/channel/manager/logo/upload. The file travels as the multipart part "file" and
     * may be omitted because required is false. The Accept header asks for UTF-8 JSON.
     */
    @PostMapping(value = "/{method}/upload", produces = MediaType.APPLICATION_JSON_UTF8_VALUE,
            consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public BaseResultDto upload(@PathVariable("method") String method, @RequestPart(value = "file", required = false) MultipartFile multipartFile) throws Exception;

    /**
     * Posts an empty body; the three send-code calls below work the same way under their own
     * routes.
     */
    @PostMapping("/add/send/code")
    BaseResultDto addChannelSendEmailCode() throws Exception;

    /**
     * 发送邮件
     *
     * @return
     * @throws Exception
     */
    @PostMapping("/batch/update/send/code")
    BaseResultDto updateChannelBatchSendEmailCode() throws Exception;

    /**
     * 发送邮件
     *
     * @return
     * @throws Exception
     */
    @PostMapping("/update/send/code")
    BaseResultDto updateChannelSendEmailCode() throws Exception;

    /**
     * 发送邮件
     *
     * @return
     * @throws Exception
     */
    @PostMapping("/delete/send/code")
    BaseResultDto deleteChannelSendEmailCode() throws Exception;

    /**
     * Unlike the other methods, these two declare no checked exception, so callers need not catch
     * one. The category entity is sent explicitly as the JSON body.
     */
    @PostMapping("/get/custom/remittance/tick")
    BaseResultDto getCustomRemittanceTick(@RequestBody SysRemittanceChannelByCIdEntity categoryEntity);

    /**
     * Posts the SysRemittanceChannelUpdateCustomByCIdEntity as the body and returns an untyped
     * BaseResultDto.
     */
    @PostMapping("/update/custom/remittance/tick")
    BaseResultDto updateCustomRemittanceTick(@RequestBody SysRemittanceChannelUpdateCustomByCIdEntity updateEntity);

}
