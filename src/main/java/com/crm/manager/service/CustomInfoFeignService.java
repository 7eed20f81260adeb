/*
 * Feign client for CUSTOM-SERVICE, built with FeignMultipartSupportConfig, whose methods each post
 * a manager-side change to customers: profile info, pay comment validity, hide flag, agent,
 * balance, points, level, batch delete, head picture upload, IB invalid status and real account
 * application. The client sets no path, so each mapping is the full path. Most paths sit under
 * /custom/manage; balance, picture upload and real apply use /custom/manager, and the IB invalid
 * update uses /manage/service/custom/info. Unannotated entities and the one @RequestBody parameter
 * are both sent as JSON bodies.
 */
package com.crm.manager.service;

import com.crm.manager.configuration.FeignMultipartSupportConfig;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.base.LongEntitys;
import com.crm.rely.backend.core.entity.custom.info.CustomIbInvalidUpdateEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomInfoUpdateAgentEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomInfoUpdateAndApplyEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomInfoUpdateBalanceEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomInfoUpdateEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomInfoUpdateHideEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomInfoUpdatePayCommentValidEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomUpdateComPointEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomUpdateLevelEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description: 调用客户相关服务
 */
@FeignClient(name = "CUSTOM-SERVICE" ,configuration = {FeignMultipartSupportConfig.class})
public interface CustomInfoFeignService {

    // Posts the full info update entity and returns the untyped BaseResultDto.
    @PostMapping("/custom/manage/update/info")
    BaseResultDto manageUpdate(CustomInfoUpdateEntity infoUpdate) throws Exception;

    @PostMapping("/custom/manage/update/pay/comment/valid")
    BaseResultDto manageUpdatePayCommentValid(CustomInfoUpdatePayCommentValidEntity updatePayCommentValidEntity) throws Exception;

    @PostMapping("/custom/manage/update/hide")
    public BaseResultDto manageUpdateHide(CustomInfoUpdateHideEntity updateHideEntity) throws Exception ;

    // Declares no checked exception; manageUpdateBalance below does the same.
    @PostMapping("/custom/manage/update/agent")
    public BaseResultDto manageUpdateAgentId(CustomInfoUpdateAgentEntity updateAgentEntity);

    // The path uses /custom/manager rather than the /custom/manage used by its neighbours.
    @PostMapping("/custom/manager/update/balance")
    public BaseResultDto manageUpdateBalance(CustomInfoUpdateBalanceEntity updateBalanceEntity);

    @PostMapping("/custom/manage/update/point")
    public BaseResultDto manageUpdateComPoint(CustomUpdateComPointEntity updateComPointEntity) throws Exception;

    @PostMapping("/custom/manage/update/level")
    public BaseResultDto manageUpdateLevel(CustomUpdateLevelEntity updateLevelEntity) throws Exception;

    // Batch delete sends a LongEntitys as its request body.
    @PostMapping("/custom/manage/delete/batch")
    public BaseResultDto manageDeleteBatch(LongEntitys deleteEntity) throws Exception;

    // The file part is named "file" and is optional, so a request can go without a picture.
    // customId travels as a query parameter while the body is multipart form data, and the Accept
    // header asks for UTF-8 JSON.
    @PostMapping(value = "/custom/manager/upload/head/picture", produces = MediaType.APPLICATION_JSON_UTF8_VALUE, consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public BaseResultDto managerUpload(@RequestPart(value = "file", required = false) MultipartFile files, @RequestParam("customId") Long customId) throws Exception;

    /**
     * 修改客户IB无效状态
     */
    @PostMapping("/manage/service/custom/info/update/ibInvalid")
    public BaseResultDto<Object> updateIBInvalid(@RequestBody CustomIbInvalidUpdateEntity updateEntity) throws Exception;

    /**
     * 管理端提交客户真实账户申请
     */
    @PostMapping("/custom/manager/apply/real")
    public BaseResultDto managerApplyReal(CustomInfoUpdateAndApplyEntity updateAndApplyEntity) throws Exception;
}
