/*
 * Declares a Feign client for MARKETS-SERVICE at /market/email, built with
 * FeignMultipartSupportConfig as its configuration. Its calls create an email, fetch template and
 * uploaded-list options, send, look up emails and their send records singly or by page, count
 * records per status, resend, and upload a file. Methods that carry an entity mark it @RequestBody
 * @Validated, and the two methods without parameters send a POST with no body. Several return the
 * raw BaseResultDto, so the payload type of those responses is not checked at compile time.
 */
package com.crm.manager.service;

import com.crm.manager.configuration.FeignMultipartSupportConfig;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.MarketEmailStatusNumberDto;
import com.crm.rely.backend.core.dto.market.email.MarketEmailListDto;
import com.crm.rely.backend.core.dto.market.email.record.MarketEmailRecordListDto;
import com.crm.rely.backend.core.dto.market.upload.email.MarketUploadEmailListDto;
import com.crm.rely.backend.core.dto.system.email.template.SysEmailTemplateSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.email.MarketEmailAddEntity;
import com.crm.rely.backend.core.entity.market.email.MarketEmailSearchPageEntity;
import com.crm.rely.backend.core.entity.market.email.record.MarketEmailRecordSearchPageEntity;
import com.crm.rely.backend.core.entity.market.email.record.MarketEmailRecordSendEntity;
import com.crm.rely.backend.core.entity.market.email.record.MarketEmailRecordStatusNumberEntity;
import com.crm.rely.backend.core.entity.market.email.record.MarketEmailRecordSupplementSendEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * @notes: 邮件服务接口
 **/
@FeignClient(name = "MARKETS-SERVICE", path = "/market/email", configuration = FeignMultipartSupportConfig.class)
public interface MarketEmailFeignService {

    @PostMapping("/add")
    BaseResultDto add(@RequestBody @Validated MarketEmailAddEntity entity) throws Exception;

    /**
     * A read issued as a POST with no request body, returning a typed list of
     * SysEmailTemplateSearchDto.
     */
    @PostMapping("/add/email/template")
    BaseResultDto<List<SysEmailTemplateSearchDto>> getEmailTemplate() throws Exception;

    @PostMapping("/add/upload/email")
    BaseResultDto<List<MarketUploadEmailListDto>> getUploadEmialList() throws Exception;

    /**
     * Unlike its neighbours, this declares only ServiceException from
     * com.crm.rely.backend.exception, so callers must handle that checked type. Feign transport
     * and HTTP errors still arrive as unchecked FeignException.
     */
    @PostMapping("/send/email")
    BaseResultDto send(@RequestBody @Validated MarketEmailRecordSendEntity entity) throws ServiceException;

    @PostMapping("/search/list")
    ResultWithPagerDto<MarketEmailListDto> pageList(@RequestBody @Validated MarketEmailSearchPageEntity entity) throws Exception;

    @PostMapping("/search/single")
    BaseResultDto<MarketEmailListDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception;

    @PostMapping("/search/list/record")
    ResultWithPagerDto<MarketEmailRecordListDto> pageListRecord(@RequestBody @Validated MarketEmailRecordSearchPageEntity entity) throws Exception;

    /**
     * Returns MarketEmailStatusNumberDto, the same counts type the promo code email client uses.
     */
    @PostMapping("/search/list/record/status/number")
    BaseResultDto<MarketEmailStatusNumberDto> statusNumber(@RequestBody @Validated MarketEmailRecordStatusNumberEntity entity) throws Exception;

    /**
     * Overloaded with the batch variant below. Java picks the overload at compile time from the
     * argument type, so a SingleLongEntity goes to /supplement/send and a
     * MarketEmailRecordSupplementSendEntity goes to /supplement/send/batch.
     */
    @PostMapping("/supplement/send")
    BaseResultDto supplementSend(@RequestBody @Validated SingleLongEntity entity) throws Exception;

    @PostMapping("/supplement/send/batch")
    BaseResultDto supplementSend(@RequestBody @Validated MarketEmailRecordSupplementSendEntity entity) throws Exception;

    /**
     * Sent as multipart/form-data with the file in the part named "file". Here consumes sets the
     * Content-Type header and produces sets the Accept header to JSON.
     */
    @PostMapping(value = "/add/upload", produces = "application/json;charset=UTF-8", consumes = "multipart/form-data")
    BaseResultDto upload(@RequestPart(value = "file", required = false) MultipartFile file) throws Exception;
}
