/*
 * Serves account lists and account details for the manager side. The list endpoint puts the
 * caller's stamp and group into the filter before asking AccountInfoFeignService. The detail
 * endpoint first has DataRoleService check a non-system caller against the login. It then fetches
 * the customer record from CustomInfoService and the account from the feign service, and merges
 * them into one AccountFullInfoDto. An error from the account call short-circuits that merge.
 */
package com.crm.manager.controller;

import com.crm.manager.service.AccountInfoFeignService;
import com.crm.manager.service.CustomInfoService;
import com.crm.manager.service.DataRoleService;
import com.crm.manager.service.activity.AccountApplyFeignService;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.custom.CustomInfoDto;
import com.crm.rely.backend.core.dto.ib.account.AccountInfoDto;
import com.crm.rely.backend.core.dto.ib.account.AccountInfoSumDto;
import com.crm.rely.backend.core.entity.account.info.AccountFullInfoDto;
import com.crm.rely.backend.core.entity.account.info.AccountInfoSingleEntity;
import com.crm.rely.backend.core.entity.custom.info.IbInfoEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.ib.account.AccountInfoListEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 账户
 */
@RestController
@RequestMapping("/account")
public class AccountController {

    /**
     * Remote account source, used for the paged list with totals and for the single account
     * lookup.
     */
    @Autowired
    private AccountInfoFeignService accountInfoFeignService;
    @Autowired
    private CustomInfoService customInfoService;
    @Autowired
    private DataRoleService dataRoleService;
    @Autowired
    private AccountApplyFeignService accountApplyFeignService;

    /**
     * 列表
     * @param entity
     * @param infoEntity
     * @return
     */
    @PostMapping("/list")
    public BaseReportResultDto<List<AccountInfoDto>, AccountInfoSumDto> accountList(@RequestBody AccountInfoListEntity entity,
                                                                                  InfoEntity infoEntity) throws Exception {

        // Read once and used for both stamp and group, so every caller needs a non-null ibInfo
        // here, system ones included.
        IbInfoEntity ibInfoEntity = infoEntity.getIbInfo();

        // 如果是系统用户，不用传入唯一标识，否则都需要，不过销售的使用自己的唯一标识
        // 代理只有自己的账户
        if (!PrefixEnum.PREFIX_SYSTEM.equals(infoEntity.getPrefix())) {
            // Non-system callers are scoped to their own stamp. For system callers, whatever stamp
            // the body holds is sent as it is, which may be none.
            entity.setStamp(ibInfoEntity.getStamp());
        }

        // The group always comes from the caller's ibInfo and replaces any groupId in the body,
        // whatever the prefix.
        entity.setGroupId(ibInfoEntity.getGroupId());

        return accountInfoFeignService.manageAccountList(entity);
    }

    /**
     * 账户详情
     * @param entity
     * @param infoEntity
     * @return
     */
    @PostMapping("/search/single")
    public BaseResultDto<AccountFullInfoDto> accountInfo(@RequestBody AccountInfoSingleEntity entity, InfoEntity infoEntity) throws Exception {

        // 如果不是系统用户那么需要判断关系
        if (!PrefixEnum.PREFIX_SYSTEM.equals(infoEntity.getPrefix())) {
            // Runs before either lookup, with the requested login and the caller's own stamp.
            // System callers skip it and may open any login.
            dataRoleService.validateByLoginAndStamp(entity.getLogin(), infoEntity.getIbInfo().getStamp());
        }

        Long login = entity.getLogin();

        // The customer record is fetched before the account call, so this lookup runs even when
        // the account lookup later fails.
        CustomInfoDto customInfoDto = customInfoService.getSingleCustomByLogin(login);

        BaseResultDto<AccountInfoDto> accountInfoDtoBaseResultDto = accountInfoFeignService.managerSearchSingle(entity);
        // Any code other than 200 becomes an error carrying the remote message, and the customer
        // record already fetched is dropped.
        if (accountInfoDtoBaseResultDto.getCode() != 200) {
            return BaseResultDto.error(accountInfoDtoBaseResultDto.getMsg());
        }
        AccountInfoDto accountInfoDto = accountInfoDtoBaseResultDto.getData();

        // Both parts are set as returned, so a customer lookup that found nothing still yields a
        // success with only the account filled.
        AccountFullInfoDto accountFullInfoDto = new AccountFullInfoDto();
        accountFullInfoDto.setAccount(accountInfoDto);
        accountFullInfoDto.setCustom(customInfoDto);

        return BaseResultDto.success(accountFullInfoDto);
    }

}
