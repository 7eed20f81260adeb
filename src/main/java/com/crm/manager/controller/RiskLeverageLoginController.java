/*
 * Exposes POST endpoints under /risk/leverage/login for adding, updating, deleting and searching
 * per-login leverage records. Each endpoint forwards the validated request body to
 * RiskLeverageLoginService unchanged. One extra endpoint lists a platform's logins through
 * CustomLoginFeignService and answers only when the path names add or update. No excluded-login
 * list is built here, so the body reaches the service exactly as Spring bound it.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomLoginFeignService;
import com.crm.manager.service.RiskLeverageLoginService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.leverage.login.RiskLeverageLoginDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginSearchLoginByPlatformEntity;
import com.crm.rely.backend.core.entity.risk.leverage.login.RiskLeverageLoginAddEntity;
import com.crm.rely.backend.core.entity.risk.leverage.login.RiskLeverageLoginDeleteEntity;
import com.crm.rely.backend.core.entity.risk.leverage.login.RiskLeverageLoginSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.leverage.login.RiskLeverageLoginUpdateEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login.RiskRevokeCreditRuleGroupSearchLoginByPlatformEntity;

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
@RequestMapping("/risk/leverage/login")
public class RiskLeverageLoginController {

    /**
     * Both collaborators are field-injected by Spring and are the controller's only state.
     */
    @Autowired
    private RiskLeverageLoginService riskLeverageLoginService;

    @Autowired
    private CustomLoginFeignService customLoginFeignService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskLeverageLoginAddEntity entity) throws Exception{
        // Spring validates the body before this line runs; success is returned only if the service
        // call completes without throwing, and any exception propagates out of the handler.
        riskLeverageLoginService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated RiskLeverageLoginUpdateEntity entity) throws Exception{
        riskLeverageLoginService.update(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskLeverageLoginDeleteEntity entity) throws Exception{
        riskLeverageLoginService.delete(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskLeverageLoginDto> pageList(@RequestBody @Validated RiskLeverageLoginSearchPageEntity entity) throws Exception{
        // The service's paged result goes back as is, with no BaseResultDto.success wrapper.
        ResultWithPagerDto<RiskLeverageLoginDto> result = riskLeverageLoginService.searchPageList(entity);
        return result;
    }

    @PostMapping("/search/single")
    public BaseResultDto<RiskLeverageLoginDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception{
        // A null from the service is still returned as a success result, not as an error.
        RiskLeverageLoginDto riskLeverageLoginDto = riskLeverageLoginService.searchSingle(entity);
        return BaseResultDto.success(riskLeverageLoginDto);
    }

    @PostMapping("/{method}/login/list")
    public BaseResultDto<List<Long>> searchLoginList(@PathVariable("method") String method, @RequestBody @Validated RiskRevokeCreditRuleGroupSearchLoginByPlatformEntity entity) throws Exception{
        // The case-sensitive comparison admits only add and update; any other segment, such as
        // delete or Update, gets the not_permit error result.
        if(!"add".equals(method) && !"update".equals(method)){
            return BaseResultDto.error("not_permit");
        }
        // The request type is declared in the revoke-credit rule package. Only its properties
        // whose names and types match CustomLoginSearchLoginByPlatformEntity are copied, so a
        // change to either class silently changes what is sent.
        CustomLoginSearchLoginByPlatformEntity customLoginSearchLoginByPlatformEntity = new CustomLoginSearchLoginByPlatformEntity();
        BeanUtils.copyProperties(entity,customLoginSearchLoginByPlatformEntity);
        // The remote service's result is handed back unchanged, error status included.
        return customLoginFeignService.managerSearchPlatformLoginList(customLoginSearchLoginByPlatformEntity);
    }


}
