/*
 * Exposes POST endpoints under /risk/revoke/credit/rule/group for adding, updating, deleting and
 * searching revoke-credit rule group records, plus lookups for a platform's groups and a group's
 * logins. Before add and update reach RiskRevokeCreditRuleGroupService, the request's
 * excludeLogins numbers are turned into save entities tagged with the request's platform. These
 * are stored back on the same request object, so the service gets the raw numbers and the built
 * entities together. The search endpoints forward the validated body untouched. The two lookups go
 * to CustomGroupService and CustomLoginFeignService and are answered only for the add and update
 * path segments.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomGroupService;
import com.crm.manager.service.CustomLoginFeignService;
import com.crm.manager.service.RiskRevokeCreditRuleGroupService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginSearchLoginByGroupEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.exclude.login.RiskRevokeCreditRuleExcludeLoginSaveEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupAddEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupDeleteEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupSearchGroupByPlatformEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupSearchLoginByGroupEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupUpdateEntity;

import java.util.ArrayList;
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
@RequestMapping("/risk/revoke/credit/rule/group")
public class RiskRevokeCreditRuleGroupController {

    /**
     * All three collaborators are field-injected singletons from Spring and are the controller's
     * only state.
     */
    @Autowired
    private RiskRevokeCreditRuleGroupService riskRevokeCreditRuleGroupService;

    @Autowired
    private CustomGroupService customGroupService;

    @Autowired
    private CustomLoginFeignService customLoginFeignService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskRevokeCreditRuleGroupAddEntity entity) throws Exception{
        // The conversion runs first because the service receives only the entity. When
        // excludeLogins is null or empty, the setter gets null, not an empty list.
        List<RiskRevokeCreditRuleExcludeLoginSaveEntity> excludeLoginSaveEntities = getRiskRevokeCreditRuleExcludeLoginSaveEntity(entity.getPlatform(),entity.getExcludeLogins());
        entity.setExcludeLoginSaveEntities(excludeLoginSaveEntities);
        riskRevokeCreditRuleGroupService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated RiskRevokeCreditRuleGroupUpdateEntity entity) throws Exception{
        // The exclusion list is recomputed from excludeLogins on every update and always assigned,
        // so the request's own excludeLoginSaveEntities value never reaches the service.
        List<RiskRevokeCreditRuleExcludeLoginSaveEntity> excludeLoginSaveEntities = getRiskRevokeCreditRuleExcludeLoginSaveEntity(entity.getPlatform(),entity.getExcludeLogins());
        entity.setExcludeLoginSaveEntities(excludeLoginSaveEntities);
        riskRevokeCreditRuleGroupService.update(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskRevokeCreditRuleGroupDeleteEntity entity) throws Exception{
        riskRevokeCreditRuleGroupService.delete(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskRevokeCreditRuleGroupDto> pageList(@RequestBody @Validated RiskRevokeCreditRuleGroupSearchPageEntity entity) throws Exception{
        // The paged result is returned directly, so the response shape is whatever the service
        // builds.
        ResultWithPagerDto<RiskRevokeCreditRuleGroupDto> result = riskRevokeCreditRuleGroupService.searchPageList(entity);
        return result;
    }

    @PostMapping("/search/single")
    public BaseResultDto<RiskRevokeCreditRuleGroupDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception{
        // Wrapped as success even when the service returns null; a missing record is not reported
        // as an error here.
        RiskRevokeCreditRuleGroupDto riskRevokeCreditRuleGroupDto = riskRevokeCreditRuleGroupService.searchSingle(entity);
        return BaseResultDto.success(riskRevokeCreditRuleGroupDto);
    }

    @PostMapping("/{method}/group/list")
    public BaseResultDto<List<String>> searchGroupList(@PathVariable("method") String method, @RequestBody @Validated RiskRevokeCreditRuleGroupSearchGroupByPlatformEntity entity) throws Exception{
        // Only the exact segments add and update pass; for example,
        // /risk/revoke/credit/rule/group/search/group/list returns the not_permit error, and so
        // does ADD, because equals is case-sensitive.
        if(!"add".equals(method) && !"update".equals(method)){
            return BaseResultDto.error("not_permit");
        }
        // Only the platform is taken from the body; other fields of the request entity are not
        // used for this lookup.
        List<String> groups = customGroupService.searchGroupList(entity.getPlatform());
        return BaseResultDto.success(groups);
    }

    @PostMapping("/{method}/login/list")
    public BaseResultDto<List<Long>> searchLoginList(@PathVariable("method") String method, @RequestBody @Validated RiskRevokeCreditRuleGroupSearchLoginByGroupEntity entity) throws Exception{
        if(!"add".equals(method) && !"update".equals(method)){
            return BaseResultDto.error("not_permit");
        }
        CustomLoginSearchLoginByGroupEntity customLoginSearchLoginByGroupEntity = new CustomLoginSearchLoginByGroupEntity();
        // copyProperties fills the search entity from properties with the same name and a
        // compatible type. Unmatched properties remain unset, so renaming a field on either class
        // changes the query without any compile error.
        BeanUtils.copyProperties(entity,customLoginSearchLoginByGroupEntity);
        // The Feign call's result object is returned unchanged, including its success or error
        // state.
        return customLoginFeignService.managerSearchGroupLoginList(customLoginSearchLoginByGroupEntity);
    }


    /**
     * Maps each login number to a save entity carrying the given platform, keeping input order.
     * For example, platform P with logins [7, 7, 9] gives (P, 7), (P, 7), (P, 9), because
     * duplicates are not removed and null elements are passed through.
     */
    private List<RiskRevokeCreditRuleExcludeLoginSaveEntity> getRiskRevokeCreditRuleExcludeLoginSaveEntity(String platform,List<Long> excludeLogins){
        // Null or empty input returns null, not an empty list, and callers store that null
        // directly on the request.
        if(excludeLogins == null || excludeLogins.size() <= 0){
            return null;
        }
        // Capacity equals the input size since exactly one entity is added per login.
        List<RiskRevokeCreditRuleExcludeLoginSaveEntity> excludeLoginSaveEntities = new ArrayList<>(excludeLogins.size());
        for(Long login : excludeLogins){
            RiskRevokeCreditRuleExcludeLoginSaveEntity riskRevokeCreditRuleExcludeLoginSaveEntity = new RiskRevokeCreditRuleExcludeLoginSaveEntity();
            riskRevokeCreditRuleExcludeLoginSaveEntity.setPlatform(platform);
            riskRevokeCreditRuleExcludeLoginSaveEntity.setLogin(login);
            excludeLoginSaveEntities.add(riskRevokeCreditRuleExcludeLoginSaveEntity);
        }
        return excludeLoginSaveEntities;
    }

}
