/*
 * Exposes two POST endpoints under /pamm, both relaying the JSON body to the injected PAMM info
 * service. One returns a paged list of PAMM accounts and the other returns the account list for a
 * single long value. The mappings have no leading slash, but Spring joins them with the class path
 * to give /pamm/list and /pamm/subs.
 */
package com.crm.manager.controller;

import com.crm.manager.service.ib.PammInfoFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.account.AccountInfoDto;
import com.crm.rely.backend.core.dto.pamm.PammInfoDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.pamm.PammInfoListEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pamm")
public class PammInfoController {

    /**
     * The only dependency, injected through the field. Both handlers call it.
     */
    @Autowired
    private PammInfoFeignService pammInfoFeignService;

    /**
     * 获取PAMM账户列表
     * @param pammInfoListEntity
     */
    @PostMapping("list")
    public BaseResultWithPagerDto<List<PammInfoDto>> list(@RequestBody PammInfoListEntity pammInfoListEntity) throws Exception {
        // The paged wrapper returned by the service wraps a List of PAMM accounts and is passed
        // back unchanged.
        return pammInfoFeignService.list(pammInfoListEntity);
    }

    /**
     * 获取所有的分配账户
     * @param singleLongEntity
     */
    @PostMapping("subs")
    public BaseResultDto<List<AccountInfoDto>> subs(@RequestBody SingleLongEntity singleLongEntity) throws ServiceException {
        // This handler declares ServiceException rather than Exception. A service failure
        // propagates out as that exception instead of becoming an error result.
        return pammInfoFeignService.subs(singleLongEntity);
    }

}
