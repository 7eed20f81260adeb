/*
 * Exposes two POST searches under /custom/login/demo that narrow a request for
 * CustomAccountDemoDto records by the caller's identity and forward it to
 * CustomLoginDemoFeignService. Both methods read the caller's prefix and IbInfo from the
 * InfoEntity argument to decide which stamp, if any, goes on the request. The list search also
 * rewrites its date range before forwarding. No state is kept between calls.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomLoginDemoFeignService;
import com.crm.manager.service.DataRoleService;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.account.CustomAccountDemoDto;
import com.crm.rely.backend.core.entity.custom.info.IbInfoEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.custom.login.demo.CustomLoginDemoSearchListByCustomEntity;
import com.crm.rely.backend.core.entity.custom.login.demo.CustomLoginDemoSearchListEntity;
import com.crm.rely.backend.util.DateUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/login/demo")
public class CustomLoginDemoController {

    @Autowired
    private CustomLoginDemoFeignService customLoginDemoFeignService;

    @Autowired
    private DataRoleService dataRoleService;

    @PostMapping("/search/custom/list")
    public BaseResultDto<List<CustomAccountDemoDto>> searcherList(@RequestBody @Validated CustomLoginDemoSearchListByCustomEntity entity, InfoEntity infoEntity) throws Exception {
        // The stamp set here is provisional: sale callers get their own stamp, everyone else gets
        // null, and the prefix check further down may overwrite it.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            entity.setStamp(null);
        }
        // A missing customId ends the request with a parameter_error result before the Feign
        // service is called.
        if (entity.getCustomId() == null) {
            return BaseResultDto.error("parameter_error");
        }
        IbInfoEntity ibInfoEntity = infoEntity.getIbInfo();
        // Every caller except a system one ends up filtered by its own stamp, not only sale
        // callers. Example: a prefix that is neither sale nor system gets null above, then its own
        // stamp here.
        if (!PrefixEnum.PREFIX_SYSTEM.equals(infoEntity.getPrefix())) {
            entity.setStamp(ibInfoEntity.getStamp());
        }
        // The group id is copied for every caller, system included, so IbInfo must be present for
        // this endpoint.
        entity.setGroupId(ibInfoEntity.getGroupId());
        return customLoginDemoFeignService.searchCustomList(entity);
    }

    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<CustomAccountDemoDto>> searcherCustomList(@RequestBody @Validated CustomLoginDemoSearchListEntity entity, InfoEntity infoEntity) throws Exception {
        // Unlike the customer search, the stamp rule here stops at sale callers, so system and
        // other callers search with no stamp.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            entity.setStamp(null);
        }
        if (entity.getStartDate() != null) {
            entity.setStartDate(DateUtil.parseDate(entity.getStartDate()));
        }
        // The end date is offset by one day with DateUtil.operationDay before parsing; a null end
        // date is left as sent.
        if (entity.getEndDate() != null) {
            Date endDate = DateUtil.operationDay(entity.getEndDate(), 1);
            entity.setEndDate(DateUtil.parseDate(endDate));
        }
        return customLoginDemoFeignService.searchList(entity);
    }
}
