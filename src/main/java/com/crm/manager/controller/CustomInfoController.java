/*
 * Exposes the back-office HTTP endpoints for customer records under /custom. These cover deleting,
 * updating, approving and searching customers, changing a customer's balance, points, level, agent
 * and password, exporting customer lists to a spreadsheet, and lifting or checking login blocks.
 * Most write endpoints hand the request body straight to CustomInfoFeignService, while approval,
 * password change, single lookup and the list searches go through CustomInfoService, and the seal
 * endpoints go through BlackListLoginService. The list and export endpoints share one scoping
 * pattern: they copy the caller's agent id and, for PREFIX_SALE callers, the caller's stamp from
 * InfoEntity onto the search entity, then fix the status to match the list requested.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CustomListExportDto;
import com.crm.manager.service.CustomInfoFeignService;
import com.crm.manager.service.CustomInfoService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.constant.CustomWalletSourceEnum;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.CustomInfoDto;
import com.crm.rely.backend.core.dto.custom.potential.CustomListDto;
import com.crm.rely.backend.core.entity.base.LongEntitys;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomApproveEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomIbInvalidUpdateEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomInfoCheckSealEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomInfoUnsealEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomInfoUpdateAgentEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomInfoUpdateAndApplyEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomInfoUpdateBalanceEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomInfoUpdateEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomInfoUpdatePayCommentValidEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomSearchEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomUpdateComPointEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomUpdateLevelEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomUpdatePasswordByManagerEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.exception.ControllerException;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.service.BlackListLoginService;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.MD5Util;
import com.crm.rely.backend.util.StringUtil;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Holds only the three injected services, so each request builds or changes its own entity and no
 * data is kept between calls.
 */
@RestController
@RequestMapping("/custom")
public class CustomInfoController {
    @Autowired
    private CustomInfoService customInfoService;
    @Autowired
    private CustomInfoFeignService customInfoFeignService;
    @Autowired
    private BlackListLoginService blackListLoginService;

    /**
     * 删除
     *
     * @param method       source
     * @param longEntitys ids
     * @return 删除结果
     */
    @PostMapping("/{method}/delete")
    public BaseResultDto delete(@PathVariable("method") String method, @RequestBody LongEntitys longEntitys) throws Exception {
        // Only the path values potential, real and approve are accepted, and any other value
        // returns not_permit before anything is deleted. The path value is not passed on, so all
        // three routes delete in the same way.
        if (!"potential".equals(method) && !"real".equals(method) && !"approve".equals(method)) {
            return BaseResultDto.error("not_permit");
        }
        return customInfoFeignService.manageDeleteBatch(longEntitys);
    }

    /**
     * 更新接口
     *
     * @param method source 来源
     * @param entity 需要更新的实体
     * @return 更新结果
     */
    @PostMapping("/{method}/update")
    public BaseResultDto update(@PathVariable("method") String method, @RequestBody CustomInfoUpdateEntity entity) throws Exception {
        // The path value works the same way as in delete: it only gates the call and is not
        // forwarded, so /potential/update, /real/update and /approve/update all run the identical
        // manageUpdate.
        if (!"potential".equals(method) && !"real".equals(method) && !"approve".equals(method)) {
            return BaseResultDto.error("not_permit");
        }

        BaseResultDto resultDto = customInfoFeignService.manageUpdate(entity);

        return resultDto;
    }

    /**
     * 后台操作用户申请真实账户
     *
     * @param entity 申请参数
     * @return 是否成功
     */
    @PostMapping("/apply/real")
    public BaseResultDto applyReal(@RequestBody CustomInfoUpdateAndApplyEntity entity) throws Exception {
        return customInfoFeignService.managerApplyReal(entity);
    }

    /**
     * 用户审核操作
     *
     * @param entity 数据包
     * @return 是否成功
     */
    @PostMapping("/approve/real")
    public BaseResultDto approveReal(@RequestBody CustomApproveEntity entity) throws Exception {
        // Status must be exactly REJECTED_STATUS or PASSED_STATUS, and null or any other value is
        // refused with parameter_error. This means the steps below only ever see those two values.
        if (entity.getStatus() == null
                || (!Constants.REJECTED_STATUS.equals(entity.getStatus()) && !Constants.PASSED_STATUS.equals(entity.getStatus()))) {
            return BaseResultDto.error("parameter_error");
        }

        // A rejection must carry a non-empty approveDesc, while a passed status needs none.
        if (Constants.REJECTED_STATUS.equals(entity.getStatus()) && Strings.isNullOrEmpty(entity.getApproveDesc())) {
            return BaseResultDto.error("input_reject_reason");
        }

        // applyRealStatus mirrors the validated status. Since only the two values survive the
        // first check, the else branch always means rejected.
        if (Constants.PASSED_STATUS.equals(entity.getStatus())) {
            entity.setApplyRealStatus(Constants.PASSED_STATUS);
        } else {
            entity.setApplyRealStatus(Constants.REJECTED_STATUS);
        }

        // The service call returns nothing here, and success is reported once approve completes
        // without throwing.
        customInfoService.approve(entity);
        return BaseResultDto.success();
    }

    /**
     * 用户取消审核
     */
    @PostMapping("/de/approve")
    public BaseResultDto deApprove(@RequestBody SingleLongEntity singleLongEntity) throws Exception {
        // Builds the approval entity on the server from the id alone, putting both status fields
        // back to their apply values. It then reuses the same approve call as approveReal.
        CustomApproveEntity entity = new CustomApproveEntity();
        entity.setId(singleLongEntity.getId());
        entity.setApplyRealStatus(Constants.APPLY_REAL_STATUS);
        entity.setStatus(Constants.APPLY_STATUS);

        customInfoService.approve(entity);
        return BaseResultDto.success();
    }

    /**
     * 后台用户更新基本信息
     *
     * @param entity 更新包
     * @return 更新结果
     * @throws Exception 异常
     */
    @PostMapping("/update/info")
    public BaseResultDto update(@RequestBody @Validated CustomInfoUpdateEntity entity) throws Exception {
        // Unlike the path-based update, this route runs bean validation on the body through
        // @Validated before forwarding to the same manageUpdate call.
        return customInfoFeignService.manageUpdate(entity);
    }

    /**
     * 后台更新入金转账备注是否有效
     *
     * @param entity 标记
     * @return 结果
     * @throws Exception 外部异常等
     */
    @PostMapping("/update/pay/comment/valid")
    public BaseResultDto manageUpdatePayCommentValid(@RequestBody @Validated CustomInfoUpdatePayCommentValidEntity entity) throws Exception {
        return customInfoFeignService.manageUpdatePayCommentValid(entity);
    }

    /**
     * 后台更新代理商标记
     *
     * @param entity 代理商参数
     * @return 结果
     */
    @PostMapping("/update/agent")
    public BaseResultDto manageUpdateAgentId(@RequestBody @Validated CustomInfoUpdateAgentEntity entity) throws Exception {
        return customInfoFeignService.manageUpdateAgentId(entity);
    }

    /**
     * 后台直接更新余额
     *
     * @param entity 余额变化参数
     * @return 结果
     */
    @PostMapping("/update/balance")
    public BaseResultDto manageUpdateBalance(@RequestBody @Validated CustomInfoUpdateBalanceEntity entity) throws Exception {
        // The source is overwritten with MANAGER whatever the client sent, so every balance change
        // made through this route is passed on as manager-sourced.
        entity.setSource(CustomWalletSourceEnum.MANAGER);
        return customInfoFeignService.manageUpdateBalance(entity);
    }

    /**
     * 后台更新潜在客户标记
     *
     * @param entity 代理商参数
     * @return 结果
     */
    @PostMapping("/potential/update/agent")
    public BaseResultDto managePotentialUpdateAgentId(@RequestBody @Validated CustomInfoUpdateAgentEntity entity) throws Exception {
        // Forwards to the same manageUpdateAgentId call as /update/agent; the two routes differ
        // only in path.
        return customInfoFeignService.manageUpdateAgentId(entity);
    }

    /**
     * 客户积分余额修改及记录
     *
     * @param entity 单据
     * @return 处理结果
     */
    @PostMapping("/update/point")
    public BaseResultDto manageUpdateComPoint(@RequestBody @Validated CustomUpdateComPointEntity entity) throws Exception {
        return customInfoFeignService.manageUpdateComPoint(entity);
    }

    /**
     * 客户等级修改
     *
     * @param entity 单据
     * @return 处理结果
     */
    @PostMapping("/update/level")
    public BaseResultDto manageUpdateLevel(@RequestBody @Validated CustomUpdateLevelEntity entity) throws Exception {
        return customInfoFeignService.manageUpdateLevel(entity);
    }

    /**
     * 后台更新客户登陆密码
     *
     * @param entity 包
     * @return 结果
     */
    @PostMapping("/update/password")
    public BaseResultDto updatePassword(@RequestBody @Validated CustomUpdatePasswordByManagerEntity entity) throws Exception {
        // md5
        entity.setPassword(MD5Util.getMD5(entity.getPassword()));

        // The password was replaced by its MD5 digest on the line above, so the service receives
        // the digest rather than the text the manager typed.
        customInfoService.updatePassword(entity);
        return BaseResultDto.success();
    }

    /**
     * Uploads a head picture for the customer id in the path. The file part is declared optional,
     * so a request without it still reaches managerUpload with a null file.
     */
    @PostMapping("/upload/head/picture/{customId}")
    public BaseResultDto managerUpload(@RequestParam(value = "file", required = false) MultipartFile file, @PathVariable("customId") Long customId) throws Exception {
        return customInfoFeignService.managerUpload(file, customId);
    }

    /**
     * 单个客户查询
     * @param method  source
     * @param ids ids
     * @return 返回对象
     */
    @PostMapping("/search/{method}/single")
    public BaseResultDto<CustomInfoDto> searcherSingleByCId(@PathVariable("method") String method, @RequestBody SingleLongEntity ids) throws Exception {
        // Uses the same three-value path gate as delete. The id from the body is then looked up
        // through CustomInfoService, and the result is wrapped as success.
        if (!"potential".equals(method) && !"real".equals(method) && !"approve".equals(method)) {
            return BaseResultDto.error("not_permit");
        }
        return BaseResultDto.success(customInfoService.getSingleCustomInfoByCId(ids.getId()));
    }

    /****************************公共查询********************************/

    /**
     * 潜在客户列表查询
     * @param page 分页查询
     * @return 返回结果
     */
    @PostMapping("/search/potential")
    public BaseResultWithPagerDto<List<CustomListDto>> potentialList(@RequestBody CustomSearchEntity page, InfoEntity infoEntity) throws Exception {
        // For any caller whose prefix is not PREFIX_SYSTEM, the caller's own ib info id is written
        // as agentId, replacing any agentId in the request body. System callers keep whatever the
        // body supplied.
        if (!PrefixEnum.PREFIX_SYSTEM.equals(infoEntity.getPrefix())) {
            page.setAgentId(infoEntity.getIbInfo().getId());
        }

        // Stamp comes from the caller only for PREFIX_SALE. For every other prefix it is forced to
        // null, so a stamp sent in the body is never used.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            page.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            page.setStamp(null);
        }
        // Status 0 selects the potential list; the export endpoint sets the same value for its
        // potential path.
        page.setStatus(0);

        return customInfoService.getPageList(page);
    }

    /**
     * 客户审核列表
     * @param page  请求列表
     * @return 返回值
     */
    @PostMapping("/search/approve")
    public BaseResultDto approveList(@RequestBody CustomSearchEntity page, InfoEntity infoEntity) throws Exception {
        if (!PrefixEnum.PREFIX_SYSTEM.equals(infoEntity.getPrefix())) {
            page.setAgentId(infoEntity.getIbInfo().getId());
        }

        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            page.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            page.setStamp(null);
        }
        // APPLY_STATUS selects customers waiting for approval, the same value deApprove writes
        // back.
        page.setStatus(Constants.APPLY_STATUS);

        return customInfoService.getPageList(page);
    }

    /**
     * 真实客户列表
     * @param page  请求列表
     * @return 返回结果
     */
    @PostMapping("/search/real")
    public BaseResultDto realList(@RequestBody CustomSearchEntity page, InfoEntity infoEntity) throws Exception {
        // Status is set before scoping here, unlike the other lists, but nothing in between reads
        // it, so the order has no effect.
        page.setStatus(Constants.PASSED_STATUS);
        if (!PrefixEnum.PREFIX_SYSTEM.equals(infoEntity.getPrefix())) {
            page.setAgentId(infoEntity.getIbInfo().getId());
        }

        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            page.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            page.setStamp(null);
        }
        return customInfoService.getPageList(page);
    }

    /**
     * 直接根据cid 或者email 查询
     * @param page  请求列表
     * @return 返回结果
     */
    @PostMapping("/account/search/real")
    public BaseResultDto customRealList(@RequestBody CustomSearchEntity page, InfoEntity infoEntity) throws Exception {
        // At least one of cId or email is required. Unlike the path checks elsewhere, a failure
        // here throws a ServiceException instead of returning an error result.
        if (page.getCId() == null && Strings.isNullOrEmpty(page.getEmail())) {
            throw ServiceException.exception("parameter_error");
        }

        page.setStatus(Constants.PASSED_STATUS);
        if (!PrefixEnum.PREFIX_SYSTEM.equals(infoEntity.getPrefix())) {
            page.setAgentId(infoEntity.getIbInfo().getId());
        }

        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            page.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            page.setStamp(null);
        }
        return customInfoService.getPageList(page);
    }

    /**
     * 失效操作
     * @param ibInvalidEntity
     */
    @PostMapping("/update/ibInvalid")
    public BaseResultDto<Object> updateIBInvalid(@RequestBody @Validated CustomIbInvalidUpdateEntity ibInvalidEntity, InfoEntity infoEntity) throws Exception {
        // The user id is taken from the caller's ib info, replacing any value sent in the body.
        ibInvalidEntity.setUserId(infoEntity.getIbInfo().getId());
        return customInfoFeignService.updateIBInvalid(ibInvalidEntity);
    }


    /**
     * Writes a spreadsheet of customers for the list named by the path, using the same scoping and
     * status rules as the search endpoints plus optional filters from query parameters. Unlike
     * those endpoints, an invalid path throws a ControllerException instead of returning an error
     * result.
     */
    @GetMapping("/{method}/export")
    public void exportList(@PathVariable("method") String method,
                           @RequestParam(name = "cId", required = false) Long cId,
                           @RequestParam(name = "email", required = false) String email,
                           @RequestParam(name = "identity", required = false) String identity,
                           @RequestParam(name = "ibNo", required = false) String ibNo,
                           @RequestParam(name = "sourceCode", required = false) String sourceCode,
                           @RequestParam(name = "startDate", required = false) String startDate,
                           @RequestParam(name = "endDate", required = false) String endDate,
                           @RequestParam(name = "status", required = false) Integer status,
                           @RequestParam(name = "potentialStatus", required = false) Integer potentialStatus,
                           HttpServletResponse response, InfoEntity infoEntity) throws Exception {
        if (!"potential".equals(method) && !"real".equals(method) && !"approve".equals(method)) {
            throw new ControllerException("not_permit");
        }
        CustomSearchEntity customSearchEntity = new CustomSearchEntity();
        if (!PrefixEnum.PREFIX_SYSTEM.equals(infoEntity.getPrefix())) {
            customSearchEntity.setAgentId(infoEntity.getIbInfo().getId());
        }

        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            customSearchEntity.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            customSearchEntity.setStamp(null);
        }
        // The path was already limited to three values, so exactly one case sets the status and
        // the default branch is never reached.
        switch (method) {
            case "potential":
                customSearchEntity.setStatus(0);
                break;
            case "approve":
                customSearchEntity.setStatus(Constants.APPLY_STATUS);
                break;
            case "real":
                customSearchEntity.setStatus(Constants.PASSED_STATUS);
                break;
            default:
                break;
        }

        // Empty or missing date strings mean no bound. A value that does not match yyyyMMdd makes
        // parse throw a ParseException, which ends the request before anything is written.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        customSearchEntity.setPotentialStatus(potentialStatus);
        customSearchEntity.setCId(cId);
        customSearchEntity.setEmail(email);
        customSearchEntity.setIdentity(identity);
        customSearchEntity.setIbNo(ibNo);
        customSearchEntity.setStartDate(
                Strings.isNullOrEmpty(startDate) ? null : simpleDateFormat.parse(startDate)
        );
        customSearchEntity.setEndDate(
                Strings.isNullOrEmpty(endDate) ? null : simpleDateFormat.parse(endDate)
        );
        customSearchEntity.setSourceCode(sourceCode);
        // getList is called with false as its second argument and returns a plain list rather than
        // a pager result; each item becomes one export row.
        List<CustomListDto> customListDtos = customInfoService.getList(customSearchEntity, false);
        List<CustomListExportDto> customListExportDtos =  Lists.newArrayList();
        customListDtos.forEach(item -> {
            CustomListExportDto itemExport = new CustomListExportDto();
            // copyProperties fills properties with matching names. cId and pIbNo are then set by
            // hand because the export dto names them CID and PIBNO, which copyProperties does not
            // match.
            BeanUtils.copyProperties(item, itemExport);
            itemExport.setCID(item.getCId());
            itemExport.setPIBNO(item.getPIbNo());
            customListExportDtos.add(itemExport);
        });
        // The file name is built from the CUSTOM base, and the rows are written straight into the
        // servlet response.
        ExportUtil.transferToResponse(StringUtil.getXlsxFileName("CUSTOM", true), customListExportDtos, CustomListExportDto.class, response);
    }

    @PostMapping("/unseal")
    public BaseResultDto unseal(@RequestBody @Validated CustomInfoUnsealEntity unsealEntity) throws Exception {
        // The blacklist key is the custom prefix code followed by the login name. checkSeal builds
        // the same key, so the two must stay in step for a check to see an unseal.
        blackListLoginService.removeFromList(PrefixEnum.PREFIX_CUSTOM.getCode() + unsealEntity.getLoginName(), PrefixEnum.PREFIX_CUSTOM.getCode());
        return BaseResultDto.success();
    }

    @PostMapping("/check/seal")
    public BaseResultDto checkSeal(@RequestBody @Validated CustomInfoCheckSealEntity sealEntity) throws Exception {
        // The boolean from BlackListLoginService is returned as the data of a success result.
        boolean checkSealBool = blackListLoginService.checkSeal(PrefixEnum.PREFIX_CUSTOM.getCode() + sealEntity.getLoginName());
        return BaseResultDto.success(checkSealBool);
    }
}
