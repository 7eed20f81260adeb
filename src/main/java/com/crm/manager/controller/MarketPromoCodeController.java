/*
 * Checks and normalizes promo code bodies before forwarding add, update, status change, paged
 * search and single lookup to MarketPromoCodeFeignService. add and update run the same rules in
 * the same order: an email is required when bindEmail is 1, promoType defaults to 1, type 1 needs
 * a non-negative amountProportion and loses amountFixed, and type 2 needs a non-negative
 * amountFixed and loses the proportion and top-limit fields. A failed check answers with the
 * parameter_error code and never calls the service; the other endpoints forward their input
 * unchanged.
 */
package com.crm.manager.controller;

import com.crm.manager.service.MarketPromoCodeFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.promo.code.MarketPromoCodeListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeAddEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeSearchPageEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeUpdateEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeUpdateStatusEntity;
import com.google.common.base.Strings;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 营销管理-营销码
 */
@RestController
@RequestMapping(value = "/market/promo/code")
public class MarketPromoCodeController {


    /**
     * Service that receives every accepted entity and builds every response other than the
     * parameter_error ones.
     */
    @Autowired
    private MarketPromoCodeFeignService marketPromoCodeFeignService;

    /**
     * 添加
     *
     * @param entity MarketPromoCodeAddEntity
     * @return BaseResultDto
     */
    @PostMapping(value = "/add")
    public BaseResultDto add(@RequestBody @Validated MarketPromoCodeAddEntity entity) throws Exception {

        // Strings.isNullOrEmpty treats null and "" alike, so bindEmail 1 with either is rejected,
        // while a blank " " email still passes.
        if (entity.getBindEmail().equals(1) && Strings.isNullOrEmpty(entity.getEmail())) {
            return  BaseResultDto.error("parameter_error");
        }

        // The default is applied before both type branches, so a body without promoType is checked
        // as type 1.
        if (entity.getPromoType() == null) {
            entity.setPromoType(1);
        }

        if (entity.getPromoType().equals(1)) {
            // A null or negative proportion is rejected and zero passes, so -0.5 fails while 0.0
            // and 12.5 go through.
            if (entity.getAmountProportion() == null || entity.getAmountProportion() < 0.0F) {
                return  BaseResultDto.error("parameter_error");
            }

            // A missing top limit becomes BigDecimal.ZERO, and amountFixed is then cleared so a
            // type 1 code carries no fixed amount.
            if (entity.getAmountToplimit() == null) {
                entity.setAmountToplimit(BigDecimal.ZERO);
            }
            entity.setAmountFixed(null);
        }

        if (entity.getPromoType().equals(2)) {
            // compareTo is positive only when zero exceeds amountFixed, so -1 is rejected while 0
            // and 10.00 are accepted.
            if (entity.getAmountFixed() == null || BigDecimal.ZERO.compareTo(entity.getAmountFixed()) > 0) {
                return  BaseResultDto.error("parameter_error");
            }

            // Clearing both proportion fields keeps a type 2 code from carrying the other type's
            // values; a promoType other than 1 or 2 skips both branches and is forwarded as sent.
            entity.setAmountProportion(null);
            entity.setAmountToplimit(null);
        }

        return marketPromoCodeFeignService.add(entity);
    }


    /**
     * 更新
     *
     * @param entity marketPromoCodeUpdateEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/update")
    public BaseResultDto update(@RequestBody @Validated MarketPromoCodeUpdateEntity entity) throws Exception {

        // Same checks as add, in the same order; changing one set of rules without the other lets
        // add and update accept different bodies.
        if (entity.getBindEmail().equals(1) && Strings.isNullOrEmpty(entity.getEmail())) {
            return  BaseResultDto.error("parameter_error");
        }

        if (entity.getPromoType() == null) {
            entity.setPromoType(1);
        }

        if (entity.getPromoType().equals(1)) {
            if (entity.getAmountProportion() == null || entity.getAmountProportion() < 0.0F) {
                return  BaseResultDto.error("parameter_error");
            }

            if (entity.getAmountToplimit() == null) {
                entity.setAmountToplimit(BigDecimal.ZERO);
            }
            entity.setAmountFixed(null);
        }

        if (entity.getPromoType().equals(2)) {
            if (entity.getAmountFixed() == null || BigDecimal.ZERO.compareTo(entity.getAmountFixed()) > 0) {
                return  BaseResultDto.error("parameter_error");
            }

            entity.setAmountProportion(null);
            entity.setAmountToplimit(null);
        }

        // Reached only after every check above has passed, with the entity already normalized for
        // its promoType.
        return marketPromoCodeFeignService.update(entity);
    }


    /**
     * 更新状态
     *
     * @param entity MarketPromoCodeUpdateStatusEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/status")
    public BaseResultDto status(@RequestBody @Validated MarketPromoCodeUpdateStatusEntity entity) throws Exception {
        // Status changes pass through with bean validation only, without the promo type checks
        // used by add and update.
        return marketPromoCodeFeignService.status(entity);
    }

    /**
     * 查询列表
     *
     * @param entity MarketPromoCodeSearchPageEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/search/list")
    public ResultWithPagerDto<MarketPromoCodeListDto> pageList(@RequestBody @Validated MarketPromoCodeSearchPageEntity entity) throws Exception {
        return marketPromoCodeFeignService.pageList(entity);
    }

    /**
     * 根据id查询单项
     *
     * @param entity SingleLongEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/search/single")
    public BaseResultDto<MarketPromoCodeListDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return marketPromoCodeFeignService.single(entity);
    }
}
