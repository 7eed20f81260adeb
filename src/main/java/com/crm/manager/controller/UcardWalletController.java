/*
 * Exposes admin endpoints under /ucard/wallet for card wallet withdrawals, deposits and deposit
 * addresses. The paging, apply, cancel, approve and address endpoints pass the request body to the
 * injected wallet service and return its result unchanged. The two export endpoints work
 * differently: each fetches the full record list from the service and maps every record onto an
 * export row with a customer id, a formatted name, an "areaCode mobile" phone and readable status
 * text. The rows are then written as a file into the HTTP response. Requests share no state beyond
 * the injected service.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CardWalletDepositListExportDto;
import com.crm.manager.dto.export.CardWalletWithdrawListExportDto;
import com.crm.manager.service.ucard.UcardWalletFeignService;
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
import com.crm.rely.backend.core.enums.CardApproveStatusEnum;
import com.crm.rely.backend.core.enums.CardWalletWithdrawStatusEnum;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;
import com.crm.rely.backend.util.NameUtil;
import com.google.common.collect.Lists;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ucard/wallet")
public class UcardWalletController {
    private static final Logger log = LoggerFactory.getLogger(UcardWalletController.class);

    /**
     * Single collaborator: every endpoint in this controller delegates to this service, so request
     * and response types are those of the service methods.
     */
    @Autowired
    private UcardWalletFeignService walletFeignService;

    /**
     * Filters and page settings come from the JSON body, and the service's pager result is
     * returned as the response without changes.
     */
    @PostMapping("/withdraw/page")
    ResultWithPagerDto<UcardWalletWithdrawDto> getWalletWithdrawPage(@RequestBody CardWalletWithdrawPageEntity entity) throws ServiceException {
        return walletFeignService.getWalletWithdrawPage(entity);
    }

    /**
     * Withdrawal application is passed through whole, so all checks on amount or balance happen in
     * the service; this method declares Exception rather than ServiceException.
     */
    @PostMapping("/withdraw/apply")
    BaseResultDto walletWithdrawApply(@RequestBody CardWalletWithdrawApplyEntity entity) throws Exception {
        return walletFeignService.walletWithdrawApply(entity);
    }

    /**
     * Cancels a withdrawal by forwarding the cancel entity; the BaseResultDto from the service is
     * returned as is.
     */
    @PostMapping("/withdraw/cancel")
    BaseResultDto walletWithdrawCancel(@RequestBody CardWalletWithdrawCancelEntity entity) throws ServiceException {
        return walletFeignService.walletWithdrawCancel(entity);
    }

    /**
     * Approval is forwarded unchanged, and the approve entity carries whatever decision fields the
     * service reads.
     */
    @PostMapping("/withdraw/approve")
    BaseResultDto walletWithdrawApprove(@RequestBody CardWalletWithdrawApproveEntity entity) throws Exception {
        return walletFeignService.walletWithdrawApprove(entity);
    }

    /**
     * Paged listing of deposit addresses, returned straight from the service.
     */
    @PostMapping("/address/page")
    ResultWithPagerDto<VaultodyDepositAddressDto> getDepositAddressPage(@RequestBody VaultodyDepositAddressPageEntity entity) throws ServiceException {
        return walletFeignService.getDepositAddressPage(entity);
    }

    /**
     * Reset of a deposit address is delegated whole; the service's result code reaches the caller
     * unchanged.
     */
    @PostMapping("/address/reset")
    BaseResultDto resetDepositAddress(@RequestBody VaultodyResetDepositAddressEntity entity) throws ServiceException {
        return walletFeignService.resetDepositAddress(entity);
    }

    /**
     * Paged deposit listing, sharing the CardWalletDepositPageEntity filter type with the deposit
     * export below.
     */
    @PostMapping("/deposit/page")
    ResultWithPagerDto<UcardWalletDepositDto> getWalletDepositPage(@RequestBody CardWalletDepositPageEntity entity) throws ServiceException {
        return walletFeignService.getWalletDepositPage(entity);
    }

    /**
     * Writes nothing to the response when the service result is null or its code is not 200. When
     * the code is 200 but the data is empty, an empty row list is still passed to the exporter.
     */
    @PostMapping("/deposit/list/export")
    public void walletDepositListExport(@RequestBody CardWalletDepositPageEntity entity, HttpServletResponse response) throws Exception {
        BaseResultDto<List<UcardWalletDepositDto>> resultDto = walletFeignService.walletDepositListExport(entity);
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CardWalletDepositListExportDto> dtos = Lists.newArrayList();
            if (CollectionUtils.isNotEmpty(resultDto.getData())) {
                resultDto.getData().forEach(item -> {
                    CardWalletDepositListExportDto dto = new CardWalletDepositListExportDto();
                    // copyProperties matches JavaBean property names, and getCId maps to "CId"
                    // while setCID maps to "CID". They don't match, so the customer id must be
                    // copied by hand on the next line.
                    BeanUtils.copyProperties(item, dto);
                    dto.setCID(item.getCId());
                    // Full name is built by NameUtil from country, last name and first name, with
                    // the third argument passed as null.
                    dto.setName(NameUtil.getName(item.getCountry(), item.getLastName(), null, item.getFirstName()));
                    // Nulls are swapped for "" on the source item so the concatenation below never
                    // shows "null". For example, area code "86" with a null mobile gives "86 ",
                    // and both null give " ".
                    item.setAreaCode(item.getAreaCode() == null ? "" : item.getAreaCode());
                    item.setMobile(item.getMobile() == null ? "" : item.getMobile());
                    dto.setMobile(item.getAreaCode() + " " + item.getMobile());

                    // Deposit status text: "1" maps to 成功 (success), any other non-empty value
                    // maps to 失败 (failure), and null or "" leaves the column blank.
                    String status;
                    if (StringUtils.isNotEmpty(item.getStatus())) {
                        if ("1".equals(item.getStatus())) {
                            status = "成功";
                        } else {
                            status = "失败";
                        }
                    } else {
                        status = "";
                    }
                    dto.setStatus(status);

                    dtos.add(dto);
                });
            }

            // File name is generated from the export key, and the column layout comes from the
            // export DTO class.
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("WALLET_DEPOSIT_LIST_EXPORT"), dtos, CardWalletDepositListExportDto.class, response);
        }
    }

    /**
     * Same flow as the deposit export: nothing is written unless the result is non-null with code
     * 200.
     */
    @PostMapping("/withdraw/list/export")
    public void walletWithdrawListExport(@RequestBody CardWalletWithdrawPageEntity entity, HttpServletResponse response) throws Exception {
        BaseResultDto<List<UcardWalletWithdrawDto>> resultDto = walletFeignService.walletWithdrawListExport(entity);
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CardWalletWithdrawListExportDto> dtos = Lists.newArrayList();
            if (CollectionUtils.isNotEmpty(resultDto.getData())) {
                resultDto.getData().forEach(item -> {
                    CardWalletWithdrawListExportDto dto = new CardWalletWithdrawListExportDto();
                    // Customer id is set separately after copyProperties for the same CId/CID
                    // property-name mismatch as in the deposit export.
                    BeanUtils.copyProperties(item, dto);
                    dto.setCID(item.getCId());
                    dto.setName(NameUtil.getName(item.getCountry(), item.getLastName(), null, item.getFirstName()));
                    // Blanks out a null area code or mobile on the source item so the joined phone
                    // never contains "null".
                    item.setAreaCode(item.getAreaCode() == null ? "" : item.getAreaCode());
                    item.setMobile(item.getMobile() == null ? "" : item.getMobile());
                    dto.setMobile(item.getAreaCode() + " " + item.getMobile());

                    // Unlike the deposit export, both status columns are filled through enum
                    // matchCode lookups rather than a hard-coded mapping.
                    dto.setStatus(CardApproveStatusEnum.matchCode(item.getStatus()));
                    dto.setTransactionStatus(CardWalletWithdrawStatusEnum.matchCode(item.getTransactionStatus()));

                    dtos.add(dto);
                });
            }

            // Streams the withdraw rows into the response under a file name built from its own
            // export key.
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("WALLET_WITHDRAW_LIST_EXPORT"), dtos, CardWalletWithdrawListExportDto.class, response);
        }
    }
}
