/*
 * Exposes the /ucard/global REST endpoints for global currencies, exchange rates, orders and
 * receivers. Every handler except the order export forwards its request body, or no body, to
 * UcardGlobalFeignService and returns that service's result unchanged, so status codes and errors
 * come from the service. The export is the one place with local logic. It fetches the filtered
 * orders, turns each into a display row with readable status text and a combined phone number, and
 * writes the rows as a file into the servlet response. The only shared state is the injected
 * service, and no endpoint depends on another being called first.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.GlobalOrderListExportDto;
import com.crm.manager.service.ucard.UcardGlobalFeignService;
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
import com.crm.rely.backend.core.enums.CardApproveStatusEnum;
import com.crm.rely.backend.core.enums.GlobalOrderDeductionStatusEnum;
import com.crm.rely.backend.core.enums.GlobalOrderStatusEnum;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;
import com.crm.rely.backend.util.NameUtil;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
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
@RequestMapping(value = "/ucard/global")
public class UcardGlobalController {

    private static final Logger log = LoggerFactory.getLogger(UcardGlobalController.class);

    /**
     * The single collaborator for every endpoint; the handlers add no checks of their own and only
     * pass data through this service.
     */
    @Autowired
    private UcardGlobalFeignService globalFeignService;

    @PostMapping("/currencies/save")
    public BaseResultDto saveAvailableCurrencies() throws Exception {
        return globalFeignService.saveAvailableCurrencies();
    }

    @PostMapping("/currencies/list")
    ResultWithPagerDto<WasabiAvailableCurrenciesListDto> getCurrenciesPageList(
            @RequestBody GlobalCurrenciesPageListEntity entity) throws ServiceException {
        return globalFeignService.getCurrenciesPageList(entity);
    }

    @PostMapping("/currencies/dropdown")
    public BaseResultDto getCurrenciesDropdown(@RequestBody GlobalCurrenciesDropdownEntity entity) throws ServiceException {
        return globalFeignService.getCurrenciesDropdown(entity);
    }

    @PostMapping("/currencies/field/list")
    public BaseResultDto getCurrenciesFieldList(@RequestBody @Validated GlobalCurrenciesFieldListEntity entity) throws ServiceException {
        return globalFeignService.getCurrenciesFieldList(entity);
    }

    @PostMapping("/field/params")
    public BaseResultDto getGlobalFieldParams() throws ServiceException {
        return globalFeignService.getGlobalFieldParams();
    }

    @PostMapping("/create/order")
    public BaseResultDto globalCreateOrder(@RequestBody GlobalCreateOrderEntity entity) throws Exception {
        return globalFeignService.globalCreateOrder(entity);
    }

    /**
     * Returns the page of orders together with a GlobalOrderSumDto summary in one report result.
     * The export endpoint below fetches orders through a separate service method, not this one.
     */
    @PostMapping("/order/page/list")
    public BaseReportResultDto<List<GlobalOrderDto>, GlobalOrderSumDto> globalOrderPageList(
            @RequestBody GlobalOrderPageEntity entity) throws Exception {
        return globalFeignService.globalOrderPageList(entity);
    }

    @PostMapping("/order/approve")
    public BaseResultDto globalOrderApprove(@RequestBody GlobalOrderApproveEntity entity) throws Exception {
        return globalFeignService.globalOrderApprove(entity);
    }

    @PostMapping("/currencies/config")
    public BaseResultDto globalCurrenciesConfig(@RequestBody GlobalCurrenciesConfigEntity entity) throws ServiceException {
        return globalFeignService.globalCurrenciesConfig(entity);
    }

    @PostMapping("/query/exchange/rate")
    public BaseResultDto queryExchangeRate(@RequestBody GlobalQueryExchangeRateEntity entity) throws Exception {
        return globalFeignService.queryExchangeRate(entity);
    }

    /**
     * Takes the same request type as queryExchangeRate but calls a different service method, so
     * one body shape drives either lookup.
     */
    @PostMapping("/query/latest/exchange/rate")
    public BaseResultDto getExchangeRateByCurrency(@RequestBody GlobalQueryExchangeRateEntity entity) throws Exception {
        return globalFeignService.getExchangeRateByCurrency(entity);
    }

    @PostMapping("/query/bank/cities")
    public BaseResultDto queryBankCities(@RequestBody CardBankCitiesEntity entity) throws ServiceException {
        return globalFeignService.queryBankCities(entity);
    }

    @PostMapping("/query/currencies/config")
    public BaseResultDto getCurrenciesGlobalConfig() throws ServiceException {
        return globalFeignService.getCurrenciesGlobalConfig();
    }

    @PostMapping("/cancel/order")
    public BaseResultDto globalCancelOrder(@RequestBody GlobalCancelOrderEntity entity) throws Exception {
        return globalFeignService.globalCancelOrder(entity);
    }

    @PostMapping("/supplementary/data")
    public BaseResultDto supplementaryData(@RequestBody WasabiTransactionSubmitRfiEntity entity) throws Exception {
        return globalFeignService.supplementaryData(entity);
    }

    /**
     * The body is the generic BaseEntity, so the order is identified only by the fields that
     * BaseEntity carries.
     */
    @PostMapping("/order/details")
    public BaseResultDto queryGlobalOrderDetails(@RequestBody BaseEntity entity) throws ServiceException {
        return globalFeignService.queryGlobalOrderDetails(entity);
    }

    @PostMapping("/receiver/user/list")
    BaseResultDto getGlobalReceiverUserList(@RequestBody GlobalReceiverUserEntity entity) throws ServiceException {
        return globalFeignService.getGlobalReceiverUserList(entity);
    }

    /**
     * Like the order details lookup, deletion identifies the receiver only through the generic
     * BaseEntity body.
     */
    @PostMapping("/receiver/user/delete")
    BaseResultDto deleteGlobalReceiverUser(@RequestBody BaseEntity entity) throws ServiceException {
        return globalFeignService.deleteGlobalReceiverUser(entity);
    }

    /**
     * Writes the file straight into the response and returns nothing. When the service result is
     * null or its code is not 200, nothing is written and the method simply returns, which leaves
     * the response body empty.
     */
    @PostMapping("/order/list/export")
    public void globalOrderListExport(@RequestBody GlobalOrderPageEntity entity, HttpServletResponse response) throws Exception {
        BaseResultDto<List<GlobalOrderDto>> resultDto = globalFeignService.globalOrderListExport(entity);
        if (resultDto != null && resultDto.getCode() == 200) {
            final List<GlobalOrderListExportDto> dtos = Lists.newArrayList();
            // A null or empty data list skips the mapping but still reaches the export call below,
            // which then gets zero rows.
            if (CollectionUtils.isNotEmpty(resultDto.getData())) {
                resultDto.getData().forEach(item -> {
                    GlobalOrderListExportDto dto = new GlobalOrderListExportDto();
                    // Copies properties whose names match. CID is then set by hand because the
                    // source getter getCId and the target setter setCID name different bean
                    // properties, so the copy does not pair them.
                    BeanUtils.copyProperties(item, dto);
                    dto.setCID(item.getCId());
                    // The display name is built by NameUtil from country, last name and first
                    // name, with null passed as the third argument.
                    dto.setName(NameUtil.getName(item.getCountry(), item.getLastName(), null, item.getFirstName()));
                    // Null area code and mobile are replaced on the source item before they are
                    // joined, so the result never contains the text null. For example, area code
                    // null and mobile 123 give " 123".
                    item.setAreaCode(Objects.isNull(item.getAreaCode()) ? "" : item.getAreaCode());
                    item.setMobile(Objects.isNull(item.getMobile()) ? "" : item.getMobile());
                    dto.setMobile(item.getAreaCode() + " " + item.getMobile());
                    // A null status gets a fixed literal label instead of an enum lookup. A
                    // non-null code is translated to text by GlobalOrderStatusEnum.matchStatus.
                    if (item.getStatus() != null) {
                        dto.setStatus(GlobalOrderStatusEnum.matchStatus(item.getStatus()));
                    } else {
                        dto.setStatus("待处理");
                    }
                    // Approval and deduction codes are set from their enum lookups, so the export
                    // shows text instead of raw codes.
                    dto.setApproveStatus(CardApproveStatusEnum.matchCode(item.getApproveStatus()));
                    dto.setDeductionAccountStatus(GlobalOrderDeductionStatusEnum.matchStatus(item.getDeductionAccountStatus()));
                    dtos.add(dto);
                });
            }
            // The file name comes from the GLOBAL_ORDER_LIST prefix, and GlobalOrderListExportDto
            // defines the column layout for the rows.
            ExportUtil.transferToResponse(FileProcessUtil.genExportFileName("GLOBAL_ORDER_LIST"), dtos, GlobalOrderListExportDto.class, response);
        }
    }
}
