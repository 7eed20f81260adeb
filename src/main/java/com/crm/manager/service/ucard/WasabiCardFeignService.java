/*
 * Declares a Feign client of UCARD-SERVICE under /wasabi/manager, with one POST per method. An
 * entity parameter becomes the JSON body, and methods without a parameter send none. The calls
 * cover card types and their config; merchant users with their address, rate config and KYC; card
 * applications and their approval; and cards with activation, recharge, balance, freeze,
 * withdrawal and cancellation. They also cover wallet records and exports. Paged lists return
 * ResultWithPagerDto, while exports return a full list in BaseResultDto and take the same entity
 * type as the matching page.
 */
package com.crm.manager.service.ucard;

import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.ucard.Card3dsTransactionDto;
import com.crm.rely.backend.core.dto.ucard.CardApplyDto;
import com.crm.rely.backend.core.dto.ucard.CardKycStatusDto;
import com.crm.rely.backend.core.dto.ucard.CardRechargeOrderDto;
import com.crm.rely.backend.core.dto.ucard.CardRechargeOrderSumDto;
import com.crm.rely.backend.core.dto.ucard.CardTransacOrderDto;
import com.crm.rely.backend.core.dto.ucard.CardTypeDto;
import com.crm.rely.backend.core.dto.ucard.CardWalletRecordDto;
import com.crm.rely.backend.core.dto.ucard.CardWithdrawDto;
import com.crm.rely.backend.core.dto.ucard.MerchantUserDto;
import com.crm.rely.backend.core.dto.ucard.UcardCardDto;
import com.crm.rely.backend.core.dto.ucard.WalletBalanceDto;
import com.crm.rely.backend.core.dto.wasabi.WasabiActiveCardDto;
import com.crm.rely.backend.core.dto.wasabi.WasabiBalanceInfoDto;
import com.crm.rely.backend.core.dto.wasabi.WasabiDepositDto;
import com.crm.rely.backend.core.dto.wasabi.WasabiThird3dsTransactionDto;
import com.crm.rely.backend.core.entity.base.BaseEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.ucard.Card3dsTransactionPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardAccountDropdownEntity;
import com.crm.rely.backend.core.entity.ucard.CardApplyApproveEntity;
import com.crm.rely.backend.core.entity.ucard.CardApplyEntity;
import com.crm.rely.backend.core.entity.ucard.CardApplyPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardApplyProgressEntity;
import com.crm.rely.backend.core.entity.ucard.CardCountryEntity;
import com.crm.rely.backend.core.entity.ucard.CardInfoQueryEntity;
import com.crm.rely.backend.core.entity.ucard.CardInfoRefreshEntity;
import com.crm.rely.backend.core.entity.ucard.CardKycApproveEntity;
import com.crm.rely.backend.core.entity.ucard.CardKycStatusPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardMerchantUserEntity;
import com.crm.rely.backend.core.entity.ucard.CardPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardPhotoUploadManuallyEntity;
import com.crm.rely.backend.core.entity.ucard.CardRechargeDefaultAmountEntity;
import com.crm.rely.backend.core.entity.ucard.CardRechargeOrderQueryEntity;
import com.crm.rely.backend.core.entity.ucard.CardRechargePageEntity;
import com.crm.rely.backend.core.entity.ucard.CardTransacOrderPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardTypeConfigUpdateEntity;
import com.crm.rely.backend.core.entity.ucard.CardTypePageEntity;
import com.crm.rely.backend.core.entity.ucard.CardUserRateConfigEntity;
import com.crm.rely.backend.core.entity.ucard.CardVerifyGoogleCodeEntity;
import com.crm.rely.backend.core.entity.ucard.CardWalletRecordPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardWithdrawPageEntity;
import com.crm.rely.backend.core.entity.ucard.MerchantUserPageEntity;
import com.crm.rely.backend.core.entity.wasabi.WalletBalanceEntity;
import com.crm.rely.backend.core.entity.wasabi.WasabiActiveCardEntity;
import com.crm.rely.backend.core.entity.wasabi.WasabiBalanceEntity;
import com.crm.rely.backend.core.entity.wasabi.WasabiBalanceInfoEntity;
import com.crm.rely.backend.core.entity.wasabi.WasabiCancelEntity;
import com.crm.rely.backend.core.entity.wasabi.WasabiDepositApproveEntity;
import com.crm.rely.backend.core.entity.wasabi.WasabiFreezeAndUnfreezeEntity;
import com.crm.rely.backend.core.entity.wasabi.WasabiSaveUserMailingAddressEntity;
import com.crm.rely.backend.core.entity.wasabi.WasabiThird3dsTransactionEntity;
import com.crm.rely.backend.core.entity.wasabi.WasabiUpdateBalanceEntity;
import com.crm.rely.backend.core.entity.wasabi.WasabiUpdatePinEntity;
import com.crm.rely.backend.core.entity.wasabi.WasabiWithdrawEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The Wasabi cards of UCARD-SERVICE: card types, merchant users and their KYC, cards, recharges, wallets and exports.
 */
@FeignClient(name = "UCARD-SERVICE", path = "/wasabi/manager")
public interface WasabiCardFeignService {

    /**
     * Paged card types; getCardTypes below posts no body and returns a result with no declared
     * payload type.
     */
    @PostMapping("/card/types/page")
    ResultWithPagerDto<CardTypeDto> getCardTypePageList(CardTypePageEntity entity) throws ServiceException;

    @PostMapping("/card/types")
    BaseResultDto getCardTypes() throws ServiceException;

    @PostMapping("/card/type/config/update")
    BaseResultDto updateCardTypeConfig(CardTypeConfigUpdateEntity entity) throws ServiceException;

    @PostMapping("/merchant/user/page")
    ResultWithPagerDto<MerchantUserDto> getMerchantUserPageList(MerchantUserPageEntity entity) throws ServiceException;

    /**
     * Register and update post the same CardMerchantUserEntity type to different paths.
     */
    @PostMapping("/merchant/user/register")
    BaseResultDto registerMerchantUser(CardMerchantUserEntity entity) throws ServiceException;

    /**
     * The mailing address update uses an entity from the wasabi package, while register and update
     * use the ucard one.
     */
    @PostMapping("/merchant/user/address/update")
    BaseResultDto updateUserMailingAddress(WasabiSaveUserMailingAddressEntity entity) throws ServiceException;

    @PostMapping("/merchant/user/update")
    BaseResultDto updateMerchantUser(CardMerchantUserEntity entity) throws ServiceException;

    @PostMapping("/merchant/user/rate/config")
    BaseResultDto cardUserRateConfig(CardUserRateConfigEntity entity) throws ServiceException;

    /**
     * The KYC page and its export at merchant/kyc/list/export both take CardKycStatusPageEntity
     * and return CardKycStatusDto rows.
     */
    @PostMapping("/merchant/kyc/page")
    ResultWithPagerDto<CardKycStatusDto> getKycPageList(CardKycStatusPageEntity entity) throws ServiceException;

    /**
     * Manual KYC submission takes CardKycApproveEntity; kycStatusSingle further down looks up one
     * status by a SingleLongEntity id.
     */
    @PostMapping("/merchant/kyc/manual/submit")
    BaseResultDto manualSubmitKyc(CardKycApproveEntity entity) throws ServiceException;

    /**
     * A card application goes through separate apply, approve, progress and details calls, each
     * with its own entity type; details takes only the BaseEntity type.
     */
    @PostMapping("/card/apply")
    BaseResultDto applyCard(CardApplyEntity entity) throws ServiceException;

    @PostMapping("/card/apply/approve")
    BaseResultDto cardApplyApprove(CardApplyApproveEntity entity) throws ServiceException;

    @PostMapping("/card/apply/progress")
    BaseResultDto queryApplyProgress(CardApplyProgressEntity entity) throws ServiceException;

    /**
     * The application page and its export share CardApplyPageEntity and return CardApplyDto rows.
     */
    @PostMapping("/card/apply/page")
    ResultWithPagerDto<CardApplyDto> getCardApplyPageList(CardApplyPageEntity entity) throws ServiceException;

    @PostMapping("/card/apply/details")
    BaseResultDto cardApplyDetails(BaseEntity entity) throws ServiceException;

    /**
     * The card page and the card export share CardPageEntity and return UcardCardDto rows.
     */
    @PostMapping("/card/page")
    ResultWithPagerDto<UcardCardDto> getCardPageList(CardPageEntity entity) throws ServiceException;

    /**
     * Activation answers with a typed WasabiActiveCardDto.
     */
    @PostMapping("/card/activate")
    BaseResultDto<WasabiActiveCardDto> activateCard(WasabiActiveCardEntity entity) throws ServiceException;

    /**
     * Recharge takes WasabiBalanceEntity and answers with a WasabiDepositDto; approving it is a
     * separate call with WasabiDepositApproveEntity.
     */
    @PostMapping("/card/recharge")
    BaseResultDto<WasabiDepositDto> rechargeCard(WasabiBalanceEntity entity) throws ServiceException;

    @PostMapping("/card/recharge/approve")
    BaseResultDto rechargeCardApprove(WasabiDepositApproveEntity entity) throws ServiceException;

    /**
     * Wallet balance posts the WalletBalanceEntity from the wasabi entity package and returns
     * WalletBalanceDto. The card/balance call below returns WasabiBalanceInfoDto instead.
     */
    @PostMapping("/card/wallet/balance")
    BaseResultDto<WalletBalanceDto> walletBalance(WalletBalanceEntity entity) throws ServiceException;

    /**
     * The wallet record page and its export share CardWalletRecordPageEntity.
     */
    @PostMapping("/card/wallet/record/page")
    ResultWithPagerDto<CardWalletRecordDto> getCardWalletRecordPageList(CardWalletRecordPageEntity entity) throws ServiceException;

    /**
     * A single recharge order is read with CardRechargeOrderQueryEntity and returned with no
     * declared payload type.
     */
    @PostMapping("/card/recharge/order")
    BaseResultDto queryRechargeOrder(CardRechargeOrderQueryEntity entity) throws ServiceException;

    /**
     * Unlike the other pages, the recharge page returns a BaseReportResultDto typed with the
     * CardRechargeOrderDto list and a CardRechargeOrderSumDto. The recharge export returns the
     * rows alone.
     */
    @PostMapping("/card/recharge/page")
    BaseReportResultDto<List<CardRechargeOrderDto>, CardRechargeOrderSumDto> queryRechargePageList(CardRechargePageEntity entity) throws ServiceException;

    @PostMapping("/card/balance")
    BaseResultDto<WasabiBalanceInfoDto> queryCardBalance(WasabiBalanceInfoEntity entity) throws ServiceException;

    @PostMapping("/card/wallet/balance/update")
    BaseResultDto updateBalance(WasabiUpdateBalanceEntity entity) throws ServiceException;

    /**
     * The PIN reset posts WasabiUpdatePinEntity to card/password/reset.
     */
    @PostMapping("/card/password/reset")
    BaseResultDto resetPassword(WasabiUpdatePinEntity entity) throws ServiceException;

    /**
     * The transaction page and the card/transac/record/export call share
     * CardTransacOrderPageEntity.
     */
    @PostMapping("/card/transac/page")
    ResultWithPagerDto<CardTransacOrderDto> getTransactionPageList(CardTransacOrderPageEntity entity) throws ServiceException;

    /**
     * Freeze and unfreeze post the same WasabiFreezeAndUnfreezeEntity type; only the path differs
     * between them.
     */
    @PostMapping("/card/freeze")
    BaseResultDto freezeCard(WasabiFreezeAndUnfreezeEntity entity) throws ServiceException;

    @PostMapping("/card/unfreeze")
    BaseResultDto unfreezeCard(WasabiFreezeAndUnfreezeEntity entity) throws ServiceException;

    /**
     * Country data is requested with CardCountryEntity and returned with no declared payload type.
     */
    @PostMapping("/card/country")
    BaseResultDto getCardCountry(CardCountryEntity entity) throws ServiceException;

    /**
     * Posts no body, like getCardTypes and queryUcardUserList.
     */
    @PostMapping("/card/occupation/list")
    BaseResultDto getOccupationList() throws ServiceException;

    /**
     * This path sits outside /card, and the call returns a WasabiThird3dsTransactionDto.
     */
    @PostMapping("/get/activation/code")
    BaseResultDto<WasabiThird3dsTransactionDto> getActivationCode(WasabiThird3dsTransactionEntity entity) throws ServiceException;

    /**
     * The refresh and the card/info/query lookup take separate entities, CardInfoRefreshEntity and
     * CardInfoQueryEntity.
     */
    @PostMapping("/card/info/refresh")
    BaseResultDto refreshCardInfo(CardInfoRefreshEntity entity) throws ServiceException;

    @PostMapping("/kyc/status/single")
    BaseResultDto kycStatusSingle(SingleLongEntity entity) throws ServiceException;

    /**
     * The default recharge amount call takes CardRechargeDefaultAmountEntity and returns a result
     * with no declared payload type.
     */
    @PostMapping("/recharge/default/amount")
    BaseResultDto rechargeDefaultAmount(CardRechargeDefaultAmountEntity entity) throws ServiceException;

    /**
     * The client declares no multipart part, so the photo call sends CardPhotoUploadManuallyEntity
     * as a JSON body like every other method.
     */
    @PostMapping("/card/photo/manually")
    BaseResultDto uploadCardPhotoManually(CardPhotoUploadManuallyEntity entity) throws ServiceException;

    /**
     * Withdrawal and cancellation each take their own wasabi entity. Withdrawals are listed by
     * queryCardWithdrawPage and exported with the same CardWithdrawPageEntity.
     */
    @PostMapping("/card/withdraw")
    BaseResultDto cardWithdraw(WasabiWithdrawEntity entity) throws ServiceException;

    @PostMapping("/card/cancel")
    BaseResultDto cardCancel(WasabiCancelEntity entity) throws ServiceException;

    /**
     * The CVV query takes CardVerifyGoogleCodeEntity as its only body.
     */
    @PostMapping("/card/query/cvv")
    BaseResultDto cardQueryCvv(CardVerifyGoogleCodeEntity entity) throws ServiceException;

    @PostMapping("/card/info/query")
    BaseResultDto queryCardInfoByCardNumber(CardInfoQueryEntity entity) throws ServiceException;

    /**
     * The merchant user export takes the same MerchantUserPageEntity as the merchant user page.
     */
    @PostMapping("/merchant/user/list/export")
    BaseResultDto<List<MerchantUserDto>> merchantUserListExport(MerchantUserPageEntity entity) throws ServiceException;

    @PostMapping("/merchant/kyc/list/export")
    BaseResultDto<List<CardKycStatusDto>> merchantKycListExport(CardKycStatusPageEntity entity) throws ServiceException;

    @PostMapping("/card/apply/list/export")
    BaseResultDto<List<CardApplyDto>> cardApplyListExport(CardApplyPageEntity entity) throws ServiceException;

    @PostMapping("/card/list/export")
    BaseResultDto<List<UcardCardDto>> cardListExport(CardPageEntity entity) throws ServiceException;

    @PostMapping("/card/transac/record/export")
    BaseResultDto<List<CardTransacOrderDto>> cardTransacRecordExport(CardTransacOrderPageEntity entity) throws ServiceException;

    @PostMapping("/card/wallet/record/export")
    BaseResultDto<List<CardWalletRecordDto>> cardWalletRecordExport(CardWalletRecordPageEntity entity) throws ServiceException;

    @PostMapping("/card/recharge/list/export")
    BaseResultDto<List<CardRechargeOrderDto>> cardRechargeListExport(CardRechargePageEntity entity) throws ServiceException;

    /**
     * The account dropdown takes CardAccountDropdownEntity, while the user list call below posts
     * no body; neither declares a payload type.
     */
    @PostMapping("/card/account/dropdown")
    BaseResultDto cardAccountDropdown(CardAccountDropdownEntity entity) throws ServiceException;

    @PostMapping("/card/query/user/list")
    BaseResultDto queryUcardUserList() throws ServiceException;

    @PostMapping("/card/withdraw/page")
    ResultWithPagerDto<CardWithdrawDto> queryCardWithdrawPage(CardWithdrawPageEntity entity) throws ServiceException;

    /**
     * The 3DS transaction page and its export share Card3dsTransactionPageEntity and return
     * Card3dsTransactionDto rows.
     */
    @PostMapping("/card/3ds/transaction/page")
    ResultWithPagerDto<Card3dsTransactionDto> queryCard3dsTransactionPage(Card3dsTransactionPageEntity entity) throws ServiceException;

    @PostMapping("/card/withdraw/list/export")
    BaseResultDto<List<CardWithdrawDto>> cardWithdrawListExport(CardWithdrawPageEntity entity) throws ServiceException;

    @PostMapping("/card/3ds/transaction/list/export")
    BaseResultDto<List<Card3dsTransactionDto>> card3dsTransactionListExport(Card3dsTransactionPageEntity entity) throws ServiceException;
}
