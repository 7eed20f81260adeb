/*
 * Exposes POST endpoints under /market/promo/code/email for bulk promo code emails: creating a
 * campaign, fetching templates and uploaded address files, sending, querying campaigns and their
 * send records, counting records by status, resending single or batched records and uploading a
 * file. Every handler hands its input unchanged to MarketPromoCodeEmailFeignService and returns
 * that service's result as the response body, so the controller adds no checks beyond bean
 * validation where @Validated is present.
 */
package com.crm.manager.controller;

import com.crm.manager.service.MarketPromoCodeEmailFeignService;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 营销管理-营销码邮件群发
 */
@RestController
@RequestMapping(value = "/market/promo/code/email")
public class MarketPromoCodeEmailController {


    /**
     * Sole collaborator; each endpoint maps one to one onto a method of this service.
     */
    @Autowired
    private MarketPromoCodeEmailFeignService marketPromoCodeEmailFeignService;

    /**
     * 添加
     *
     * @param entity marketPromoCodeEmail
     * @return BaseResultDto
     */
    @PostMapping(value = "/add")
    public BaseResultDto add(@RequestBody @Validated MarketPromoCodeEmailAddEntity entity) throws Exception {
        // Unlike the plain email add, no field is normalized here; the validated entity is
        // forwarded exactly as bound.
        return marketPromoCodeEmailFeignService.add(entity);
    }

    /**
     * 获取邮件模板
     *
     * @return BaseResultDto
     */
    @PostMapping(value = "/add/email/template")
    public BaseResultDto<List<SysEmailTemplateSearchDto>> getEmailTemplate() throws Exception {
        // Takes no request body; the templates listed come from the service alone.
        return marketPromoCodeEmailFeignService.getEmailTemplate();
    }

    /**
     * 获取已经上传的邮件
     *
     * @return BaseResultDto
     */
    @PostMapping(value = "/add/upload/email")
    public BaseResultDto<List<MarketUploadEmailListDto>> getUploadEmialList() throws Exception {
        // Returns the uploaded email lists the service holds, with no filter from the request.
        return marketPromoCodeEmailFeignService.getUploadEmialList();
    }

    /**
     * Send endpoint without its own doc comment; it declares only ServiceException, so its checked
     * failures are narrower than those of siblings that throw Exception.
     */
    @PostMapping(value = "/send/email")
    public BaseResultDto send(@RequestBody @Validated MarketPromoCodeEmailRecordSendEntity entity) throws ServiceException {
        return marketPromoCodeEmailFeignService.send(entity);
    }

    /**
     * 查询列表
     *
     * @param entity marketEmailSearchPageEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/search/list")
    public ResultWithPagerDto<MarketPromoCodeEmailListDto> pageList(@RequestBody @Validated MarketPromoCodeEmailSearchPageEntity entity) throws Exception {
        // The pager result from the service is the response itself and is not wrapped again.
        return marketPromoCodeEmailFeignService.pageList(entity);
    }

    /**
     * 根据id查询单项
     *
     * @param entity SingleLongEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/search/single")
    public BaseResultDto<MarketPromoCodeEmailListDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Looks up one campaign by the id in the body; the service builds the response for every
        // outcome.
        return marketPromoCodeEmailFeignService.single(entity);
    }

    /**
     * 查询邮件群发记录
     *
     * @param entity marketEmailRecordSearchPageEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/search/list/record")
    public ResultWithPagerDto<MarketPromoCodeEmailRecordListDto> pageListRecord(@RequestBody @Validated MarketPromoCodeEmailRecordSearchPageEntity entity) throws Exception {
        // Searches send records rather than campaigns, with a separate search entity and a record
        // row type.
        return marketPromoCodeEmailFeignService.pageListRecord(entity);
    }

    /**
     * 查询邮件群发记录的状态数量
     *
     * @param entity marketEmailRecordStatusNumberEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/search/list/record/status/number")
    public BaseResultDto<MarketEmailStatusNumberDto> statusNumber(@RequestBody @Validated MarketPromoCodeEmailRecordStatusNumberEntity entity) throws Exception {
        // Reuses MarketEmailStatusNumberDto, the same count type the plain email controller
        // returns, for per-status record counts.
        return marketPromoCodeEmailFeignService.statusNumber(entity);
    }

    /**
     * 补充发送(补充单个)
     *
     * @param entity SingleLongEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/supplement/send")
    public BaseResultDto supplementSend(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Two supplementSend handlers share a name; their paths keep them apart for Spring, and
        // the argument's static type picks the matching service overload, here the single-record
        // one.
        return marketPromoCodeEmailFeignService.supplementSend(entity);
    }

    /**
     * 补充发送(批量补充)
     *
     * @param entity marketPromoCodeRecordSupplementSendEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/supplement/send/batch")
    public BaseResultDto supplementSend(@RequestBody @Validated MarketPromoCodeRecordSupplementSendEntity entity) throws Exception {
        // MarketPromoCodeRecordSupplementSendEntity as the static type selects the service's batch
        // overload.
        return marketPromoCodeEmailFeignService.supplementSend(entity);
    }

    /**
     * 上传文件
     *
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/add/upload")
    public BaseResultDto upload(@RequestParam(value = "file", required = false) MultipartFile file) throws Exception {
        // The file part is optional, so a request without it forwards a null file to the service.
        return marketPromoCodeEmailFeignService.upload(file);
    }
}
