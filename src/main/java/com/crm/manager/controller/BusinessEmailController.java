/*
 * Serves the business email endpoints: recording a sent mail under the caller's agent id, listing
 * sent and received mail, fetching one of each, and uploading a file. Scoping hangs on InfoEntity.
 * For a user whose prefix is PREFIX_SALE, the lists are filtered by his stamp, and a single fetch
 * passes only if a count query with that stamp and the mail's agent IB number finds a match. For
 * every other prefix the stamp is nulled and no check is made. The two list endpoints are
 * overloads of searcherListRate that Spring tells apart by path.
 */
package com.crm.manager.controller;

import com.crm.manager.service.BusinessEmailReceiveRecordService;
import com.crm.manager.service.BusinessEmailSentRecordService;
import com.crm.manager.service.CommonService;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.business.email.receive.BusinessEmailReceiveRecordDto;
import com.crm.rely.backend.core.dto.business.email.sent.BusinessEmailSentRecordDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.business.email.receive.BusinessEmailReceiveRecordSearchEntity;
import com.crm.rely.backend.core.entity.business.email.sent.BusinessEmailSentRecordAddEntity;
import com.crm.rely.backend.core.entity.business.email.sent.BusinessEmailSentRecordSearchEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.DateUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 商务邮箱控制器
 */
@RestController
@RequestMapping("/business/email")
public class BusinessEmailController {

    @Autowired
    private BusinessEmailReceiveRecordService receiveRecordService;

    @Autowired
    private BusinessEmailSentRecordService sentRecordService;

    @Autowired
    private CommonService commonService;

    //region 新增发送邮件
    @PostMapping("/sent")
    public BaseResultDto addRate(@RequestBody @Validated BusinessEmailSentRecordAddEntity entity, InfoEntity infoEntity) throws Exception {
        // The agent id comes from the logged-in user and overwrites anything in the body, so a
        // sent mail is always recorded against the caller.
        entity.setAgentId(infoEntity.getIbInfo().getId());
        sentRecordService.add(entity);
        return BaseResultDto.success();
    }
    //endregion

    //region 查询发出的邮件列表
    @PostMapping("/search/sent/list")
    public BaseResultDto searcherListRate(@RequestBody @Validated BusinessEmailSentRecordSearchEntity entity, InfoEntity infoEntity) throws Exception {
        // The constant is the receiver of equals, so a null prefix simply counts as non-sales
        // instead of throwing.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            // Clearing the stamp discards any value the body carried, so the stamp filter is never
            // taken from the request.
            entity.setStamp(null);
        }

        // The service's result object is returned unchanged.
        BaseResultDto resultDto = sentRecordService.searchList(entity);
        return resultDto;
    }

    //endregion

    //region 查询接收的邮件列表
    @PostMapping("/search/receive/list")
    public BaseResultDto searcherListRate(@RequestBody @Validated BusinessEmailReceiveRecordSearchEntity entity, InfoEntity infoEntity) throws Exception {
        // Same stamp rule as the sent list.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            entity.setStamp(null);
        }
        BaseResultDto resultDto = receiveRecordService.searchList(entity);
        return resultDto;
    }

    //endregion

    //region 查询发送邮件单体
    @PostMapping("/search/sent/single")
    public BaseResultDto searcherSentSingle(@RequestBody @Validated SingleLongEntity entity, InfoEntity infoEntity) throws Exception {
        // The record is loaded before the check, and dto is used without a null test, so the
        // service must return a record or throw for an unknown id.
        BusinessEmailSentRecordDto dto = sentRecordService.searchSingle(entity.getId());
        // A sales user sees a single mail only where the list would show it: its agent is under his stamp.
        // A mail without an agent number belongs to no agent of his.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            BusinessEmailSentRecordSearchEntity searchEntity = new BusinessEmailSentRecordSearchEntity();
            searchEntity.setStamp(infoEntity.getIbInfo().getStamp());
            searchEntity.setAgentIbNo(dto.getAgentIbNo());
            // The null test short-circuits, so no count query runs for a mail without an agent.
            // With stamp S and agent number N, the mail is shown only when selectCount(S, N) is
            // above zero; a count of 0 throws info_not_found.
            if (dto.getAgentIbNo() == null || sentRecordService.selectCount(searchEntity) == 0) {
                throw ServiceException.exception("info_not_found");
            }
        }
        return BaseResultDto.success(dto);
    }
    //endregion


    //region 查询接收邮件单体
    @PostMapping("/search/receive/single")
    public BaseResultDto searcherReceiveSingle(@RequestBody @Validated SingleLongEntity entity, InfoEntity infoEntity) throws Exception {
        // Same load-then-check order as the sent single, and the same reliance on a non-null dto.
        BusinessEmailReceiveRecordDto dto = receiveRecordService.searchSingle(entity.getId());
        // Kept to the sales user's stamp, as the list is.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            BusinessEmailReceiveRecordSearchEntity searchEntity = new BusinessEmailReceiveRecordSearchEntity();
            searchEntity.setStamp(infoEntity.getIbInfo().getStamp());
            searchEntity.setAgentIbNo(dto.getAgentIbNo());
            // A null agent number or a zero count for the caller's stamp ends in info_not_found.
            if (dto.getAgentIbNo() == null || receiveRecordService.selectCount(searchEntity) == 0) {
                throw ServiceException.exception("info_not_found");
            }
        }
        return BaseResultDto.success(dto);
    }

    //endregion

    //region 上传接口
    @PostMapping("/sent/upload")
    public BaseResultDto upload(@RequestParam(value = "file", required = false) MultipartFile file) throws Exception {

        // Uploads go under /business/email/ plus the string from DateUtil.formatDate(). The file
        // parameter is optional, so a missing file reaches uploadFile as null, and the path it
        // returns is sent back as data.
        String middlePath = "/business/email/" + DateUtil.formatDate();
        String path = commonService.uploadFile(middlePath, file);
        return BaseResultDto.success(path);
    }
    //endregion
}
