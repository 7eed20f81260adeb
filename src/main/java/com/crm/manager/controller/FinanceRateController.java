/*
 * Exposes POST endpoints under /finance/rate that add, update, batch-update, delete and search
 * rate records through FinanceRateService, plus four endpoints that trigger an email code. Before
 * delegating, every write handler overwrites the entity's email with the address from the caller's
 * InfoEntity (its IbInfo), so the service never sees an email taken from the request body. All
 * four /send/code paths funnel into sendEmailCode, which builds a SendUpdateEmailCodeEntity from
 * the caller's id and email, the current time and an IP from GetIpAndMac. Search handlers pass the
 * body straight through to the service.
 */
package com.crm.manager.controller;

import com.crm.manager.service.FinanceRateService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.finance.rate.FinanceRateSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.finance.rate.FinanceRateAddEntity;
import com.crm.rely.backend.core.entity.finance.rate.FinanceRateBatchUpdateEntity;
import com.crm.rely.backend.core.entity.finance.rate.FinanceRateDeleteEntity;
import com.crm.rely.backend.core.entity.finance.rate.FinanceRateSearchListEntity;
import com.crm.rely.backend.core.entity.finance.rate.FinanceRateUpdateEntity;
import com.crm.rely.backend.core.entity.finance.rate.FinanceRateUpdatesEntity;
import com.crm.rely.backend.core.entity.system.config.SendUpdateEmailCodeEntity;
import com.crm.rely.backend.util.GetIpAndMac;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/finance/rate")
public class FinanceRateController {

    @Autowired
    private FinanceRateService financeRateService;

    @PostMapping("/add")
    public BaseResultDto addRate(@RequestBody @Validated FinanceRateAddEntity entity, InfoEntity infoEntity) throws Exception {
        // The email bound from the JSON body is replaced by the caller's; a null IbInfo makes this
        // line throw before the service runs, because only sendEmailCode checks for it.
        entity.setEmail(infoEntity.getIbInfo().getEmail());
        financeRateService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/update")
    public BaseResultDto updateRate(@RequestBody @Validated FinanceRateUpdateEntity entity, InfoEntity infoEntity) throws Exception {
        entity.setEmail(infoEntity.getIbInfo().getEmail());
        financeRateService.update(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/batch/update")
    public BaseResultDto updateBatchRate(@RequestBody @Validated FinanceRateBatchUpdateEntity entity, InfoEntity infoEntity) throws Exception {
        // A null body returns the "system_error" result without touching the service.
        if (entity == null) {
            return BaseResultDto.error("system_error");
        }

        // This stays null when the body carries no data list, so save then receives null rather
        // than an empty list.
        List<FinanceRateUpdateEntity> entitys = null;

        if (entity.getData() != null) {
            entitys = new ArrayList<>(entity.getData().size());
            // Each item is converted with BeanUtils.copyProperties, which matches properties by
            // name, and then gets the batch-level type. For example, a batch with type 2 and three
            // items yields three update entities, each with type 2.
            for (FinanceRateUpdatesEntity financeRateUpdatesEntity : entity.getData()) {
                FinanceRateUpdateEntity financeRateUpdateEntity = new FinanceRateUpdateEntity();
                BeanUtils.copyProperties(financeRateUpdatesEntity, financeRateUpdateEntity);
                financeRateUpdateEntity.setType(entity.getType());
                entitys.add(financeRateUpdateEntity);
            }
        }

        // Only the batch wrapper is stamped with the caller's email; the converted per-item
        // entities are passed without one.
        entity.setEmail(infoEntity.getIbInfo().getEmail());
        financeRateService.save(entity, entitys);
        return BaseResultDto.success();
    }

    @PostMapping("/delete")
    public BaseResultDto deleteRate(@RequestBody @Validated FinanceRateDeleteEntity entity, InfoEntity infoEntity) throws Exception {
        entity.setEmail(infoEntity.getIbInfo().getEmail());
        financeRateService.delete(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/searcher/list")
    public BaseResultDto searcherListRate(@RequestBody @Validated FinanceRateSearchListEntity entity) throws Exception {
        // The service builds the whole result object, so it is returned unwrapped, unlike
        // searcherSingleRate, which wraps a bare DTO in success.
        BaseResultDto resultDto = financeRateService.searchList(entity);
        return resultDto;
    }

    @PostMapping("/searcher/single")
    public BaseResultDto searcherSingleRate(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        FinanceRateSearchDto financeRateSearchDto = financeRateService.searchSingle(entity.getId());
        return BaseResultDto.success(financeRateSearchDto);
    }

    @PostMapping("/add/send/code")
    public BaseResultDto addChannelSendEmailCode(InfoEntity infoEntity) throws Exception {
        return sendEmailCode(infoEntity);
    }

    @PostMapping("/update/send/code")
    public BaseResultDto updateUpdateSendEmailCode(InfoEntity infoEntity) throws Exception {
        return sendEmailCode(infoEntity);
    }

    @PostMapping("/batch/update/send/code")
    public BaseResultDto updateBatchUpdateSendEmailCode(InfoEntity infoEntity) throws Exception {
        return sendEmailCode(infoEntity);
    }

    @PostMapping("/delete/send/code")
    public BaseResultDto deleteChannelSendEmailCode(InfoEntity infoEntity) throws Exception {
        return sendEmailCode(infoEntity);
    }

    /**
     * Not request-mapped itself. A missing InfoEntity or IbInfo yields "system_error" before any
     * email record is built; otherwise the service is called once and "send_success" is returned.
     */
    public BaseResultDto sendEmailCode(InfoEntity infoEntity) throws Exception {
        if (infoEntity == null || infoEntity.getIbInfo() == null) {
            return BaseResultDto.error("system_error");
        }
        SendUpdateEmailCodeEntity emailCodeEntity = new SendUpdateEmailCodeEntity();
        emailCodeEntity.setEmail(infoEntity.getIbInfo().getEmail());
        // Records the server's clock at the moment of the request as the send time.
        emailCodeEntity.setTime(new Date());
        emailCodeEntity.setUser(infoEntity.getIbInfo().getId());
        emailCodeEntity.setIp(GetIpAndMac.getIp());

        financeRateService.sendEmailCode(emailCodeEntity);
        return BaseResultDto.success("send_success");
    }
}
