/*
 * Exposes POST endpoints under /risk/revoke/credit/rule/login for adding, updating, deleting and
 * searching per-login revoke-credit rule records. Each endpoint forwards the validated body to
 * RiskRevokeCreditRuleLoginService without altering it. A lookup endpoint lists a platform's
 * logins through CustomLoginFeignService and responds only when the path segment is add or update.
 * Failures thrown by a service propagate out of the handler instead of becoming an error result
 * here.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomLoginFeignService;
import com.crm.manager.service.RiskRevokeCreditRuleLoginService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.revoke.credit.rule.login.RiskRevokeCreditRuleLoginDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginSearchLoginByPlatformEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login.RiskRevokeCreditRuleGroupSearchLoginByPlatformEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login.RiskRevokeCreditRuleLoginAddEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login.RiskRevokeCreditRuleLoginDeleteEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login.RiskRevokeCreditRuleLoginSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login.RiskRevokeCreditRuleLoginUpdateEntity;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/risk/revoke/credit/rule/login")
public class RiskRevokeCreditRuleLoginController {

    /**
     * Field-injected by Spring; together with customLoginFeignService these are the controller's
     * only fields, so requests share no other state.
     */
    @Autowired
    private RiskRevokeCreditRuleLoginService revokeCreditRuleLoginService;

    @Autowired
    private CustomLoginFeignService customLoginFeignService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskRevokeCreditRuleLoginAddEntity entity) throws Exception{
        // The body has already passed @Validated constraint checks, and success is returned only
        // after the service call returns without throwing.
        revokeCreditRuleLoginService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated RiskRevokeCreditRuleLoginUpdateEntity entity) throws Exception{
        // The update entity goes to the service exactly as Spring bound it; no fields are derived
        // or overwritten here.
        revokeCreditRuleLoginService.update(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskRevokeCreditRuleLoginDeleteEntity entity) throws Exception{
        revokeCreditRuleLoginService.delete(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskRevokeCreditRuleLoginDto> pageList(@RequestBody @Validated RiskRevokeCreditRuleLoginSearchPageEntity entity) throws Exception{
        // The paged result comes back unwrapped, with no BaseResultDto.success call.
        ResultWithPagerDto<RiskRevokeCreditRuleLoginDto> result = revokeCreditRuleLoginService.searchPageList(entity);
        return result;
    }

    @PostMapping("/search/single")
    public BaseResultDto<RiskRevokeCreditRuleLoginDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception{
        // A null DTO is still wrapped and returned as a success result.
        RiskRevokeCreditRuleLoginDto riskRevokeCreditRuleLoginDto = revokeCreditRuleLoginService.searchSingle(entity);
        return BaseResultDto.success(riskRevokeCreditRuleLoginDto);
    }

    @PostMapping("/{method}/login/list")
    public BaseResultDto<List<Long>> searchLoginList(@PathVariable("method") String method, @RequestBody @Validated RiskRevokeCreditRuleGroupSearchLoginByPlatformEntity entity) throws Exception{
        // Only the exact, case-sensitive segments add and update are allowed; for example,
        // /risk/revoke/credit/rule/login/list/login/list gets the not_permit error result.
        if(!"add".equals(method) && !"update".equals(method)){
            return BaseResultDto.error("not_permit");
        }
        CustomLoginSearchLoginByPlatformEntity customLoginSearchLoginByPlatformEntity = new CustomLoginSearchLoginByPlatformEntity();
        // Copies properties that share a name and a compatible type onto the platform search
        // entity. Unmatched properties are left unset, so renaming a field in either class changes
        // the request sent, with no compile error.
        BeanUtils.copyProperties(entity,customLoginSearchLoginByPlatformEntity);
        // The remote result is passed back to the client as received, error state included.
        return customLoginFeignService.managerSearchPlatformLoginList(customLoginSearchLoginByPlatformEntity);
    }

}
