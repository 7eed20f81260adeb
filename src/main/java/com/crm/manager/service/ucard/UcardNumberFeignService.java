/*
 * Declares an OpenFeign client for card numbers on the remote card service, covering verification
 * of a single number, bulk import, paged listing, status update, dropdown and delete. Import posts
 * the whole list of add entities as one JSON array, so the request size grows with the number of
 * rows. The list and dropdown calls take the same CardNumberPageEntity, so one filter object can
 * drive both the paged table and the dropdown.
 */
package com.crm.manager.service.ucard;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.ucard.CardNumberDto;
import com.crm.rely.backend.core.entity.base.BaseDeleteEntities;
import com.crm.rely.backend.core.entity.ucard.CardNumberAddEntity;
import com.crm.rely.backend.core.entity.ucard.CardNumberPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardNumberUpdateEntity;
import com.crm.rely.backend.core.entity.ucard.CardNumberVerifyEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Paths are relative to /ucard/number/manager, so saveCardNumberStatus posts to
 * /ucard/number/manager/update/status, not to /update. queryCardNumberList decodes into
 * ResultWithPagerDto<CardNumberDto>, while queryCardNumberDropdown returns an untyped
 * BaseResultDto, so the same filter produces replies of different shapes. Replies with non-2xx
 * statuses become exceptions through the configured Feign error decoder.
 */
@FeignClient(name = "UCARD-SERVICE", path = "/ucard/number/manager")
public interface UcardNumberFeignService {

    /**
     * 号码校验
     *
     * @param cardNumberVerifyEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/verify")
    BaseResultDto cardNumberVerify(CardNumberVerifyEntity cardNumberVerifyEntity)
            throws ServiceException;

    /**
     * 导入号码
     *
     * @param cardNumberAddEntities
     * @return
     * @throws ServiceException
     */
    @PostMapping("/import")
    BaseResultDto cardNumberImport(List<CardNumberAddEntity> cardNumberAddEntities)
            throws ServiceException;

    /**
     * 号码列表查询
     *
     * @param cardNumberPageEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/list")
    ResultWithPagerDto<CardNumberDto> queryCardNumberList(CardNumberPageEntity cardNumberPageEntity)
            throws ServiceException;

    /**
     * 更新号码最新属性
     *
     * @param cardNumberUpdateEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/update/status")
    BaseResultDto saveCardNumberStatus(CardNumberUpdateEntity cardNumberUpdateEntity)
            throws ServiceException;

    /**
     * 号码下拉列表
     *
     * @param cardNumberPageEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/dropdown")
    BaseResultDto queryCardNumberDropdown(CardNumberPageEntity cardNumberPageEntity)
            throws ServiceException;

    /**
     * 删除号码
     *
     * @param deleteEntities
     * @return
     * @throws ServiceException
     */
    @PostMapping("/delete")
    BaseResultDto deleteCardNumber(BaseDeleteEntities deleteEntities)
            throws ServiceException;

}
