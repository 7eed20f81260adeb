package com.crm.manager.service.ucard;

import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.ucard.GlobalOrderDto;
import com.crm.rely.backend.core.dto.ucard.GlobalOrderSumDto;
import com.crm.rely.backend.core.dto.wasabi.WasabiAvailableCurrenciesListDto;
import com.crm.rely.backend.core.entity.base.BaseEntity;
import com.crm.rely.backend.core.entity.ucard.CardBankCitiesEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalCancelOrderEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalCreateOrderEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalCurrenciesConfigEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalCurrenciesDropdownEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalCurrenciesFieldListEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalCurrenciesPageListEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalOrderApproveEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalOrderPageEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalQueryExchangeRateEntity;
import com.crm.rely.backend.core.entity.ucard.GlobalReceiverUserEntity;
import com.crm.rely.backend.core.entity.wasabi.WasabiTransactionSubmitRfiEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 全球化转账Service
 */
@FeignClient(name = "UCARD-SERVICE", path = "/ucard/global/manager")
public interface UcardGlobalFeignService {

    /**
     * 查询全球化转账可用币种下拉
     *
     * @return
     */
    @PostMapping("/currencies/dropdown")
    BaseResultDto getCurrenciesDropdown(GlobalCurrenciesDropdownEntity globalCurrenciesPageListEntity)
            throws ServiceException;

    /**
     * 全球化可用币种单个字段列表
     *
     * @return BaseResultDto<List>
     */
    @PostMapping("/currencies/field/list")
    BaseResultDto getCurrenciesFieldList(GlobalCurrenciesFieldListEntity globalCurrenciesFieldListEntity)
            throws ServiceException;

    /**
     * 手工更新可用币种到数据库
     *
     * @return BaseResultDto
     */
    @PostMapping("/currencies/save")
    BaseResultDto saveAvailableCurrencies() throws Exception;

    /**
     * 查询全球化转账可用币种
     *
     * @param globalCurrenciesPageListEntity
     * @return
     */
    @PostMapping("/currencies/list")
    ResultWithPagerDto<WasabiAvailableCurrenciesListDto> getCurrenciesPageList(
            GlobalCurrenciesPageListEntity globalCurrenciesPageListEntity)
            throws ServiceException;

    /**
     * 全球化转账下单
     *
     * @param globalCreateOrderEntity
     * @return
     */
    @PostMapping("/create/order")
    BaseResultDto globalCreateOrder(GlobalCreateOrderEntity globalCreateOrderEntity)
            throws Exception;

    /**
     * 查询全球化转账订单
     *
     * @param globalOrderSelectEntity
     * @return
     */
    @PostMapping("/order/page/list")
    BaseReportResultDto<List<GlobalOrderDto>, GlobalOrderSumDto> globalOrderPageList(
            GlobalOrderPageEntity globalOrderSelectEntity)
            throws Exception;

    /**
     * 编辑主币/副币可用币种
     *
     * @param globalCurrenciesConfigEntity
     * @return BaseResultDto
     */
    @PostMapping("/currencies/config")
    BaseResultDto globalCurrenciesConfig(GlobalCurrenciesConfigEntity globalCurrenciesConfigEntity)
            throws ServiceException;

    /**
     * 全球化查询币种汇率
     *
     * @param globalQueryExchangeRateEntity
     * @return BaseResultDto
     */
    @PostMapping("/query/exchange/rate")
    BaseResultDto queryExchangeRate(GlobalQueryExchangeRateEntity globalQueryExchangeRateEntity)
            throws Exception;

    /**
     * 分页获取开户城市
     *
     * @param cardBankCitiesEntity
     * @return BaseResultDto
     */
    @PostMapping("/query/bank/cities")
    BaseResultDto queryBankCities(CardBankCitiesEntity cardBankCitiesEntity)
            throws ServiceException;

    /**
     * 获取全球转账界面配置信息
     *
     * @return BaseResultDto
     */
    @PostMapping("/query/currencies/config")
    BaseResultDto getCurrenciesGlobalConfig()
            throws ServiceException;

    /**
     * 全球转账取消订单
     *
     * @return BaseResultDto
     */
    @PostMapping("/cancel/order")
    BaseResultDto globalCancelOrder(GlobalCancelOrderEntity globalCancelOrderEntity)
            throws Exception;

    /**
     * 全球转账补充资料
     *
     * @return BaseResultDto
     */
    @PostMapping("/supplementary/data")
    BaseResultDto supplementaryData(WasabiTransactionSubmitRfiEntity supplementaryDataEntity)
            throws ServiceException;

    /**
     * 全球转账--导出订单
     * 
     * @param globalOrderSelectEntity
     * @return BaseResultDto
     */
    @PostMapping("/order/list/export")
    BaseResultDto<List<GlobalOrderDto>> globalOrderListExport(GlobalOrderPageEntity globalOrderSelectEntity)
            throws ServiceException;

    /**
     * User Global user order approve
     *
     * @param globalOrderApproveEntity
     * @return BaseResultDto
     */
    @PostMapping("/order/approve")
    BaseResultDto globalOrderApprove(GlobalOrderApproveEntity globalOrderApproveEntity)
            throws Exception;

    /**
     * Get exchange rate by currencies
     *
     * @return BaseResultDto
     */
    @PostMapping("/query/latest/exchange/rate")
    BaseResultDto getExchangeRateByCurrency(GlobalQueryExchangeRateEntity globalQueryExchangeRateEntity)
            throws Exception;

    /**
     * Global order details
     *
     * @return BaseResultDto
     */
    @PostMapping("/order/details")
    BaseResultDto queryGlobalOrderDetails(BaseEntity baseEntity)
            throws ServiceException;

    /**
     * Get Global Receiver user list
     *
     * @return BaseResultDto
     */
    @PostMapping("/receiver/user/list")
    BaseResultDto getGlobalReceiverUserList(GlobalReceiverUserEntity globalReceiverUserEntity)
            throws ServiceException;

    /**
     * Delete Global Receiver user
     *
     * @return BaseResultDto
     */
    @PostMapping("/receiver/user/delete")
    BaseResultDto deleteGlobalReceiverUser(BaseEntity baseEntity)
            throws ServiceException;

    /**
     * Get Global Field Params
     *
     * @return BaseResultDto
     */
    @PostMapping("/field/params")
    BaseResultDto getGlobalFieldParams()
            throws ServiceException;

}
