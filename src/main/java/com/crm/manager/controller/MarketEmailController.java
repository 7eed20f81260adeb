/*
 * Exposes POST endpoints under /market/email for bulk marketing emails: creating a campaign,
 * listing the templates and uploaded address files it can draw on, sending, querying campaigns and
 * their send records, counting records by status, resending records and uploading a file. Every
 * handler except add forwards its input unchanged to MarketEmailFeignService and returns that
 * service's result as the response, so success and error shapes come from the service. add first
 * turns an empty country list into null before forwarding.
 */
package com.crm.manager.controller;

import com.crm.manager.service.MarketEmailFeignService;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 营销管理-邮件群发
 */
@RestController
@RequestMapping(value = "/market/email")
public class MarketEmailController {


    /**
     * The only collaborator; all request handling and result building happens in this service.
     */
    @Autowired
    private MarketEmailFeignService marketEmailFeignService;

    /**
     * 添加
     *
     * @param entity marketEmail
     * @return BaseResultDto
     */
    @PostMapping(value = "/add")
    public BaseResultDto add(@RequestBody @Validated MarketEmailAddEntity entity) throws Exception {
        // An absent list and an empty one are collapsed into null, so the service sees one form
        // for no countries: a body with countrys [] is forwarded with countrys null, while a
        // one-element list passes unchanged.
        if (entity.getCountrys() == null || entity.getCountrys().size() <= 0) {
            entity.setCountrys(null);
        }

        // No success wrapper is added here; the response body is exactly the BaseResultDto the
        // service builds.
        return marketEmailFeignService.add(entity);
    }

    /**
     * 获取邮件模板
     *
     * @return BaseResultDto
     */
    @PostMapping(value = "/add/email/template")
    public BaseResultDto<List<SysEmailTemplateSearchDto>> getEmailTemplate() throws Exception {
        // Takes no request body; the template list comes entirely from the service.
        return marketEmailFeignService.getEmailTemplate();
    }

    /**
     * 获取已经上传的邮件
     *
     * @return BaseResultDto
     */
    @PostMapping(value = "/add/upload/email")
    public BaseResultDto<List<MarketUploadEmailListDto>> getUploadEmialList() throws Exception {
        // Takes no request body either, so no filter from the caller reaches the service.
        return marketEmailFeignService.getUploadEmialList();
    }

    /**
     * Triggers a send for the validated send entity; it declares only ServiceException, so the
     * checked failures it can raise are narrower than its siblings that throw Exception.
     */
    @PostMapping(value = "/send/email")
    public BaseResultDto send(@RequestBody @Validated MarketEmailRecordSendEntity entity) throws ServiceException {
        return marketEmailFeignService.send(entity);
    }

    /**
     * 查询列表
     *
     * @param entity MarketEmailSearchPageEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/search/list")
    public ResultWithPagerDto<MarketEmailListDto> pageList(@RequestBody @Validated MarketEmailSearchPageEntity entity) throws Exception {
        // Paged campaign search; the pager object built by the service is returned as the response
        // body without rewrapping.
        return marketEmailFeignService.pageList(entity);
    }

    /**
     * 根据id查询单项
     *
     * @param entity SingleLongEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/search/single")
    public BaseResultDto<MarketEmailListDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return marketEmailFeignService.single(entity);
    }

    /**
     * 查询邮件群发记录
     *
     * @param entity marketEmailRecordSearchPageEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/search/list/record")
    public ResultWithPagerDto<MarketEmailRecordListDto> pageListRecord(@RequestBody @Validated MarketEmailRecordSearchPageEntity entity) throws Exception {
        // Record search is separate from campaign search: it takes its own search entity and
        // returns record rows rather than campaign rows.
        return marketEmailFeignService.pageListRecord(entity);
    }

    /**
     * 查询邮件群发记录的状态数量
     *
     * @param entity marketEmailRecordStatusNumberEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/search/list/record/status/number")
    public BaseResultDto<MarketEmailStatusNumberDto> statusNumber(@RequestBody @Validated MarketEmailRecordStatusNumberEntity entity) throws Exception {
        // Returns per-status counts for the records selected by the validated entity, in a
        // MarketEmailStatusNumberDto.
        return marketEmailFeignService.statusNumber(entity);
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
        // This overload and the batch one share a name; Spring routes them by path, and Java then
        // picks the service overload by the argument's static type, SingleLongEntity here.
        return marketEmailFeignService.supplementSend(entity);
    }

    /**
     * 补充发送(批量补充)
     *
     * @param entity marketEmailRecordSupplementSendEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/supplement/send/batch")
    public BaseResultDto supplementSend(@RequestBody @Validated MarketEmailRecordSupplementSendEntity entity) throws Exception {
        // Batch resend: the static type MarketEmailRecordSupplementSendEntity selects the
        // service's batch overload of supplementSend.
        return marketEmailFeignService.supplementSend(entity);
    }

    /**
     * 上传文件
     *
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/add/upload")
    public BaseResultDto upload(@RequestParam(value = "file", required = false) MultipartFile file) throws Exception {
        // The file part is optional, so a request without it still reaches the service, with file
        // set to null.
        return marketEmailFeignService.upload(file);
    }
}
