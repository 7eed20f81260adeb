/*
 * Declares a Feign client for UCARD-SERVICE under /ucard/manager. It covers card types, merchant
 * users and accounts, KYC, card applications, activation, recharge, balances, transactions,
 * freezing, bank transfers, file upload and callback forwarding. Every method is a POST, and the
 * single argument, where there is one, is sent as the request body; the multipart file upload is
 * the exception. Paged queries return ResultWithPagerDto, and the rest return BaseResultDto,
 * several of them raw. The interface holds no state, so calls are ordered only by what the remote
 * service accepts.
 */
package com.crm.manager.service.ucard;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.ucard.CardActivateDto;
import com.crm.rely.backend.core.dto.ucard.CardApplyDto;
import com.crm.rely.backend.core.dto.ucard.CardApplyProgressDto;
import com.crm.rely.backend.core.dto.ucard.CardBalanceDto;
import com.crm.rely.backend.core.dto.ucard.CardFreezeDto;
import com.crm.rely.backend.core.dto.ucard.CardRechargeDto;
import com.crm.rely.backend.core.dto.ucard.CardRechargeEstimateDto;
import com.crm.rely.backend.core.dto.ucard.CardRechargeOrderDto;
import com.crm.rely.backend.core.dto.ucard.CardRechargeOrderListDto;
import com.crm.rely.backend.core.dto.ucard.CardTransacOrderDto;
import com.crm.rely.backend.core.dto.ucard.CardTransacOrderListDto;
import com.crm.rely.backend.core.dto.ucard.CardTypeDto;
import com.crm.rely.backend.core.dto.ucard.CardkycStatusDto;
import com.crm.rely.backend.core.dto.ucard.GlobalExchangeRateDto;
import com.crm.rely.backend.core.dto.ucard.GlobalOrderDto;
import com.crm.rely.backend.core.dto.ucard.GlobalPaymentDto;
import com.crm.rely.backend.core.dto.ucard.GlobalPaymentOrderDto;
import com.crm.rely.backend.core.dto.ucard.GlobalPaymentOrderListDto;
import com.crm.rely.backend.core.dto.ucard.GlobalTransferBankDto;
import com.crm.rely.backend.core.dto.ucard.KycStatusDto;
import com.crm.rely.backend.core.dto.ucard.MerchantAccountDto;
import com.crm.rely.backend.core.dto.ucard.MerchantUserDto;
import com.crm.rely.backend.core.dto.ucard.UcardBaseRequest;
import com.crm.rely.backend.core.dto.ucard.UcardCardDto;
import com.crm.rely.backend.core.entity.ucard.CardActivateEntity;
import com.crm.rely.backend.core.entity.ucard.CardApplyEntity;
import com.crm.rely.backend.core.entity.ucard.CardApplyPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardApplyProgressEntity;
import com.crm.rely.backend.core.entity.ucard.CardBalanceEntity;
import com.crm.rely.backend.core.entity.ucard.CardCountryEntity;
import com.crm.rely.backend.core.entity.ucard.CardKycStatusPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardOperateEntity;
import com.crm.rely.backend.core.entity.ucard.CardPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardRechargeEntity;
import com.crm.rely.backend.core.entity.ucard.CardRechargeEstimateEntity;
import com.crm.rely.backend.core.entity.ucard.CardRechargeOrderQueryEntity;
import com.crm.rely.backend.core.entity.ucard.CardRechargePageEntity;
import com.crm.rely.backend.core.entity.ucard.CardRechargeRecordQueryEntity;
import com.crm.rely.backend.core.entity.ucard.CardTransacOrderPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardTransacQueryEntity;
import com.crm.rely.backend.core.entity.ucard.CardTypePageEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalExchangeRateEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalOrderQueryEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalPayeeEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalPayerEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalPaymentEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalPaymentPageEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalSubmitDisputeEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalTransferOrderEntity;
import com.crm.rely.backend.core.entity.ucard.KycAttachmentUploadEntity;
import com.crm.rely.backend.core.entity.ucard.KycEntity;
import com.crm.rely.backend.core.entity.ucard.MerchantUserEntity;
import com.crm.rely.backend.core.entity.ucard.MerchantUserPageEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.multipart.MultipartFile;

/**
 * Feign treats the name attribute the same as value, so this is the registered service name to
 * resolve.
 */
@FeignClient(name = "UCARD-SERVICE",path = "/ucard/manager")
public interface UcardFeignService {
    /**
     * This is the paged form of getCardTypes below, with paging criteria carried in the entity
     * body.
     */
    @PostMapping("/card/types/page")
    ResultWithPagerDto<CardTypeDto> getCardTypePageList(CardTypePageEntity pageEntity) throws ServiceException;

    /**
     * This returns a raw BaseResultDto, so the payload type is not fixed here and callers must
     * cast it themselves.
     */
    @PostMapping("/card/types")
    BaseResultDto getCardTypes() throws ServiceException;

    @PostMapping("/merchant/user/page")
    ResultWithPagerDto<MerchantUserDto> getMerchantUserPageList(MerchantUserPageEntity pageEntity) throws ServiceException;

    /**
     * Posts an empty body and receives the merchant accounts as a list inside BaseResultDto.
     */
    @PostMapping("/merchant/account")
    BaseResultDto<List<MerchantAccountDto>> queryMerchantAccount() throws ServiceException;

    /**
     * Register and update both send MerchantUserEntity. The remote endpoint decides which of its
     * fields each call uses.
     */
    @PostMapping("/merchant/user/register")
    BaseResultDto registerMerchantUser(MerchantUserEntity entity) throws ServiceException;

    @PostMapping("/merchant/user/update")
    BaseResultDto updateMerchantUser(MerchantUserEntity entity) throws ServiceException;

    /**
     * The payload type is CardkycStatusDto, which is distinct from the KycStatusDto returned by
     * queryKycStatus.
     */
    @PostMapping("/merchant/kyc/page")
    ResultWithPagerDto<CardkycStatusDto> getKycPageList(CardKycStatusPageEntity pageEntity) throws ServiceException;

    /**
     * This sends the attachment inside an entity body, not as a multipart part the way uploadFile
     * does.
     */
    @PostMapping("/merchant/kyc/upload")
    BaseResultDto uploadKycAttachment(KycAttachmentUploadEntity entity) throws ServiceException;

    /**
     * Submit and status both take KycEntity, so one entity type serves both writing and querying.
     */
    @PostMapping("/merchant/kyc/submit")
    BaseResultDto submitKyc(KycEntity entity) throws ServiceException;

    @PostMapping("/merchant/kyc/status")
    BaseResultDto<KycStatusDto> queryKycStatus(KycEntity entity) throws ServiceException;

    /**
     * The raw result leaves the application payload untyped; queryApplyProgress is the typed call
     * for following an application.
     */
    @PostMapping("/card/apply")
    BaseResultDto applyCard(CardApplyEntity entity) throws ServiceException;

    @PostMapping("/card/apply/progress")
    BaseResultDto<CardApplyProgressDto> queryApplyProgress(CardApplyProgressEntity entity) throws ServiceException;

    @PostMapping("/card/apply/page")
    ResultWithPagerDto<CardApplyDto> getCardApplyPageList(CardApplyPageEntity pageEntity) throws ServiceException;

    /**
     * Paged card list; the entity supplies the filter and paging values.
     */
    @PostMapping("/card/page")
    ResultWithPagerDto<UcardCardDto> getCardPageList(CardPageEntity pageEntity) throws ServiceException;

    @PostMapping("/card/activate")
    BaseResultDto<CardActivateDto> activateCard(CardActivateEntity entity) throws ServiceException;

    /**
     * The estimate is a separate request from rechargeCard, and nothing in this interface links an
     * estimate to a later recharge.
     */
    @PostMapping("/card/recharge/estimate")
    BaseResultDto<CardRechargeEstimateDto> queryRechargeEstimate(CardRechargeEstimateEntity entity) throws ServiceException;

    @PostMapping("/card/recharge")
    BaseResultDto<CardRechargeDto> rechargeCard(CardRechargeEntity entity) throws ServiceException;

    /**
     * There are three recharge queries: one order, a record list, and the paged list below, each
     * with its own entity type.
     */
    @PostMapping("/card/recharge/order")
    BaseResultDto<CardRechargeOrderDto> queryRechargeOrder(CardRechargeOrderQueryEntity entity) throws ServiceException;

    @PostMapping("/card/recharge/records")
    BaseResultDto<CardRechargeOrderListDto> queryRechargeRecords(CardRechargeRecordQueryEntity entity) throws ServiceException;

    @PostMapping("/card/recharge/page")
    ResultWithPagerDto<CardRechargeOrderDto> queryRechargePageList(CardRechargePageEntity pageEntity) throws ServiceException;

    /**
     * The balances come back as a list, so one request can return several balance entries.
     */
    @PostMapping("/card/balance")
    BaseResultDto<List<CardBalanceDto>> queryCardBalance(CardBalanceEntity entity) throws ServiceException;

    /**
     * resetPassword, freezeCard and unfreezeCard all send CardOperateEntity.
     */
    @PostMapping("/card/password/reset")
    BaseResultDto resetPassword(CardOperateEntity entity) throws ServiceException;

    /**
     * This is the paged form of queryTransactions below, which returns a CardTransacOrderListDto
     * instead.
     */
    @PostMapping("/card/transac/page")
    ResultWithPagerDto<CardTransacOrderDto> getTransactionPageList(CardTransacOrderPageEntity pageEntity) throws ServiceException;

    @PostMapping("/card/transac")
    BaseResultDto<CardTransacOrderListDto> queryTransactions(CardTransacQueryEntity entity) throws ServiceException;

    /**
     * Freeze and unfreeze both return CardFreezeDto.
     */
    @PostMapping("/card/freeze")
    BaseResultDto<CardFreezeDto> freezeCard(CardOperateEntity entity) throws ServiceException;

    @PostMapping("/card/unfreeze")
    BaseResultDto<CardFreezeDto> unfreezeCard(CardOperateEntity entity) throws ServiceException;

    /**
     * Posts an empty body and receives the available transfer banks as a list.
     */
    @PostMapping("/transfer/banks")
    BaseResultDto<List<GlobalTransferBankDto>> queryBankList() throws ServiceException;

    @PostMapping("/transfer/rate")
    BaseResultDto<GlobalExchangeRateDto> queryExchangeRate(GlobalExchangeRateEntity entity) throws ServiceException;

    /**
     * Transfer, payer and payee validations return raw results, and none of them is enforced here
     * as a step before transfer.
     */
    @PostMapping("/transfer/validate")
    BaseResultDto validateTransfer(GlobalPaymentEntity entity) throws ServiceException;

    @PostMapping("/transfer/validate/payer")
    BaseResultDto validatePayer(GlobalPayerEntity entity) throws ServiceException;

    @PostMapping("/transfer/validate/payee")
    BaseResultDto validatePayee(GlobalPayeeEntity entity) throws ServiceException;

    /**
     * This is the only transfer call typed to GlobalPaymentDto.
     */
    @PostMapping("/transfer")
    BaseResultDto<GlobalPaymentDto> transfer(GlobalPaymentEntity entity) throws ServiceException;

    /**
     * The order list is unpaged and the next method is paged; they take different entity types.
     */
    @PostMapping("/transfer/orders")
    BaseResultDto<GlobalPaymentOrderListDto> queryOrderList(GlobalTransferOrderEntity entity) throws ServiceException;

    @PostMapping("/transfer/page")
    ResultWithPagerDto<GlobalPaymentOrderDto> queryOrderPageList(GlobalPaymentPageEntity pageEntity) throws ServiceException;

    /**
     * A dispute is sent as a GlobalSubmitDisputeEntity body, and the result is raw.
     */
    @PostMapping("/transfer/dispute")
    BaseResultDto submitDispute(GlobalSubmitDisputeEntity entity) throws ServiceException;

    /**
     * Fetches one order's result, typed as GlobalOrderDto.
     */
    @PostMapping("/transfer/order/result")
    BaseResultDto<GlobalOrderDto> queryOrderResult(GlobalOrderQueryEntity entity) throws ServiceException;

    /**
     * Declaring multipart/form-data makes Feign send the MultipartFile as a form part instead of a
     * JSON body. The payload returned is a String.
     */
    @PostMapping(value = "/upload/file", consumes = {"multipart/form-data"})
    BaseResultDto<String> uploadFile(MultipartFile file) throws ServiceException;

    /**
     * Forwards a UcardBaseRequest to the service's callback notify endpoint and returns the raw
     * result.
     */
    @PostMapping("/callback/notify")
    BaseResultDto callbackNotify(UcardBaseRequest request) throws ServiceException;

    /**
     * The country list is returned as a raw BaseResultDto, filtered by the CardCountryEntity body.
     */
    @PostMapping("/card/country")
    BaseResultDto getCardCountryList(CardCountryEntity cardCountryEntity) throws ServiceException;
}
