/*
 * Declares an OpenFeign client that manages two kinds of blockchain settings on the remote card
 * service: blockchain configurations and blockchain exchange-rate configurations. Each kind has
 * paged list, add, update and delete calls, and one more call returns a blockchain address
 * dropdown. Every call is a POST, and calls that take an argument send it as the JSON body. Paged
 * lists decode into a ResultWithPagerDto of the matching DTO, and the other calls return an
 * untyped BaseResultDto. Both delete calls take BaseDeleteEntities, so configurations and rate
 * configurations use the same delete request shape.
 */
package com.crm.manager.service.ucard;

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

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The path attribute is put in front of every mapping. Plain configurations resolve under
 * /ucard/blockchain/manager/config/ and rate configurations under
 * /ucard/blockchain/manager/rate/config/, so the two share the same action names without clashing.
 * getCardBlockchainDropdown has no parameter, so Feign sends a POST with no body to
 * /ucard/blockchain/manager/dropdown, and the remote endpoint has to accept a POST without a body.
 * Replies with non-2xx statuses surface as exceptions from the configured Feign error decoder.
 */
@FeignClient(name = "UCARD-SERVICE", path = "/ucard/blockchain/manager")
public interface UcardBlockchainFeignService {

    /**
     * 获取区块链配置列表
     *
     * @param cardBlockchainConfigPageEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/config/page")
    ResultWithPagerDto<CardBlockchainConfigDto> getCardBlockchainConfigPageList(
            CardBlockchainConfigPageEntity cardBlockchainConfigPageEntity)
            throws ServiceException;

    /**
     * 区块链配置添加
     *
     * @param cardBlockchainConfigAddEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/config/add")
    BaseResultDto addCardBlockchainConfig(CardBlockchainConfigAddEntity cardBlockchainConfigAddEntity)
            throws ServiceException;

    /**
     * 区块链配置更新
     *
     * @param cardBlockchainConfigUpdateEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/config/update")
    BaseResultDto updateCardBlockchainConfig(CardBlockchainConfigUpdateEntity cardBlockchainConfigUpdateEntity)
            throws ServiceException;

    /**
     * 区块链配置删除
     *
     * @param deleteEntities
     * @return
     * @throws ServiceException
     */
    @PostMapping("/config/delete")
    BaseResultDto deleteCardBlockchainConfig(BaseDeleteEntities deleteEntities)
            throws ServiceException;

    /**
     * 区块链地址下拉
     *
     * @return
     * @throws ServiceException
     */
    @PostMapping("/dropdown")
    BaseResultDto getCardBlockchainDropdown()
            throws ServiceException;

    /**
     * 获取区块链汇率配置列表
     *
     * @param blockChainRateConfigPageEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/rate/config/page")
    ResultWithPagerDto<CardBlockchainRateConfigDto> getCardBlockchainRateConfigPageList(
            CardBlockchainRateConfigPageEntity blockChainRateConfigPageEntity)
            throws ServiceException;

    /**
     * 区块链配置汇率添加
     *
     * @param blockChainRateConfigAddEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/rate/config/add")
    BaseResultDto addCardBlockchainRateConfig(CardBlockchainRateConfigAddEntity blockChainRateConfigAddEntity)
            throws ServiceException;

    /**
     * 区块链汇率配置更新
     *
     * @param blockChainRateConfigUpdateEntity
     * @return
     */
    @PostMapping("/rate/config/update")
    BaseResultDto updateCardBlockchainRateConfig(CardBlockchainRateConfigUpdateEntity blockChainRateConfigUpdateEntity)
            throws ServiceException;

    /**
     * 区块链配置汇率删除
     *
     * @param deleteEntities
     * @return
     * @throws ServiceException
     */
    @PostMapping("/rate/config/delete")
    BaseResultDto deleteCardBlockchainRateConfig(BaseDeleteEntities deleteEntities)
            throws ServiceException;

}
