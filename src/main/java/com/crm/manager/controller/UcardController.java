/*
 * Provides card and transfer operations as POST endpoints under /ucard. Paths are grouped into
 * card types, merchant users and their KYC, card applications, activation, recharge, balance,
 * password reset, transactions, freeze and unfreeze, bank transfers, file upload, a callback and a
 * country list. Every method passes its argument straight to UcardFeignService and returns that
 * service's result unchanged, so the controller adds no checks, mapping or state beyond the
 * injected service. Bodies bind as JSON without bean validation; uploadFile is the only endpoint
 * that takes a multipart part named "file", and three endpoints take no input.
 */
package com.crm.manager.controller;

import com.crm.manager.service.ucard.UcardFeignService;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/ucard")
public class UcardController {

    private static final Logger log = LoggerFactory.getLogger(UcardController.class);

    /**
     * The only collaborator; every endpoint below delegates to it, so all behaviour lives in the
     * service.
     */
    @Autowired
    private UcardFeignService cardFeignService;


    /**
     * Card types one page at a time; like the other page endpoints, it returns the service's pager
     * result directly.
     */
    @PostMapping("/card/types/page")
    public ResultWithPagerDto<CardTypeDto> getCardTypePageList(@RequestBody CardTypePageEntity entity) throws ServiceException {
        return cardFeignService.getCardTypePageList(entity);
    }

    /**
     * Takes no body and returns the card types without paging, unlike /card/types/page.
     */
    @PostMapping("/card/types")
    public BaseResultDto getCardTypes() throws ServiceException {
        return cardFeignService.getCardTypes();
    }

    /**
     * Returns one page of merchant users exactly as the service computes it.
     */
    @PostMapping("/merchant/user/page")
    public ResultWithPagerDto<MerchantUserDto> getMerchantUserPageLists(@RequestBody MerchantUserPageEntity entity) throws ServiceException {
        return cardFeignService.getMerchantUserPageList(entity);
    }

    /**
     * Reads no body; the merchant account list arrives already wrapped by the service.
     */
    @PostMapping("/merchant/account")
    public BaseResultDto<List<MerchantAccountDto>> queryMerchantAccount() throws ServiceException {
        return cardFeignService.queryMerchantAccount();
    }

    /**
     * Register and update both take MerchantUserEntity, so creating and changing a user use the
     * same body shape.
     */
    @PostMapping("/merchant/user/register")
    public BaseResultDto registerMerchantUser(@RequestBody MerchantUserEntity request) throws ServiceException{
        return cardFeignService.registerMerchantUser(request);
    }

    @PostMapping("/merchant/user/update")
    public BaseResultDto updateMerchantUser(@RequestBody MerchantUserEntity request) throws ServiceException{
        return cardFeignService.updateMerchantUser(request);
    }
    /**
     * Returns KYC status rows one page at a time, straight from the service.
     */
    @PostMapping("/merchant/kyc/page")
    ResultWithPagerDto<CardkycStatusDto> getKycPageList(@RequestBody CardKycStatusPageEntity entity) throws ServiceException{
       return cardFeignService.getKycPageList(entity);
    }

    /**
     * The attachment arrives inside a JSON body here; /upload/file is the multipart route.
     */
    @PostMapping("/merchant/kyc/upload")
    public BaseResultDto uploadKycAttachment(@RequestBody KycAttachmentUploadEntity request) throws ServiceException{
        return cardFeignService.uploadKycAttachment(request);
    }

    /**
     * The status lookup takes the same KycEntity type as submit.
     */
    @PostMapping("/merchant/kyc/submit")
    public BaseResultDto submitKyc(@RequestBody KycEntity request) throws ServiceException{
        return cardFeignService.submitKyc(request);
    }

    @PostMapping("/merchant/kyc/status")
    public BaseResultDto<KycStatusDto> queryKycStatus(@RequestBody KycEntity entity) throws ServiceException{
        return cardFeignService.queryKycStatus(entity);
    }

    /**
     * Card application is served by three routes: apply, progress at /card/apply/progress, and
     * paging at /card/apply/page. This controller enforces no order among them.
     */
    @PostMapping("/card/apply")
    public BaseResultDto applyCard(@RequestBody CardApplyEntity request) throws ServiceException{
        return cardFeignService.applyCard(request);
    }

    @PostMapping("/card/apply/progress")
    public BaseResultDto<CardApplyProgressDto> queryApplyProgress(@RequestBody CardApplyProgressEntity request) throws ServiceException{
        return cardFeignService.queryApplyProgress(request);
    }

    @PostMapping("/card/apply/page")
    public ResultWithPagerDto<CardApplyDto> getCardApplyPageList(@RequestBody CardApplyPageEntity entity) throws ServiceException{
        return cardFeignService.getCardApplyPageList(entity);
    }

    @PostMapping("/card/page")
    public ResultWithPagerDto<UcardCardDto> getCardPageList(@RequestBody CardPageEntity entity) throws ServiceException{
        return cardFeignService.getCardPageList(entity);
    }

    /**
     * The activation outcome comes back typed as CardActivateDto inside the service's wrapper.
     */
    @PostMapping("/card/activate")
    public BaseResultDto<CardActivateDto> activateCard(@RequestBody CardActivateEntity request) throws ServiceException{
        return cardFeignService.activateCard(request);
    }

    /**
     * The estimate takes its own entity type, separate from the CardRechargeEntity used by the
     * recharge below, and this code does not require calling it first.
     */
    @PostMapping("/card/recharge/estimate")
    public BaseResultDto<CardRechargeEstimateDto> queryRechargeEstimate(@RequestBody CardRechargeEstimateEntity request) throws ServiceException{
        return cardFeignService.queryRechargeEstimate(request);
    }

    @PostMapping("/card/recharge")
    public BaseResultDto<CardRechargeDto> rechargeCard(@RequestBody CardRechargeEntity request) throws ServiceException{
        return cardFeignService.rechargeCard(request);
    }

    /**
     * Recharge has three lookups, each with its own query entity: a single order, a record list
     * and a page.
     */
    @PostMapping("/card/recharge/order")
    public BaseResultDto<CardRechargeOrderDto> queryRechargeOrder(@RequestBody CardRechargeOrderQueryEntity request) throws ServiceException{
        return cardFeignService.queryRechargeOrder(request);
    }

    @PostMapping("/card/recharge/records")
    public BaseResultDto<CardRechargeOrderListDto> queryRechargeRecords(@RequestBody CardRechargeRecordQueryEntity request) throws ServiceException {
        return cardFeignService.queryRechargeRecords(request);
    }

    @PostMapping("/card/recharge/page")
    public ResultWithPagerDto<CardRechargeOrderDto> queryRechargePageList(@RequestBody CardRechargePageEntity request) throws ServiceException{
        return cardFeignService.queryRechargePageList(request);
    }

    /**
     * The balance comes back as a list of CardBalanceDto, one entry for each item the service
     * returns.
     */
    @PostMapping("/card/balance")
    public BaseResultDto<List<CardBalanceDto>> queryCardBalance(@RequestBody CardBalanceEntity request) throws ServiceException {
        return cardFeignService.queryCardBalance(request);
    }

    /**
     * Reset, freeze and unfreeze all take CardOperateEntity, so only the path chooses the
     * operation.
     */
    @PostMapping("/card/password/reset")
    public BaseResultDto resetPassword(@RequestBody CardOperateEntity request) throws ServiceException {
        return cardFeignService.resetPassword(request);
    }

    /**
     * Transactions are paged here and listed at /card/transac, each with its own query entity.
     */
    @PostMapping("/card/transac/page")
    public ResultWithPagerDto<CardTransacOrderDto> getTransactionPageList(@RequestBody CardTransacOrderPageEntity request) throws ServiceException{
        return cardFeignService.getTransactionPageList(request);
    }

    @PostMapping("/card/transac")
    public BaseResultDto<CardTransacOrderListDto> queryTransactions(@RequestBody CardTransacQueryEntity request) throws ServiceException{
        return cardFeignService.queryTransactions(request);
    }

    /**
     * Freeze and unfreeze both return a CardFreezeDto from the service.
     */
    @PostMapping("/card/freeze")
    public BaseResultDto<CardFreezeDto> freezeCard(@RequestBody CardOperateEntity request) throws ServiceException{
        return cardFeignService.freezeCard(request);
    }

    @PostMapping("/card/unfreeze")
    public BaseResultDto<CardFreezeDto> unfreezeCard(@RequestBody CardOperateEntity request) throws ServiceException{
        return cardFeignService.unfreezeCard(request);
    }

    /**
     * The bank list needs no body.
     */
    @PostMapping("/transfer/banks")
    public BaseResultDto<List<GlobalTransferBankDto>> queryBankList() throws ServiceException{
        return cardFeignService.queryBankList();
    }

    /**
     * The rate lookup stands alone; nothing here ties it to a later transfer.
     */
    @PostMapping("/transfer/rate")
    public BaseResultDto<GlobalExchangeRateDto> queryExchangeRate(@RequestBody GlobalExchangeRateEntity request) throws ServiceException{
        return cardFeignService.queryExchangeRate(request);
    }

    /**
     * Validation and the transfer take the same GlobalPaymentEntity type, so a body can be checked
     * here before it is posted to /transfer; this controller does not require that order.
     */
    @PostMapping("/transfer/validate")
    public BaseResultDto validateTransfer(@RequestBody GlobalPaymentEntity request) throws ServiceException{
        return cardFeignService.validateTransfer(request);
    }

    /**
     * Payer and payee are validated at separate routes, each with its own entity.
     */
    @PostMapping("/transfer/validate/payer")
    public BaseResultDto validatePayer(@RequestBody GlobalPayerEntity request) throws ServiceException{
        return cardFeignService.validatePayer(request);
    }

    @PostMapping("/transfer/validate/payee")
    public BaseResultDto validatePayee(@RequestBody GlobalPayeeEntity request) throws ServiceException{
        return cardFeignService.validatePayee(request);
    }

    @PostMapping("/transfer")
    public BaseResultDto<GlobalPaymentDto> transfer(@RequestBody GlobalPaymentEntity request) throws ServiceException{
        return cardFeignService.transfer(request);
    }

    /**
     * Transfer orders can be fetched as a list here, as a page at /transfer/page, or as a single
     * order result at /transfer/order/result.
     */
    @PostMapping("/transfer/orders")
    public BaseResultDto<GlobalPaymentOrderListDto> queryOrderList(@RequestBody GlobalTransferOrderEntity request) throws ServiceException{
        return cardFeignService.queryOrderList(request);
    }

    @PostMapping("/transfer/page")
    public ResultWithPagerDto<GlobalPaymentOrderDto> queryOrderPageList(@RequestBody GlobalPaymentPageEntity request) throws ServiceException{
        return cardFeignService.queryOrderPageList(request);
    }

    /**
     * The dispute body is forwarded unchanged, and the result carries no declared payload type.
     */
    @PostMapping("/transfer/dispute")
    public BaseResultDto submitDispute(@RequestBody GlobalSubmitDisputeEntity request) throws ServiceException{
        return cardFeignService.submitDispute(request);
    }

    @PostMapping("/transfer/order/result")
    public BaseResultDto<GlobalOrderDto> queryOrderResult(@RequestBody GlobalOrderQueryEntity request) throws ServiceException{
        return cardFeignService.queryOrderResult(request);
    }

    /**
     * The multipart part must be named "file"; otherwise Spring rejects the request for a missing
     * required parameter before the service is called.
     */
    @PostMapping("/upload/file")
    public BaseResultDto<String> uploadFile(@RequestParam("file") MultipartFile file) throws ServiceException {
        return cardFeignService.uploadFile(file);
    }

    /**
     * Callback bodies bind to UcardBaseRequest and go to the service's callbackNotify unchanged.
     */
    @PostMapping("/callback")
    public BaseResultDto callbackNotify(@RequestBody UcardBaseRequest request) throws ServiceException{
        return cardFeignService.callbackNotify(request);
    }

    /**
     * Delegates to the service's getCardCountryList, which has a different name from this handler.
     */
    @PostMapping("/card/country")
    public BaseResultDto getCardCountry(@RequestBody CardCountryEntity request) throws ServiceException{
        return cardFeignService.getCardCountryList(request);
    }
}
