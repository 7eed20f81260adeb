/*
 * Declares a Feign client for MARKETS-SERVICE at /market/promo/code/email whose endpoints match
 * those of MarketEmailFeignService path for path, with promo-code entity and DTO types swapped in.
 * It is built with FeignMultipartSupportConfig for its multipart upload call. Template lookup,
 * uploaded-list lookup and status counts reuse the plain email client's DTO types, so those
 * responses have the same shape for both clients.
 */
package com.crm.manager.service;

import com.crm.manager.configuration.FeignMultipartSupportConfig;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.MarketEmailStatusNumberDto;
import com.crm.rely.backend.core.dto.market.promo.code.email.MarketPromoCodeEmailListDto;
import com.crm.rely.backend.core.dto.market.promo.code.email.record.MarketPromoCodeEmailRecordListDto;
import com.crm.rely.backend.core.dto.market.upload.email.MarketUploadEmailListDto;
import com.crm.rely.backend.core.dto.system.email.template.SysEmailTemplateSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.promo.code.email.MarketPromoCodeEmailAddEntity;
import com.crm.rely.backend.core.entity.market.promo.code.email.MarketPromoCodeEmailSearchPageEntity;
import com.crm.rely.backend.core.entity.market.promo.code.email.record.MarketPromoCodeEmailRecordSearchPageEntity;
import com.crm.rely.backend.core.entity.market.promo.code.email.record.MarketPromoCodeEmailRecordSendEntity;
import com.crm.rely.backend.core.entity.market.promo.code.email.record.MarketPromoCodeEmailRecordStatusNumberEntity;
import com.crm.rely.backend.core.entity.market.promo.code.email.record.MarketPromoCodeRecordSupplementSendEntity;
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
@FeignClient(name = "MARKETS-SERVICE", path = "/market/promo/code/email", configuration = FeignMultipartSupportConfig.class)
public interface MarketPromoCodeEmailFeignService {

    /**
     * Resolves to POST /market/promo/code/email/add. The raw BaseResultDto return leaves the
     * payload type unchecked.
     */
    @PostMapping("/add")
    BaseResultDto add(@RequestBody @Validated MarketPromoCodeEmailAddEntity entity) throws Exception;

    @PostMapping("/add/email/template")
    BaseResultDto<List<SysEmailTemplateSearchDto>> getEmailTemplate() throws Exception;

    /**
     * The wire path comes from the annotation, not the method name, so renaming this method would
     * change only the Java callers and not the request.
     */
    @PostMapping("/add/upload/email")
    BaseResultDto<List<MarketUploadEmailListDto>> getUploadEmialList() throws Exception;

    /**
     * Declares ServiceException from com.crm.rely.backend.exception instead of Exception, so
     * callers must handle that checked type explicitly.
     */
    @PostMapping("/send/email")
    BaseResultDto send(@RequestBody @Validated MarketPromoCodeEmailRecordSendEntity entity) throws ServiceException;

    @PostMapping("/search/list")
    ResultWithPagerDto<MarketPromoCodeEmailListDto> pageList(@RequestBody @Validated MarketPromoCodeEmailSearchPageEntity entity) throws Exception;

    @PostMapping("/search/single")
    BaseResultDto<MarketPromoCodeEmailListDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception;

    @PostMapping("/search/list/record")
    ResultWithPagerDto<MarketPromoCodeEmailRecordListDto> pageListRecord(@RequestBody @Validated MarketPromoCodeEmailRecordSearchPageEntity entity) throws Exception;

    /**
     * Reuses MarketEmailStatusNumberDto, the plain email counts type, for promo code email
     * records.
     */
    @PostMapping("/search/list/record/status/number")
    BaseResultDto<MarketEmailStatusNumberDto> statusNumber(@RequestBody @Validated MarketPromoCodeEmailRecordStatusNumberEntity entity) throws Exception;

    /**
     * The overload is resolved by argument type: a SingleLongEntity goes to /supplement/send, and
     * a MarketPromoCodeRecordSupplementSendEntity goes to /supplement/send/batch. Passing a null
     * literal does not compile, because it fits both overloads.
     */
    @PostMapping("/supplement/send")
    BaseResultDto supplementSend(@RequestBody @Validated SingleLongEntity entity) throws Exception;

    @PostMapping("/supplement/send/batch")
    BaseResultDto supplementSend(@RequestBody @Validated MarketPromoCodeRecordSupplementSendEntity entity) throws Exception;

    /**
     * Multipart request with the file in the part named "file". Here consumes sets the
     * Content-Type header and produces sets the Accept header.
     */
    @PostMapping(value = "/add/upload", produces = "application/json;charset=UTF-8", consumes = "multipart/form-data")
    BaseResultDto upload(@RequestPart(value = "file", required = false) MultipartFile file) throws Exception;
}
