/*
 * Exposes the back-office card endpoints under /wasabi: card types, merchant card users, KYC, card
 * applications, cards, wallets, recharges, withdrawals and 3DS transaction records. Most handlers
 * take the JSON body and return the result of one call on the injected WasabiCardFeignService
 * unchanged, apart from @Validated bean checks on three of them. The export handlers fetch a full
 * list from the service and go ahead only when the result is non-null with code 200. They turn
 * each row into an export DTO, copying matching bean properties and then overwriting formatted
 * fields with Chinese labels, and write the file to the HttpServletResponse through ExportUtil.
 * The handlers keep no state between calls; the injected service is the only shared member.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.Card3dsTransactionExportDto;
import com.crm.manager.dto.export.CardApplyListExportDto;
import com.crm.manager.dto.export.CardListExportDto;
import com.crm.manager.dto.export.CardMerchantKycListExportDto;
import com.crm.manager.dto.export.CardMerchantUserListExportDto;
import com.crm.manager.dto.export.CardRechargeListExportDto;
import com.crm.manager.dto.export.CardTransacRecordExportDto;
import com.crm.manager.dto.export.CardWalletRecordExportDto;
import com.crm.manager.dto.export.CardWithdrawExportDto;
import com.crm.manager.service.ucard.WasabiCardFeignService;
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
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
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
import com.crm.rely.backend.core.enums.Card3dsTransactionTypeEnum;
import com.crm.rely.backend.core.enums.CardApproveStatusEnum;
import com.crm.rely.backend.core.enums.CardFreezeStatusEnum;
import com.crm.rely.backend.core.enums.CardIdTypeEnum;
import com.crm.rely.backend.core.enums.CardRechargeTypeEnum;
import com.crm.rely.backend.core.enums.CardStatusTypeEnum;
import com.crm.rely.backend.core.enums.CardTradeStatusEnum;
import com.crm.rely.backend.core.enums.CardTransacStatusEnum;
import com.crm.rely.backend.core.enums.CardTransacTypeEnum;
import com.crm.rely.backend.core.enums.CardWalletRecordTypeEnum;
import com.crm.rely.backend.core.enums.CardWithdrawTypeEnum;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;
import com.crm.rely.backend.util.NameUtil;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/wasabi")
public class WasabiCardController {

    private static final Logger log = LoggerFactory.getLogger(WasabiCardController.class);

    /**
     * The single collaborator: every handler below ends in one call on this service, and the
     * controller adds no caching, retries or error translation around it, so an exception from the
     * service propagates unchanged to Spring's exception handling.
     */
    @Autowired
    private WasabiCardFeignService wasabiCardFeignService;

    /**
     * 获取卡类型列表(分页)
     * @param entity                    入参
     * @return
     * @throws Exception
     */
    @PostMapping("/card/types/page")
    public ResultWithPagerDto<CardTypeDto> getCardTypePageList(@RequestBody CardTypePageEntity entity) throws Exception {
        // Paging and filter fields in the entity are passed through as received, and the paged
        // result goes back without any change.
        return wasabiCardFeignService.getCardTypePageList(entity);
    }

    /**
     * 获取卡类型列表
     * @return
     * @throws Exception
     */
    @PostMapping("/card/types")
    public BaseResultDto getCardTypes() throws Exception {
        // Takes no request body, so the whole type list comes back in one BaseResultDto rather
        // than in a pager.
        return wasabiCardFeignService.getCardTypes();
    }

    /**
     * 修改卡类型配置信息
     * @param entity                    入参
     * @return
     */
    @PostMapping("/card/type/config/update")
    public BaseResultDto updateCardTypeConfig(@RequestBody CardTypeConfigUpdateEntity entity) throws ServiceException {
        // No @Validated annotation here, so no bean validation runs on the config entity at this
        // layer before it is forwarded.
        return wasabiCardFeignService.updateCardTypeConfig(entity);
    }

    /**
     * 商户用户列表(分页)
     * @param entity                    入参
     * @return
     * @throws ServiceException
     */
    @PostMapping("/merchant/user/page")
    public ResultWithPagerDto<MerchantUserDto> getMerchantUserPageList(@RequestBody MerchantUserPageEntity entity) throws ServiceException {
        // The paged view and merchantUserListExport both take MerchantUserPageEntity, so a filter
        // field added to that type reaches both the page call and the export call.
        return wasabiCardFeignService.getMerchantUserPageList(entity);
    }

    /**
     * 注册卡用户
     * @param request
     * @return
     */
    @PostMapping("/merchant/user/register")
    public BaseResultDto registerMerchantUser(@RequestBody @Validated CardMerchantUserEntity request) throws ServiceException {
        // @Validated runs the constraint annotations of CardMerchantUserEntity before this line;
        // if one is violated the request fails during binding and the service is never called.
        return wasabiCardFeignService.registerMerchantUser(request);
    }

    /**
     * Wasabi卡用户保存邮寄地址信息
     * @param request
     * @return
     */
    @PostMapping("/merchant/user/address/update")
    public BaseResultDto updateUserMailingAddress(@RequestBody WasabiSaveUserMailingAddressEntity request) throws ServiceException {
        // The mailing-address entity carries no @Validated, unlike register and update, so its
        // fields reach the service unchecked by this layer.
        return wasabiCardFeignService.updateUserMailingAddress(request);
    }

    /**
     * 更新卡用户信息
     * @param request
     * @return
     */
    @PostMapping("/merchant/user/update")
    public BaseResultDto updateMerchantUser(@RequestBody @Validated CardMerchantUserEntity request) throws ServiceException {
        // Update shares both the entity type and the @Validated step with registration, so a
        // constraint added to CardMerchantUserEntity changes what both endpoints accept.
        return wasabiCardFeignService.updateMerchantUser(request);
    }

    /**
     * 设置卡用户费率配置信息
     * @param request
     * @return
     */
    @PostMapping("/merchant/user/rate/config")
    public BaseResultDto cardUserRateConfig(@RequestBody CardUserRateConfigEntity request) throws ServiceException {
        // The rate settings go through as one entity; the fee fields shown in the user export are
        // formatted from values on MerchantUserDto, not from this request.
        return wasabiCardFeignService.cardUserRateConfig(request);
    }

    /**
     * 获取卡KYC列表
     * @param entity
     * @return
     */
    @PostMapping("/merchant/kyc/page")
    ResultWithPagerDto<CardKycStatusDto> getKycPageList(@RequestBody CardKycStatusPageEntity entity) throws ServiceException {
        // The paged KYC view and merchantKycListExport share CardKycStatusPageEntity as their
        // filter type.
        return wasabiCardFeignService.getKycPageList(entity);
    }

    /**
     * 手动提交KYC认证结果
     * @param entity
     * @return
     */
    @PostMapping("/merchant/kyc/manual/submit")
    public BaseResultDto manualSubmitKyc(@RequestBody CardKycApproveEntity entity) throws ServiceException {
        // The KYC outcome in CardKycApproveEntity is forwarded as given; the result code and
        // message come back from the service unchanged.
        return wasabiCardFeignService.manualSubmitKyc(entity);
    }

    /**
     * 申请开卡
     * @param request
     * @return
     */
    @PostMapping("/card/apply")
    public BaseResultDto applyCard(@RequestBody CardApplyEntity request) throws ServiceException {
        // Only submits the application; approval and account binding are a separate call to
        // /card/apply/approve.
        return wasabiCardFeignService.applyCard(request);
    }

    /**
     * 审批卡申请及绑定账户
     * @param request           入参
     * @return
     */
    @PostMapping("/card/apply/approve")
    public BaseResultDto cardApplyApprove(@RequestBody CardApplyApproveEntity request) throws Exception {
        // Declares throws Exception rather than ServiceException, so any checked exception raised
        // by the service call leaves this handler unwrapped.
        return wasabiCardFeignService.cardApplyApprove(request);
    }

    /**
     * 刷新申请的进度
     * @param request               入参
     * @return
     */
    @PostMapping("/card/apply/progress")
    public BaseResultDto queryApplyProgress(@RequestBody CardApplyProgressEntity request) throws ServiceException {
        // Progress is refreshed only when this endpoint is called; nothing in this controller
        // schedules repeated checks.
        return wasabiCardFeignService.queryApplyProgress(request);
    }

    /**
     * 卡申请记录列表(分页)
     * @param entity                    入参
     * @return
     * @throws ServiceException
     */
    @PostMapping("/card/apply/page")
    public ResultWithPagerDto<CardApplyDto> getCardApplyPageList(@RequestBody CardApplyPageEntity entity) throws ServiceException {
        // The paged view and cardApplyListExport share CardApplyPageEntity as their filter type.
        return wasabiCardFeignService.getCardApplyPageList(entity);
    }

    /**
     * 卡申请记录详情
     * @param entity                入参
     * @return
     * @throws ServiceException
     */
    @PostMapping("/card/apply/details")
    public BaseResultDto cardApplyDetails(@RequestBody BaseEntity entity) throws ServiceException {
        // The body is bound to the generic BaseEntity, so only the fields declared on that base
        // type can reach the service for the details lookup.
        return wasabiCardFeignService.cardApplyDetails(entity);
    }

    /**
     * 卡列表(分页)
     * @param entity                    入参
     * @return
     * @throws ServiceException
     */
    @PostMapping("/card/page")
    public ResultWithPagerDto<UcardCardDto> getCardPageList(@RequestBody CardPageEntity entity) throws ServiceException {
        // The paged view and cardListExport share CardPageEntity as their filter type.
        return wasabiCardFeignService.getCardPageList(entity);
    }

    /**
     * Wasabi激活卡
     * @param request
     * @return
     */
    @PostMapping("/card/activate")
    public BaseResultDto<WasabiActiveCardDto> activateCard(@RequestBody @Validated WasabiActiveCardEntity request) throws Exception {
        // @Validated checks WasabiActiveCardEntity before activation is forwarded; the typed
        // result carries a WasabiActiveCardDto.
        return wasabiCardFeignService.activateCard(request);
    }

    /**
     * Wasabi支持平台转入Wallet
     * @param request
     * @return
     */
    @PostMapping("/card/recharge")
    public BaseResultDto<WasabiDepositDto> rechargeCard(@RequestBody WasabiBalanceEntity request) throws Exception {
        // Overloaded with the approve handler below: the two share the Java name rechargeCard but
        // differ in parameter type and route, and this one returns a typed WasabiDepositDto.
        return wasabiCardFeignService.rechargeCard(request);
    }

    /**
     * Wasabi支持平台申请转入审批
     * @param request
     * @return
     */
    @PostMapping("/card/recharge/approve")
    public BaseResultDto rechargeCard(@RequestBody WasabiDepositApproveEntity request) throws Exception {
        // Although this method is named rechargeCard, it calls rechargeCardApprove on the service;
        // Spring tells the overloads apart by route, so renaming either one must keep the two
        // mappings distinct.
        return wasabiCardFeignService.rechargeCardApprove(request);
    }

    /**
     * 零钱包余额(列表)
     * @param request                       入参
     * @return
     * @throws ServiceException
     */
    @PostMapping("/card/wallet/balance")
    public BaseResultDto<WalletBalanceDto> walletBalance(@RequestBody WalletBalanceEntity request) throws ServiceException {
        // Returns the balance list typed as WalletBalanceDto; the request entity is forwarded as
        // it came in.
        return wasabiCardFeignService.walletBalance(request);
    }

    /**
     * 零钱包账单记录
     * @param entity                    入参
     * @return
     * @throws ServiceException
     */
    @PostMapping("/card/wallet/record/page")
    public ResultWithPagerDto<CardWalletRecordDto> getCardWalletRecordPageList(@RequestBody CardWalletRecordPageEntity entity) throws ServiceException {
        // The paged view and cardWalletRecordExport share CardWalletRecordPageEntity as their
        // filter type.
        return wasabiCardFeignService.getCardWalletRecordPageList(entity);
    }

    /**
     * 查询卡充值订单
     * @param request                   入参
     * @return
     * @throws ServiceException
     */
    @PostMapping("/card/recharge/order")
    public BaseResultDto queryRechargeOrder(@RequestBody CardRechargeOrderQueryEntity request) throws ServiceException {
        // A single-order lookup by query entity, separate from the paged listing below, which also
        // returns totals.
        return wasabiCardFeignService.queryRechargeOrder(request);
    }

    /**
     * 查询卡充值订单(分页)
     * @param entity                    入参
     * @return
     * @throws ServiceException
     */
    @PostMapping("/card/recharge/page")
    public BaseReportResultDto<List<CardRechargeOrderDto>, CardRechargeOrderSumDto> queryRechargePageList(@RequestBody CardRechargePageEntity entity) throws ServiceException {
        // BaseReportResultDto pairs the page rows with a CardRechargeOrderSumDto, so summary
        // figures arrive in the same response as the list; cardRechargeListExport takes the same
        // filter type.
        return wasabiCardFeignService.queryRechargePageList(entity);
    }

    /**
     * 查询卡余额信息
     * @param request                   入参
     * @return
     * @throws ServiceException
     */
    @PostMapping("/card/balance")
    public BaseResultDto<WasabiBalanceInfoDto> queryCardBalance(@RequestBody WasabiBalanceInfoEntity request) throws ServiceException {
        // Returns the balance typed as WasabiBalanceInfoDto, as the service produced it.
        return wasabiCardFeignService.queryCardBalance(request);
    }

    /**
     * 零钱包余额修改
     * @param request               入参
     * @return
     * @throws ServiceException
     */
    @PostMapping("/card/wallet/balance/update")
    public BaseResultDto updateBalance(@RequestBody WasabiUpdateBalanceEntity request) throws ServiceException {
        // Changes a wallet balance directly; the controller applies no amount or sign checks
        // before forwarding the entity.
        return wasabiCardFeignService.updateBalance(request);
    }

    /**
     * 重置Wasabi卡密码
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/card/password/reset")
    public BaseResultDto resetPassword(@RequestBody WasabiUpdatePinEntity entity) throws Exception {
        // The PIN entity is forwarded as received, with no bean validation at this layer.
        return wasabiCardFeignService.resetPassword(entity);
    }

    /**
     * 交易账单明细(分页)
     * @param request                       入参
     * @return
     * @throws ServiceException
     */
    @PostMapping("/card/transac/page")
    public ResultWithPagerDto<CardTransacOrderDto> getTransactionPageList(@RequestBody CardTransacOrderPageEntity request) throws ServiceException {
        // The paged view and cardTransacRecordExport share CardTransacOrderPageEntity as their
        // filter type.
        return wasabiCardFeignService.getTransactionPageList(request);
    }

    /**
     * 冻结卡
     * @param request                       入参
     * @return
     * @throws ServiceException
     */
    @PostMapping("/card/freeze")
    public BaseResultDto freezeCard(@RequestBody WasabiFreezeAndUnfreezeEntity request) throws ServiceException {
        // Freeze and unfreeze take the same WasabiFreezeAndUnfreezeEntity; only the route and the
        // service method tell the two operations apart.
        return wasabiCardFeignService.freezeCard(request);
    }

    /**
     * 解冻卡
     * @param request                       入参
     * @return
     * @throws ServiceException
     */
    @PostMapping("/card/unfreeze")
    public BaseResultDto unfreezeCard(@RequestBody WasabiFreezeAndUnfreezeEntity request) throws ServiceException {
        // Mirrors freezeCard with the same entity type; the export maps the resulting state
        // through CardFreezeStatusEnum.
        return wasabiCardFeignService.unfreezeCard(request);
    }

    /**
     * 获取卡属的国家地区
     * @param request                       入参
     * @return
     * @throws ServiceException
     */
    @PostMapping("/card/country")
    public BaseResultDto getCardCountry(@RequestBody CardCountryEntity request) throws ServiceException {
        // The country lookup is driven entirely by CardCountryEntity; its result is returned
        // untyped.
        return wasabiCardFeignService.getCardCountry(request);
    }

    /**
     * 获取系统支持职业类型列表
     *
     * @return
     * @throws ServiceException
     */
    @PostMapping("/card/occupation/list")
    public BaseResultDto getOccupationList() throws ServiceException {
        // Takes no request body, and the list comes back in one BaseResultDto.
        return wasabiCardFeignService.getOccupationList();
    }

    /**
     * Wasabi获取激活码并通知交易信息明细
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping(value = "/get/activation/code")
    public BaseResultDto<WasabiThird3dsTransactionDto> getActivationCode(@RequestBody WasabiThird3dsTransactionEntity entity) throws Exception {
        // Declared with an explicit value attribute; the typed result carries the 3DS transaction
        // details as a WasabiThird3dsTransactionDto.
        return wasabiCardFeignService.getActivationCode(entity);
    }

    /**
     * Wasabi刷新卡片状态
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping(value = "/card/info/refresh")
    public BaseResultDto refreshCardInfo(@RequestBody CardInfoRefreshEntity entity) throws Exception {
        // The refresh result is returned untyped and unchanged; this controller caches no card
        // state.
        return wasabiCardFeignService.refreshCardInfo(entity);
    }

    /**
     * 获取商户用户KYC状态
     * @param entity
     * @return
     */
    @PostMapping("/kyc/status/single")
    public BaseResultDto kycStatusSingle(@RequestBody SingleLongEntity entity) throws ServiceException {
        // SingleLongEntity is forwarded as the whole lookup request for one user's KYC status.
        return wasabiCardFeignService.kycStatusSingle(entity);
    }

    /**
     * 商户用户充值默认金额(数据字典配置)
     * @param entity
     * @return
     */
    @PostMapping("/recharge/default/amount")
    public BaseResultDto rechargeDefaultAmount(@RequestBody CardRechargeDefaultAmountEntity entity) throws Exception {
        // Declares throws Exception, unlike most lookups here, which declare ServiceException.
        return wasabiCardFeignService.rechargeDefaultAmount(entity);
    }

    /**
     * Wasabi手动上传用户卡照片
     * @param entity
     * @return
     */
    @PostMapping("/card/photo/manually")
    public BaseResultDto uploadCardPhotoManually(@RequestBody CardPhotoUploadManuallyEntity entity) throws ServiceException {
        // The photo-upload entity is forwarded without bean validation at this layer.
        return wasabiCardFeignService.uploadCardPhotoManually(entity);
    }

    /**
     * 卡转出/提现到平台
     * @param request
     * @return
     */
    @PostMapping(value = "/card/withdraw")
    public BaseResultDto cardWithdraw(@RequestBody WasabiWithdrawEntity request) throws Exception {
        // Withdraw requests reach the service as received; cardWithdrawListExport later reports
        // their type through CardWithdrawTypeEnum.
        return wasabiCardFeignService.cardWithdraw(request);
    }

    /**
     * Wasabi销卡
     * @param request
     * @return
     */
    @PostMapping(value = "/card/cancel")
    public BaseResultDto cardCancel(@RequestBody WasabiCancelEntity request) throws Exception {
        // Cancellation is a single forwarded call; the export shows the cancel state through
        // cancelStatus.
        return wasabiCardFeignService.cardCancel(request);
    }

    /**
     * 查询卡CVV
     * @param entity
     * @return
     */
    @PostMapping(value = "/card/query/cvv")
    public BaseResultDto cardQueryCvv(@RequestBody CardVerifyGoogleCodeEntity entity, InfoEntity infoEntity) throws ServiceException {
        // InfoEntity is not read from the JSON body, since only the first parameter carries
        // @RequestBody; its verified flag and secret key are copied onto the request entity so
        // that the service call carries them.
        entity.setVerified(infoEntity.getVerified());
        // Both values must be set before the service call on the next line, since the entity is
        // the only thing passed on.
        entity.setSecretKey(infoEntity.getSecretKey());
        return wasabiCardFeignService.cardQueryCvv(entity);
    }

    /**
     * 根据卡号查询卡信息
     * @param entity
     * @return
     */
    @PostMapping(value = "/card/info/query")
    public BaseResultDto queryCardInfoByCardNumber(@RequestBody CardInfoQueryEntity entity) throws ServiceException {
        // The card-number lookup entity is forwarded unchanged.
        return wasabiCardFeignService.queryCardInfoByCardNumber(entity);
    }

    /**
     * 导出用户列表信息
     * @param entity
     * @param response
     * @throws Exception
     */
    @RequestMapping(value = "/merchant/user/list/export")
    public void merchantUserListExport(@RequestBody MerchantUserPageEntity entity, HttpServletResponse response) throws Exception {
        // Export flow shared by every export below: fetch all matching rows, map each one to an
        // export DTO, and write the file. @RequestMapping without a method attribute matches any
        // HTTP verb, but a body is still required.
        BaseResultDto<List<MerchantUserDto>> resultDto = wasabiCardFeignService.merchantUserListExport(entity);
        // If the service returns null or any code other than 200, the method returns without
        // writing to the response, so the client gets no file and no error body.
        if (resultDto != null && resultDto.getCode() == 200) {
            // Created before the emptiness check so that a 200 result with no rows still produces
            // an export file that has no data rows.
            List<CardMerchantUserListExportDto> dtos = Lists.newArrayList();
            if (CollectionUtils.isNotEmpty(resultDto.getData())) {
                resultDto.getData().forEach(item -> {
                    CardMerchantUserListExportDto dto = new CardMerchantUserListExportDto();
                    // Copies properties whose names and types match; every field set after this
                    // line overwrites or fills what the copy left.
                    BeanUtils.copyProperties(item, dto);
                    // Set by hand because the JavaBeans names differ: getCId yields property "CId"
                    // while setCID yields "CID", so copyProperties does not pair them.
                    dto.setCID(item.getCId());
                    // The display name is built from country, last name and first name, with null
                    // passed as the third argument.
                    dto.setName(NameUtil.getName(item.getCountry(), item.getLastName(), null, item.getFirstName()));
                    // Only photoStatus 1 maps to 是; null, 0 or any other code maps to 否.
                    dto.setPhotoStatus(item.getPhotoStatus() != null && item.getPhotoStatus() == 1 ? "是" : "否");
                    // Null parts are replaced with empty strings on the source item itself, so the
                    // join below never prints "null". For example, area code "86" with a null
                    // mobile gives "86 ", and both null give a single space.
                    item.setAreaCode(item.getAreaCode() == null ? "" : item.getAreaCode());
                    item.setMobile(item.getMobile() == null ? "" : item.getMobile());
                    dto.setMobile(item.getAreaCode() + " " + item.getMobile());
                    // A null balance is exported as zero rather than left blank.
                    dto.setBalance(item.getBalance() == null ? new BigDecimal(0) : item.getBalance());
                    // CardIdTypeEnum.matchCode turns the id type code into its label for the
                    // export column.
                    dto.setIdType(CardIdTypeEnum.matchCode(item.getIdType()));
                    // Only the exact string "M" gives 男; any other value, null included, gives 女.
                    dto.setGender("M".equals(item.getGender()) ? "男" : "女");
                    // The fee and rate columns are strings: a null number becomes an empty cell,
                    // otherwise String.valueOf keeps the value as stored, e.g. 1.50 stays "1.50".
                    dto.setCardFee(item.getCardFee() == null ? "" : String.valueOf(item.getCardFee()));
                    dto.setCardRechargeFeeRate(item.getCardRechargeFeeRate() == null ? "" : String.valueOf(item.getCardRechargeFeeRate()));
                    dto.setGlobalFeeRate(item.getGlobalFeeRate() == null ? "" : String.valueOf(item.getGlobalFeeRate()));
                    dto.setGlobalFixedFee(item.getGlobalFixedFee() == null ? "" : String.valueOf(item.getGlobalFixedFee()));
                    dtos.add(dto);
                });
            }
            // The file name comes from FileProcessUtil with the MERCHANT_USER_INFO prefix, and the
            // column layout follows CardMerchantUserListExportDto.
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("MERCHANT_USER_INFO"), dtos, CardMerchantUserListExportDto.class, response);
        }
    }

    /**
     * 导出KYC列表信息
     * @param entity
     * @param response
     * @throws Exception
     */
    @RequestMapping(value = "/merchant/kyc/list/export")
    public void merchantKycListExport(@RequestBody CardKycStatusPageEntity entity, HttpServletResponse response) throws Exception {
        // Same fetch, check and map flow as the user export, applied to KYC rows.
        BaseResultDto<List<CardKycStatusDto>> resultDto = wasabiCardFeignService.merchantKycListExport(entity);
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CardMerchantKycListExportDto> dtos = Lists.newArrayList();
            if (CollectionUtils.isNotEmpty(resultDto.getData())) {
                resultDto.getData().forEach(item -> {
                    CardMerchantKycListExportDto dto = new CardMerchantKycListExportDto();
                    BeanUtils.copyProperties(item, dto);
                    dto.setCID(item.getCId());
                    dto.setName(NameUtil.getName(item.getCountry(), item.getLastName(), null, item.getFirstName()));
                    item.setAreaCode(item.getAreaCode() == null ? "" : item.getAreaCode());
                    item.setMobile(item.getMobile() == null ? "" : item.getMobile());
                    dto.setMobile(item.getAreaCode() + " " + item.getMobile());
                    dto.setPhotoStatus(item.getPhotoStatus() != null && item.getPhotoStatus() == 1 ? "是" : "否");
                    // A null KYC status is shown as 待处理. Codes 1, 2 and 3 map to pending, success
                    // and failure, and any other code leaves the field as the property copy left
                    // it.
                    if (item.getKycStatus() != null) {
                        switch (item.getKycStatus()) {
                            case 1: {
                                dto.setKycStatus("待处理");
                                break;
                            }
                            case 2: {
                                dto.setKycStatus("认证成功");
                                break;
                            }
                            case 3: {
                                dto.setKycStatus("认证失败");
                                break;
                            }
                            default:
                                break;
                        }
                    } else {
                        // Null is treated the same as code 1, so unprocessed rows and rows without
                        // a status look alike in the file.
                        dto.setKycStatus("待处理");
                    }
                    // The approval status label comes from CardApproveStatusEnum, separate from
                    // the KYC label above.
                    dto.setStatus(CardApproveStatusEnum.matchCode(item.getStatus()));
                    dtos.add(dto);
                });
            }
            // Written with the MERCHANT_KYC_INFO prefix and the CardMerchantKycListExportDto
            // column layout.
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("MERCHANT_KYC_INFO"), dtos, CardMerchantKycListExportDto.class, response);
        }
    }

    /**
     * 导出开卡申请列表信息
     * @param entity
     * @param response
     * @throws Exception
     */
    @RequestMapping(value = "/card/apply/list/export")
    public void cardApplyListExport(@RequestBody CardApplyPageEntity entity, HttpServletResponse response) throws Exception {
        // Application export: same flow, with two phone columns, one for the applicant and one for
        // the mailing contact.
        BaseResultDto<List<CardApplyDto>> resultDto = wasabiCardFeignService.cardApplyListExport(entity);
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CardApplyListExportDto> dtos = Lists.newArrayList();
            if (CollectionUtils.isNotEmpty(resultDto.getData())) {
                resultDto.getData().forEach(item -> {
                    CardApplyListExportDto dto = new CardApplyListExportDto();
                    BeanUtils.copyProperties(item, dto);
                    dto.setCID(item.getCId());
                    dto.setName(NameUtil.getName(item.getCountry(), item.getLastName(), null, item.getFirstName()));
                    item.setAreaCode(item.getAreaCode() == null ? "" : item.getAreaCode());
                    item.setMobile(item.getMobile() == null ? "" : item.getMobile());
                    // The mailing area code and mobile get the same null-to-empty treatment as the
                    // applicant's phone, so each joined column is at least a single space.
                    item.setMailingAreaCode(item.getMailingAreaCode() == null ? "" : item.getMailingAreaCode());
                    item.setMailingMobile(item.getMailingMobile() == null ? "" : item.getMailingMobile());
                    dto.setMobile(item.getAreaCode() + " " + item.getMobile());
                    dto.setMailingMobile(item.getMailingAreaCode() + " " + item.getMailingMobile());
                    // A null status is shown as 待处理; otherwise CardStatusTypeEnum gives the label.
                    if (item.getStatus() != null) {
                        dto.setStatus(CardStatusTypeEnum.matchCode(item.getStatus()));
                    } else {
                        dto.setStatus("待处理");
                    }
                    // The trade label depends on both the trade status and the trade type, so the
                    // same status code can read differently for different types.
                    dto.setTradeStatus(CardTradeStatusEnum.matchCode(item.getTradeStatus(), item.getTradeType()));
                    // The approval label comes from CardApproveStatusEnum, the same mapping used
                    // by the KYC and recharge exports.
                    dto.setApproveStatus(CardApproveStatusEnum.matchCode(item.getApproveStatus()));
                    dtos.add(dto);
                });
            }
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("CARD_APPLY_INFO"), dtos, CardApplyListExportDto.class, response);
        }
    }

    /**
     * 导出卡列表信息
     * @param entity
     * @param response
     * @throws Exception
     */
    @RequestMapping(value = "/card/list/export")
    public void cardListExport(@RequestBody CardPageEntity entity, HttpServletResponse response) throws Exception {
        // Card export: same flow, adding freeze, block and cancel columns.
        BaseResultDto<List<UcardCardDto>> resultDto = wasabiCardFeignService.cardListExport(entity);
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CardListExportDto> dtos = Lists.newArrayList();
            if (CollectionUtils.isNotEmpty(resultDto.getData())) {
                resultDto.getData().forEach(item -> {
                    CardListExportDto dto = new CardListExportDto();
                    BeanUtils.copyProperties(item, dto);
                    dto.setCID(item.getCId());
                    dto.setName(NameUtil.getName(item.getCountry(), item.getLastName(), null, item.getFirstName()));
                    item.setAreaCode(item.getAreaCode() == null ? "" : item.getAreaCode());
                    item.setMobile(item.getMobile() == null ? "" : item.getMobile());
                    dto.setMobile(item.getAreaCode() + " " + item.getMobile());
                    dto.setStatus(CardStatusTypeEnum.matchCode(item.getStatus()));
                    // The freeze label is chosen from both the freeze status and the freeze type.
                    dto.setFreezeStatus(CardFreezeStatusEnum.matchCode(item.getFreezeStatus(), item.getFreezeType()));
                    // Only Boolean true gives 锁定; false or null gives 正常.
                    dto.setBlockedStatus(item.getBlocked() != null && item.getBlocked() ? "锁定" : "正常");
                    // A null or empty cancel status reads 正常; any other value goes through
                    // CardStatusTypeEnum, the same mapping used for the card status.
                    if (StringUtils.isEmpty(item.getCancelStatus())) {
                        dto.setCancelStatus("正常");
                    } else {
                        dto.setCancelStatus(CardStatusTypeEnum.matchCode(item.getCancelStatus()));
                    }
                    dtos.add(dto);
                });
            }
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("CARD_INFO"), dtos, CardListExportDto.class, response);
        }
    }

    /**
     * 导出卡交易记录信息
     * @param entity
     * @param response
     * @throws Exception
     */
    @RequestMapping(value = "/card/transac/record/export")
    public void cardTransacRecordExport(@RequestBody CardTransacOrderPageEntity entity, HttpServletResponse response) throws Exception {
        // Transaction export: same flow, with a formatted time column.
        BaseResultDto<List<CardTransacOrderDto>> resultDto = wasabiCardFeignService.cardTransacRecordExport(entity);
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CardTransacRecordExportDto> dtos = Lists.newArrayList();
            if (CollectionUtils.isNotEmpty(resultDto.getData())) {
                resultDto.getData().forEach(item -> {
                    CardTransacRecordExportDto dto = new CardTransacRecordExportDto();
                    BeanUtils.copyProperties(item, dto);
                    dto.setCID(item.getCId());
                    // The name here uses the user country field rather than the country field that
                    // the other exports read.
                    dto.setName(NameUtil.getName(item.getUserCountry(), item.getLastName(), null, item.getFirstName()));
                    item.setAreaCode(item.getAreaCode() == null ? "" : item.getAreaCode());
                    item.setMobile(item.getMobile() == null ? "" : item.getMobile());
                    dto.setMobile(item.getAreaCode() + " " + item.getMobile());
                    // A null transaction time gives an empty cell; otherwise
                    // DateUtil.formatTimestamp turns it into text.
                    dto.setTransactionTime(item.getTransactionTime() != null ? DateUtil.formatTimestamp(item.getTransactionTime()) : "");
                    // The status and type labels come from the transaction-specific enums, not
                    // from the card status enum.
                    dto.setStatus(CardTransacStatusEnum.matchCode(item.getStatus()));
                    dto.setType(CardTransacTypeEnum.matchCode(item.getType()));
                    dtos.add(dto);
                });
            }
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("CARD_TRANSAC_RECORD"), dtos, CardTransacRecordExportDto.class, response);
        }
    }

    /**
     * 导出卡钱包流水信息
     * @param entity
     * @param response
     * @throws Exception
     */
    @RequestMapping(value = "/card/wallet/record/export")
    public void cardWalletRecordExport(@RequestBody CardWalletRecordPageEntity entity, HttpServletResponse response) throws Exception {
        // Wallet record export: same flow, with the status labels written out inline.
        BaseResultDto<List<CardWalletRecordDto>> resultDto = wasabiCardFeignService.cardWalletRecordExport(entity);
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CardWalletRecordExportDto> dtos = Lists.newArrayList();
            if (CollectionUtils.isNotEmpty(resultDto.getData())) {
                resultDto.getData().forEach(item -> {
                    CardWalletRecordExportDto dto = new CardWalletRecordExportDto();
                    BeanUtils.copyProperties(item, dto);
                    dto.setCID(item.getCId());
                    dto.setName(NameUtil.getName(item.getCountry(), item.getLastName(), null, item.getFirstName()));
                    item.setAreaCode(item.getAreaCode() == null ? "" : item.getAreaCode());
                    item.setMobile(item.getMobile() == null ? "" : item.getMobile());
                    dto.setMobile(item.getAreaCode() + " " + item.getMobile());
                    // The switch unboxes the status, so every record must carry one. Codes 1, 2
                    // and 3 map to processing, success and failure, and any other code leaves the
                    // field as the property copy left it.
                    switch (item.getStatus()) {
                        case 1: {
                            dto.setStatus("处理中");
                            break;
                        }
                        case 2: {
                            dto.setStatus("成功");
                            break;
                        }
                        case 3: {
                            dto.setStatus("失败");
                            break;
                        }
                        default:
                            break;
                    }
                    // The record type label comes from CardWalletRecordTypeEnum.
                    dto.setType(CardWalletRecordTypeEnum.matchCode(item.getType()));
                    dtos.add(dto);
                });
            }
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("CARD_WALLET_RECORD"), dtos, CardWalletRecordExportDto.class, response);
        }
    }

    /**
     * 导出卡充值记录信息
     * @param entity
     * @param response
     * @throws Exception
     */
    @RequestMapping(value = "/card/recharge/list/export")
    public void cardRechargeListExport(@RequestBody CardRechargePageEntity entity, HttpServletResponse response) throws Exception {
        // Recharge export: same flow, with status, recharge type and approval labels.
        BaseResultDto<List<CardRechargeOrderDto>> resultDto = wasabiCardFeignService.cardRechargeListExport(entity);
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CardRechargeListExportDto> dtos = Lists.newArrayList();
            if (CollectionUtils.isNotEmpty(resultDto.getData())) {
                resultDto.getData().forEach(item -> {
                    CardRechargeListExportDto dto = new CardRechargeListExportDto();
                    BeanUtils.copyProperties(item, dto);
                    dto.setCID(item.getCId());
                    dto.setName(NameUtil.getName(item.getCountry(), item.getLastName(), null, item.getFirstName()));
                    item.setAreaCode(item.getAreaCode() == null ? "" : item.getAreaCode());
                    item.setMobile(item.getMobile() == null ? "" : item.getMobile());
                    dto.setMobile(item.getAreaCode() + " " + item.getMobile());
                    dto.setStatus(CardStatusTypeEnum.matchCode(item.getStatus()));
                    // The recharge type label comes from CardRechargeTypeEnum, and the status uses
                    // the shared card status enum.
                    dto.setRechargeType(CardRechargeTypeEnum.matchCode(item.getRechargeType()));
                    dto.setApproveStatus(CardApproveStatusEnum.matchCode(item.getApproveStatus()));
                    dtos.add(dto);
                });
            }
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("CARD_RECHARGE_RECORD"), dtos, CardRechargeListExportDto.class, response);
        }
    }

    /**
     * 根据用户ID获取绑定的UCARD账户下拉列表信息
     * @param entity
     * @return
     */
    @PostMapping("/card/account/dropdown")
    public BaseResultDto cardAccountDropdown(@RequestBody CardAccountDropdownEntity entity) throws Exception {
        // Returns the dropdown entries for the user named in the entity, unchanged.
        return wasabiCardFeignService.cardAccountDropdown(entity);
    }

    /**
     * 获取已激活可查询交易记录的卡USER列表
     * @return
     */
    @PostMapping("/card/query/user/list")
    public BaseResultDto queryUcardUserList() throws ServiceException {
        // Takes no request body; the returned user list is passed back as is.
        return wasabiCardFeignService.queryUcardUserList();
    }

    /**
     * 提现记录(分页)
     * @param entity                    参数
     * @return
     * @throws ServiceException
     */
    @PostMapping("/card/withdraw/page")
    ResultWithPagerDto<CardWithdrawDto> queryCardWithdrawPage(@RequestBody CardWithdrawPageEntity entity) throws ServiceException {
        // Declared without public, like the KYC page; it shares CardWithdrawPageEntity with
        // cardWithdrawListExport.
        return wasabiCardFeignService.queryCardWithdrawPage(entity);
    }

    /**
     * 三方对接交易记录(分页)
     * @param entity                参数
     * @return
     * @throws ServiceException
     */
    @PostMapping("/card/3ds/transaction/page")
    ResultWithPagerDto<Card3dsTransactionDto> queryCard3dsTransactionPage(@RequestBody Card3dsTransactionPageEntity entity) throws ServiceException {
        // Shares Card3dsTransactionPageEntity with card3dsTransactionListExport.
        return wasabiCardFeignService.queryCard3dsTransactionPage(entity);
    }

    /**
     * 导出卡提现记录列表信息
     *
     * @param entity
     * @param response
     * @throws Exception
     */
    @PostMapping(value = "/card/withdraw/list/export")
    public void cardWithdrawListExport(@RequestBody CardWithdrawPageEntity entity, HttpServletResponse response) throws Exception {
        // Withdraw export: same flow, but mapped with @PostMapping, so only POST reaches it.
        BaseResultDto<List<CardWithdrawDto>> resultDto = wasabiCardFeignService.cardWithdrawListExport(entity);
        if (resultDto != null && resultDto.getCode() == 200) {
            List<CardWithdrawExportDto> dtos = Lists.newArrayList();
            if (CollectionUtils.isNotEmpty(resultDto.getData())) {
                resultDto.getData().forEach(item -> {
                    CardWithdrawExportDto dto = new CardWithdrawExportDto();
                    BeanUtils.copyProperties(item, dto);
                    dto.setCID(item.getCId());
                    dto.setName(NameUtil.getName(item.getCountry(), item.getLastName(), null, item.getFirstName()));
                    item.setAreaCode(item.getAreaCode() == null ? "" : item.getAreaCode());
                    item.setMobile(item.getMobile() == null ? "" : item.getMobile());
                    dto.setMobile(item.getAreaCode() + " " + item.getMobile());
                    dto.setStatus(CardStatusTypeEnum.matchCode(item.getStatus()));
                    dto.setType(CardWithdrawTypeEnum.matchCode(item.getType()));
                    // Unlike the transaction export, the time is passed to
                    // DateUtil.formatTimestamp without a null check, so each row must carry a
                    // transaction time.
                    dto.setTransactionTime(DateUtil.formatTimestamp(item.getTransactionTime()));
                    dtos.add(dto);
                });
            }
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("CARD_WITHDRAW_LIST_EXPORT"), dtos, CardWithdrawExportDto.class, response);
        }
    }

    /**
     * 导出卡三方交易记录列表信息
     *
     * @param entity
     * @param response
     * @throws Exception
     */
    @PostMapping(value = "/card/3ds/transaction/list/export")
    public void card3dsTransactionListExport(@RequestBody Card3dsTransactionPageEntity entity, HttpServletResponse response) throws Exception {
        // 3DS transaction export: same flow and POST-only, like the withdraw export.
        BaseResultDto<List<Card3dsTransactionDto>> resultDto = wasabiCardFeignService.card3dsTransactionListExport(entity);
        if (resultDto != null && resultDto.getCode() == 200) {
            List<Card3dsTransactionExportDto> dtos = Lists.newArrayList();
            if (CollectionUtils.isNotEmpty(resultDto.getData())) {
                resultDto.getData().forEach(item -> {
                    Card3dsTransactionExportDto dto = new Card3dsTransactionExportDto();
                    BeanUtils.copyProperties(item, dto);
                    dto.setCID(item.getCId());
                    dto.setName(NameUtil.getName(item.getCountry(), item.getLastName(), null, item.getFirstName()));
                    item.setAreaCode(item.getAreaCode() == null ? "" : item.getAreaCode());
                    item.setMobile(item.getMobile() == null ? "" : item.getMobile());
                    dto.setMobile(item.getAreaCode() + " " + item.getMobile());
                    // Only the type is relabelled, through Card3dsTransactionTypeEnum; the other
                    // columns come from the property copy and the name and phone steps.
                    dto.setType(Card3dsTransactionTypeEnum.matchCode(item.getType()));
                    dtos.add(dto);
                });
            }
            // Written with the CARD_3DS_TRANSACTION_LIST_EXPORT prefix and the
            // Card3dsTransactionExportDto column layout.
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("CARD_3DS_TRANSACTION_LIST_EXPORT"), dtos, Card3dsTransactionExportDto.class, response);
        }
    }
}
