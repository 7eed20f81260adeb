/*
 * Feign client for PAY-SERVICE with no base path, so the caller supplies the whole route through
 * contextPath and both methods post to it.
 */
package com.crm.manager.service.finance;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.finance.withdraw.automatic.FinanceWithdrawInfoEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(name = "PAY-SERVICE")
public interface FinanceWithdrawApiFeignService {

    @PostMapping("/{contextPath}")
    BaseResultDto withdrawInfo(@PathVariable(name = "contextPath") String contextPath, FinanceWithdrawInfoEntity infoEntity);

    /**
     * The body is typed Object, so whatever the caller passes is serialized as JSON.
     */
    @PostMapping("/{contextPath}")
    BaseResultDto withdraw(@PathVariable(name = "contextPath") String contextPath, Object infoEntity);
}
