/*
 * Declares a Feign client of UCARD-SERVICE under /ucard/wallet/manager. Each method sends one POST
 * with its entity as the JSON body and maps the reply to the declared type. Withdrawals move
 * through apply, cancel and approve calls, and deposit addresses can be paged and reset.
 * Withdrawals and deposits each have a paged list and an export.
 */
package com.crm.manager.service.ucard;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.ucard.UcardWalletDepositDto;
import com.crm.rely.backend.core.dto.ucard.UcardWalletWithdrawDto;
import com.crm.rely.backend.core.dto.ucard.vaultody.VaultodyDepositAddressDto;
import com.crm.rely.backend.core.entity.ucard.CardWalletDepositPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardWalletWithdrawApplyEntity;
import com.crm.rely.backend.core.entity.ucard.CardWalletWithdrawApproveEntity;
import com.crm.rely.backend.core.entity.ucard.CardWalletWithdrawCancelEntity;
import com.crm.rely.backend.core.entity.ucard.CardWalletWithdrawPageEntity;
import com.crm.rely.backend.core.entity.ucard.vaultody.VaultodyDepositAddressPageEntity;
import com.crm.rely.backend.core.entity.ucard.vaultody.VaultodyResetDepositAddressEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The card wallets of UCARD-SERVICE: withdrawals, deposit addresses and deposits.
 */
@FeignClient(name = "UCARD-SERVICE", path = "/ucard/wallet/manager")
public interface UcardWalletFeignService {

    /**
     * The paged withdrawal list takes the same entity type as the export at withdraw/list/export,
     * which returns a plain list instead of a pager.
     */
    @PostMapping("/withdraw/page")
    ResultWithPagerDto<UcardWalletWithdrawDto> getWalletWithdrawPage(CardWalletWithdrawPageEntity entity) throws ServiceException;

    /**
     * Apply, cancel and approve each take their own entity type and return a BaseResultDto with no
     * declared payload type.
     */
    @PostMapping("/withdraw/apply")
    BaseResultDto walletWithdrawApply(CardWalletWithdrawApplyEntity entity) throws ServiceException;

    @PostMapping("/withdraw/cancel")
    BaseResultDto walletWithdrawCancel(CardWalletWithdrawCancelEntity entity) throws ServiceException;

    @PostMapping("/withdraw/approve")
    BaseResultDto walletWithdrawApprove(CardWalletWithdrawApproveEntity entity) throws ServiceException;

    @PostMapping("/address/page")
    ResultWithPagerDto<VaultodyDepositAddressDto> getDepositAddressPage(VaultodyDepositAddressPageEntity entity) throws ServiceException;

    /**
     * The reset takes its own entity, separate from the VaultodyDepositAddressPageEntity used to
     * page the addresses.
     */
    @PostMapping("/address/reset")
    BaseResultDto resetDepositAddress(VaultodyResetDepositAddressEntity entity) throws ServiceException;

    /**
     * The deposit page and the deposit export share CardWalletDepositPageEntity; the export answer
     * is a list wrapped in BaseResultDto instead of a pager.
     */
    @PostMapping("/deposit/page")
    ResultWithPagerDto<UcardWalletDepositDto> getWalletDepositPage(CardWalletDepositPageEntity entity) throws ServiceException;

    @PostMapping("/deposit/list/export")
    BaseResultDto<List<UcardWalletDepositDto>> walletDepositListExport(CardWalletDepositPageEntity entity) throws ServiceException;

    @PostMapping("/withdraw/list/export")
    BaseResultDto<List<UcardWalletWithdrawDto>> walletWithdrawListExport(CardWalletWithdrawPageEntity entity) throws ServiceException;
}
