/*
 * Exposes admin endpoints under /ucard/blockchain for two kinds of settings, blockchain configs
 * and blockchain rate configs, plus a dropdown. Each handler forwards its JSON body, unvalidated,
 * to the matching UcardBlockchainFeignService method and returns that result unchanged. All checks
 * and storage therefore happen behind the service.
 */
package com.crm.manager.controller;

import com.crm.manager.service.ucard.UcardBlockchainFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.ucard.CardBlockchainConfigDto;
import com.crm.rely.backend.core.dto.ucard.CardBlockchainRateConfigDto;
import com.crm.rely.backend.core.entity.base.BaseDeleteEntities;
import com.crm.rely.backend.core.entity.ucard.CardBlockchainConfigAddEntity;
import com.crm.rely.backend.core.entity.ucard.CardBlockchainConfigPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardBlockchainConfigUpdateEntity;
import com.crm.rely.backend.core.entity.ucard.CardBlockchainRateConfigAddEntity;
import com.crm.rely.backend.core.entity.ucard.CardBlockchainRateConfigPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardBlockchainRateConfigUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 区块链配置
 * </p>
 *
 */
@RestController
@RequestMapping("/ucard/blockchain")
public class UcardBlockchainController {
    private static final Logger log = LoggerFactory.getLogger(UcardBlockchainController.class);

    @Autowired
    private UcardBlockchainFeignService ucardBlockchainFeignService;

    @PostMapping("/config/page")
    ResultWithPagerDto<CardBlockchainConfigDto> getCardBlockchainConfigPageList(@RequestBody CardBlockchainConfigPageEntity entity) throws ServiceException {
        // The page entity goes straight through, and paging totals come back inside the service's
        // wrapper.
        return ucardBlockchainFeignService.getCardBlockchainConfigPageList(entity);
    }

    @PostMapping("/dropdown")
    BaseResultDto getCardBlockchainDropdown() throws ServiceException {
        // This is the only handler here that takes no body; it returns whatever the service
        // builds, with no paging.
        return ucardBlockchainFeignService.getCardBlockchainDropdown();
    }

    @PostMapping("/config/add")
    BaseResultDto addCardBlockchainConfig(@RequestBody CardBlockchainConfigAddEntity entity) throws ServiceException {
        // There is no @Validated here, so required fields reach the service as posted.
        return ucardBlockchainFeignService.addCardBlockchainConfig(entity);
    }

    @PostMapping("/config/update")
    BaseResultDto updateCardBlockchainConfig(@RequestBody CardBlockchainConfigUpdateEntity entity) throws ServiceException {
        // Update forwards its own entity type, separate from the add entity, again without local
        // checks.
        return ucardBlockchainFeignService.updateCardBlockchainConfig(entity);
    }

    @PostMapping("/config/delete")
    BaseResultDto deleteCardBlockchainConfig(@RequestBody BaseDeleteEntities entity) throws ServiceException {
        // Delete takes the shared BaseDeleteEntities body, the same type the rate-config delete
        // uses.
        return ucardBlockchainFeignService.deleteCardBlockchainConfig(entity);
    }

    @PostMapping("/rate/config/page")
    ResultWithPagerDto<CardBlockchainRateConfigDto> getCardBlockchainRateConfigPageList(@RequestBody CardBlockchainRateConfigPageEntity entity) throws ServiceException {
        // Rate configs have their own page, add, update and delete handlers, parallel to the
        // config ones and forwarding in the same way.
        return ucardBlockchainFeignService.getCardBlockchainRateConfigPageList(entity);
    }

    @PostMapping("/rate/config/add")
    BaseResultDto addCardBlockchainRateConfig(@RequestBody CardBlockchainRateConfigAddEntity entity) throws ServiceException {
        // The rate-config add is forwarded unvalidated, like the config add.
        return ucardBlockchainFeignService.addCardBlockchainRateConfig(entity);
    }

    @PostMapping("/rate/config/update")
    BaseResultDto updateCardBlockchainRateConfig(@RequestBody CardBlockchainRateConfigUpdateEntity entity) throws ServiceException {
        // Update passes its entity unchanged to the service.
        return ucardBlockchainFeignService.updateCardBlockchainRateConfig(entity);
    }

    @PostMapping("/rate/config/delete")
    BaseResultDto deleteCardBlockchainRateConfig(@RequestBody BaseDeleteEntities entity) throws ServiceException {
        // The service's result, success or failure, is returned as the response without
        // inspection.
        return ucardBlockchainFeignService.deleteCardBlockchainRateConfig(entity);
    }
}
