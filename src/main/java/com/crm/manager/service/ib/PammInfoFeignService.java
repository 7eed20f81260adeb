/*
 * Feign client for the IB-SERVICE pamm endpoints. list posts filter and paging criteria and gets a
 * page of PammInfoDto back. subs posts one id wrapped in a SingleLongEntity and gets back the
 * account list that the service returns for it.
 */
package com.crm.manager.service.ib;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.account.AccountInfoDto;
import com.crm.rely.backend.core.dto.pamm.PammInfoDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.pamm.PammInfoListEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "IB-SERVICE", path = "/manage/service/pamm")
public interface PammInfoFeignService
{
    @PostMapping("/list")
    BaseResultWithPagerDto<List<PammInfoDto>> list(@RequestBody PammInfoListEntity params) throws Exception;

    /**
     * Declares ServiceException, where list declares Exception.
     */
    @PostMapping("/subs")
    BaseResultDto<List<AccountInfoDto>> subs(@RequestBody SingleLongEntity pammId) throws ServiceException;
}
