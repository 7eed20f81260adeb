/*
 * Declares a Feign client for MARKETS-SERVICE at /market/upload/email that manages uploaded email
 * lists and their detail rows. The add call uploads a file; lists and detail rows are then
 * searched, viewed, edited and deleted through JSON POSTs, and templateExport downloads a file
 * over GET. The client is built with FeignMultipartSupportConfig for the multipart add call.
 */
package com.crm.manager.service;

import com.crm.manager.configuration.FeignMultipartSupportConfig;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.upload.email.MarketUploadEmailListDto;
import com.crm.rely.backend.core.dto.market.upload.email.detail.MarketUploadEmailDetailListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.email.upload.MarketUploadEmailDeleteEntity;
import com.crm.rely.backend.core.entity.market.email.upload.MarketUploadEmailSearchPageEntity;
import com.crm.rely.backend.core.entity.market.email.upload.detail.MarketUploadEmailDetailDeleteEntity;
import com.crm.rely.backend.core.entity.market.email.upload.detail.MarketUploadEmailDetailSearchPageEntity;
import com.crm.rely.backend.core.entity.market.email.upload.detail.MarketUploadEmailDetailUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * @notes: 邮件服务接口
 **/
@FeignClient(name = "MARKETS-SERVICE", path = "/market/upload/email", configuration = FeignMultipartSupportConfig.class)
public interface MarketUploadEmailFeignService {

    @PostMapping(value = "/add", produces = "application/json;charset=UTF-8", consumes = "multipart/form-data")
    BaseResultDto add(@RequestPart(value = "file", required = false) MultipartFile file,
                      @RequestParam(value = "name") String name) throws Exception;

    @PostMapping("/search/list")
    ResultWithPagerDto<MarketUploadEmailListDto> pageList(@RequestBody @Validated MarketUploadEmailSearchPageEntity entity) throws Exception;

    @PostMapping("/search/single")
    BaseResultDto<MarketUploadEmailListDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception;

    /**
     * Detail rows have their own search, single lookup, update and delete endpoints ending in
     * /detail, separate from those for the list itself.
     */
    @PostMapping("/search/list/detail")
    ResultWithPagerDto<MarketUploadEmailDetailListDto> pageListDetail(@RequestBody @Validated MarketUploadEmailDetailSearchPageEntity entity) throws Exception;

    @PostMapping("/search/single/detail")
    BaseResultDto<MarketUploadEmailDetailListDto> singleDetail(@RequestBody @Validated SingleLongEntity entity) throws Exception;

    @PostMapping("/update/detail")
    BaseResultDto updateDetail(@RequestBody @Validated MarketUploadEmailDetailUpdateEntity entity) throws Exception;

    /**
     * Deletes at list level with MarketUploadEmailDeleteEntity, while deleteDetail below takes a
     * separate entity for detail rows.
     */
    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated MarketUploadEmailDeleteEntity entity) throws Exception;

    @PostMapping("/delete/detail")
    BaseResultDto deleteDetail(@RequestBody @Validated MarketUploadEmailDetailDeleteEntity entity) throws Exception;

    /**
     * This is the only GET in the client. It returns the raw response body as bytes rather than a
     * BaseResultDto, so there is no result code to inspect.
     */
    @GetMapping("/template/export")
    byte[] templateExport() throws Exception;
}
