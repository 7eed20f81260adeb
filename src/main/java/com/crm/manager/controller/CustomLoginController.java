/*
 * Exposes back-office endpoints under /custom/login for managing customers' login accounts:
 * adding, deleting, updating and resetting them, searching single records or filtered lists,
 * reading customer group static data, and exporting accounts to a spreadsheet. Every call except
 * the static-data one forwards to CustomLoginFeignService, and static data comes from
 * CustomGroupService. Search endpoints first take the stamp from InfoEntity, but only for
 * PREFIX_SALE callers. The two list searches also run their dates through DateUtil, moving the end
 * date one day later before forwarding.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomGroupService;
import com.crm.manager.service.CustomLoginFeignService;
import com.crm.manager.service.DataRoleService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.account.CustomAccountDto;
import com.crm.rely.backend.core.dto.custom.account.CustomAccountExportDto;
import com.crm.rely.backend.core.dto.custom.group.CustomGroupStaticDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.IbInfoEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginAddEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginDeleteEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginExportListEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginSearchListByCustomEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginSearchListEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginUpdateEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginUpdateRestStatusEntity;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.StringUtil;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Holds only injected services, so each endpoint works on its own request entity.
 */
@RestController
@RequestMapping("/custom/login")
public class CustomLoginController {
    @Autowired
    private CustomGroupService customGroupService;
    @Autowired
    private CustomLoginFeignService customLoginFeignService;
    @Autowired
    private DataRoleService dataRoleService;

    /**
     * 增加客户登陆账户
     * @param entity 需要增加的客户
     * @return 是否操作成功
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated CustomLoginAddEntity entity) throws Exception {
        // customId is checked by hand and answered with parameter_error before any status is set
        // or anything is forwarded.
        if (entity.getCustomId() == null) {
            return BaseResultDto.error("parameter_error");
        }

        // New accounts always start in MANAGER_PENDING_STATUS, whatever login status the client
        // sent.
        entity.setLoginStatus(Constants.MANAGER_PENDING_STATUS);

        return customLoginFeignService.managerAdd(entity);
    }

    /**
     * 删除客户登陆账户
     * @param entity 需要删除的客户
     * @return 是否操作成功
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated CustomLoginDeleteEntity entity) throws Exception {
        return customLoginFeignService.managerDelete(entity);
    }

    /**
     * 更新客户登陆账户
     * @param entity 需要修改的客户
     * @return 是否操作成功
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated CustomLoginUpdateEntity entity) throws Exception {
        // An update also puts the account back to MANAGER_PENDING_STATUS, overwriting the client's
        // value.
        entity.setLoginStatus(Constants.MANAGER_PENDING_STATUS);

        return customLoginFeignService.managerUpdate(entity);
    }

    /**
     * 更新客户登陆状态
     * @param entity 需要修改的客户
     * @return 是否操作成功
     */
    @PostMapping("/update/reset/status")
    public BaseResultDto updateLoginStatus(@RequestBody @Validated CustomLoginUpdateRestStatusEntity entity) throws Exception {
        return customLoginFeignService.managerUpdateResetStatus(entity);
    }

    /**
     * 查询客户组静态数据
     * @return 静态数据
     */
    @PostMapping("/search/info")
    public CustomGroupStaticDto info() throws Exception {
        return customGroupService.getStaticData();
    }

    /**
     * 通过客户id或CID查询客户的登陆账户列表
     * @param customIdEntity 需要查询的客户id
     * @return 是否操作成功
     */
    @PostMapping("/search/custom/list")
    public BaseResultDto<List<CustomAccountDto>> searcherList(@RequestBody @Validated CustomLoginSearchListByCustomEntity customIdEntity, InfoEntity infoEntity) throws Exception {
        // Stamp is resolved before the id check, so a request missing both ids still has its stamp
        // set but is refused before anything is forwarded.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            customIdEntity.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            customIdEntity.setStamp(null);
        }
        // Either customId or cId is enough; the request is refused only when both are null.
        if (customIdEntity.getCustomId() == null && customIdEntity.getCId() == null) {
            return BaseResultDto.error("parameter_error");
        }

        IbInfoEntity ibInfoEntity = infoEntity.getIbInfo();

        // The caller's group id replaces any group id in the body before the search is forwarded.
        customIdEntity.setGroupId(ibInfoEntity.getGroupId());

        return customLoginFeignService.searchCustomList(customIdEntity);
    }

    /**
     * 查询单个客户登陆账户
     * @return 是否操作成功
     */
    @PostMapping("/search/custom/single")
    public BaseResultDto<CustomAccountDto> searcherSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception {
        return customLoginFeignService.manageSearchSingle(singleLongEntity);
    }

    /**
     * 后台动态搜索
     * @param entity 查询条件参数
     * @return 操作结果
     */
    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<CustomAccountDto>> searcherCustomList(@RequestBody @Validated CustomLoginSearchListEntity entity, InfoEntity infoEntity) throws Exception {
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            entity.setStamp(null);
        }
        // The start date goes through the same DateUtil.parseDate conversion as the end date, so
        // both bounds reach the service in the same form.
        if (entity.getStartDate() != null) {
            entity.setStartDate(DateUtil.parseDate(entity.getStartDate()));
        }

        // Example: an end date of day D becomes day D+1 after operationDay, so records made at any
        // time during day D still fall before the bound.
        if (entity.getEndDate() != null) {
            // 为了让时间范围包括最后的天数，这里需要+1
            Date endDate = DateUtil.operationDay(entity.getEndDate(), 1);
            entity.setEndDate(DateUtil.parseDate(endDate));
        }

        return customLoginFeignService.searchList(entity);
    }

    /**
     * 根据login、用户CID 或者 email搜索
     * @param entity 查询条件参数
     * @return 操作结果
     */
    @PostMapping("/account/search/list")
    public BaseResultWithPagerDto<List<CustomAccountDto>> searchList(@RequestBody @Validated CustomLoginSearchListEntity entity, InfoEntity infoEntity) throws Exception {
        // Login, cId or email must be present, or a ServiceException is thrown before any scoping.
        // After this check the stamp and date handling match searcherCustomList, and both forward
        // to the same searchList call.
        if (entity.getLogin() == null && entity.getCId() == null && Strings.isNullOrEmpty(entity.getEmail())) {
            throw ServiceException.exception("parameter_error");
        }
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            entity.setStamp(null);
        }
        if (entity.getStartDate() != null) {
            entity.setStartDate(DateUtil.parseDate(entity.getStartDate()));
        }

        if (entity.getEndDate() != null) {
            // 为了让时间范围包括最后的天数，这里需要+1
            Date endDate = DateUtil.operationDay(entity.getEndDate(), 1);
            entity.setEndDate(DateUtil.parseDate(endDate));
        }

        return customLoginFeignService.searchList(entity);
    }

    /**
     * 客户登陆导出
     * @param login         login
     * @param cId           cId
     * @param email         邮箱
     * @param loginType     类型
     * @param pIbNo         推荐码
     * @param platform      平台
     * @param startDate     开始时间
     * @param endDate       结束时间
     * @param status        状态
     * @param response      响应
     * @throws Exception    异常
     */
    @GetMapping("/export")
    public void exportList(@RequestParam(name = "login", required = false) Long login,
                           @RequestParam(name = "cId", required = false) Long cId,
                           @RequestParam(name = "email", required = false) String email,
                           @RequestParam(name = "loginType", required = false) Integer loginType,
                           @RequestParam(name = "pIbNo", required = false) String pIbNo,
                           @RequestParam(name = "platform", required = false) String platform,
                           @RequestParam(name = "startDate", required = false) String startDate,
                           @RequestParam(name = "endDate", required = false) String endDate,
                           @RequestParam(name = "status", required = false) Integer status,
                           HttpServletResponse response) throws Exception {
        // Missing or empty date strings become null. A value not matching yyyyMMdd makes parse
        // throw, and then nothing is exported.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        CustomLoginExportListEntity exportListEntity = new CustomLoginExportListEntity();
        exportListEntity.setLogin(login);
        exportListEntity.setCId(cId);
        exportListEntity.setEmail(email);
        exportListEntity.setLoginType(loginType);
        exportListEntity.setPIbNo(pIbNo);
        exportListEntity.setPlatform(platform);
        exportListEntity.setStartDate(
                Strings.isNullOrEmpty(startDate) ? null : simpleDateFormat.parse(startDate)
        );
        exportListEntity.setEndDate(
                Strings.isNullOrEmpty(endDate) ? null : simpleDateFormat.parse(endDate)
        );
        exportListEntity.setStatus(status);

        // Unlike the customer export, the rows come from the remote service wrapped in a result
        // dto, so the response code must be checked before they are read.
        BaseResultDto<List<CustomAccountExportDto>> resultDto = customLoginFeignService.exportList(exportListEntity);

        // Rows are written only for a non-null result with code 200. Any other outcome returns
        // without writing a file, leaving the response body empty.
        if (resultDto != null && resultDto.getCode() == 200) {
            List<com.crm.manager.dto.export.CustomAccountExportDto> customAccountExportDtos =  Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                // The export dto from this controller's own package is named in full because its
                // simple name clashes with the imported CustomAccountExportDto. cId and pIbNo are
                // copied by hand because the target names them CID and PIBNO.
                com.crm.manager.dto.export.CustomAccountExportDto itemExport = new com.crm.manager.dto.export.CustomAccountExportDto();
                BeanUtils.copyProperties(item, itemExport);
                itemExport.setCID(item.getCId());
                itemExport.setPIBNO(item.getPIbNo());
                customAccountExportDtos.add(itemExport);
            });
            // The file name is built from the CUSTOM_LOGIN base, and the converted rows are
            // written straight into the servlet response.
            ExportUtil.transferToResponse(StringUtil.getXlsxFileName("CUSTOM_LOGIN", true), customAccountExportDtos, com.crm.manager.dto.export.CustomAccountExportDto.class, response);
        }
    }
}
