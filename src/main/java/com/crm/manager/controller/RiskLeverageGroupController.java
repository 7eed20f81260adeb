/*
 * Exposes POST endpoints under /risk/leverage/group for adding, updating, deleting and searching
 * leverage group records, plus two lookups that list a platform's groups and a group's logins. Add
 * and update first turn the request's plain list of excluded login numbers into save entities
 * stamped with the request's platform. They attach that list to the same request object, and only
 * then hand it to RiskLeverageGroupService, so the service receives both forms in one object. The
 * search endpoints pass the validated body straight to the service. The lookups delegate to
 * CustomGroupService and CustomLoginFeignService and answer only when the path names add or
 * update.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomGroupService;
import com.crm.manager.service.CustomLoginFeignService;
import com.crm.manager.service.RiskLeverageGroupService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.leverage.group.RiskLeverageGroupDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginSearchLoginByGroupEntity;
import com.crm.rely.backend.core.entity.risk.leverage.group.RiskLeverageGroupAddEntity;
import com.crm.rely.backend.core.entity.risk.leverage.group.RiskLeverageGroupDeleteEntity;
import com.crm.rely.backend.core.entity.risk.leverage.group.RiskLeverageGroupSearchGroupByPlatformEntity;
import com.crm.rely.backend.core.entity.risk.leverage.group.RiskLeverageGroupSearchLoginByGroupEntity;
import com.crm.rely.backend.core.entity.risk.leverage.group.RiskLeverageGroupSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.leverage.group.RiskLeverageGroupUpdateEntity;
import com.crm.rely.backend.core.entity.risk.leverage.group.exclude.login.RiskLeverageRuleExcludeLoginSaveEntity;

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
@RequestMapping("/risk/leverage/group")
public class RiskLeverageGroupController {

    /**
     * Spring injects the three collaborators by field, and the controller keeps no other fields,
     * so concurrent requests share only these beans.
     */
    @Autowired
    private RiskLeverageGroupService riskLeverageGroupService;

    @Autowired
    private CustomGroupService customGroupService;

    @Autowired
    private CustomLoginFeignService customLoginFeignService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskLeverageGroupAddEntity entity) throws Exception{
        // The conversion must happen before riskLeverageGroupService.add because the service gets
        // only the entity and reads the built list from it. If excludeLogins is absent or empty,
        // the setter receives null rather than an empty list.
        List<RiskLeverageRuleExcludeLoginSaveEntity> excludeLoginSaveEntities = getRiskLeverageRuleExcludeLoginSaveEntity(entity.getPlatform(),entity.getExcludeLogins());
        entity.setExcludeLoginSaveEntities(excludeLoginSaveEntities);
        riskLeverageGroupService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated RiskLeverageGroupUpdateEntity entity) throws Exception{
        // As in add, the exclusion list is rebuilt from excludeLogins on every update and set even
        // when null, so any excludeLoginSaveEntities value in the incoming body is overwritten.
        List<RiskLeverageRuleExcludeLoginSaveEntity> excludeLoginSaveEntities = getRiskLeverageRuleExcludeLoginSaveEntity(entity.getPlatform(),entity.getExcludeLogins());
        entity.setExcludeLoginSaveEntities(excludeLoginSaveEntities);
        riskLeverageGroupService.update(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskLeverageGroupDeleteEntity entity) throws Exception{
        riskLeverageGroupService.delete(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskLeverageGroupDto> pageList(@RequestBody @Validated RiskLeverageGroupSearchPageEntity entity) throws Exception{
        // The paged result is returned as the service built it, without a BaseResultDto.success
        // wrapper.
        ResultWithPagerDto<RiskLeverageGroupDto> result = riskLeverageGroupService.searchPageList(entity);
        return result;
    }

    @PostMapping("/search/single")
    public BaseResultDto<RiskLeverageGroupDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception{
        // The DTO is wrapped as success even if the service returns null; this method does not
        // turn a missing record into an error.
        RiskLeverageGroupDto riskLeverageGroupDto = riskLeverageGroupService.searchSingle(entity);
        return BaseResultDto.success(riskLeverageGroupDto);
    }

    @PostMapping("/{method}/group/list")
    public BaseResultDto<List<String>> searchGroupList(@PathVariable("method") String method, @RequestBody @Validated RiskLeverageGroupSearchGroupByPlatformEntity entity) throws Exception{
        // Only the exact segments add and update pass, since equals is case-sensitive; for
        // example, a request to /risk/leverage/group/Add/group/list or /delete/group/list gets the
        // not_permit error instead of groups.
        if(!"add".equals(method) && !"update".equals(method)){
            return BaseResultDto.error("not_permit");
        }
        List<String> groups = customGroupService.searchGroupList(entity.getPlatform());
        return BaseResultDto.success(groups);
    }

    @PostMapping("/{method}/login/list")
    public BaseResultDto<List<Long>> searchLoginList(@PathVariable("method") String method, @RequestBody @Validated RiskLeverageGroupSearchLoginByGroupEntity entity) throws Exception{
        if(!"add".equals(method) && !"update".equals(method)){
            return BaseResultDto.error("not_permit");
        }
        CustomLoginSearchLoginByGroupEntity customLoginSearchLoginByGroupEntity = new CustomLoginSearchLoginByGroupEntity();
        // copyProperties copies each readable property of the request onto a writable property of
        // the search entity with the same name and a compatible type. Properties without a
        // counterpart stay unset, so renaming a field in either class changes the query without a
        // compile error.
        BeanUtils.copyProperties(entity,customLoginSearchLoginByGroupEntity);
        // The Feign result, including its success or error state, is returned to the caller
        // unchanged.
        return customLoginFeignService.managerSearchGroupLoginList(customLoginSearchLoginByGroupEntity);
    }


    /**
     * Builds one exclude-login save entity per login number, each carrying the given platform. For
     * example, platform P with logins [101, 102] yields (P, 101) then (P, 102) in input order;
     * duplicates and null elements are kept.
     */
    private List<RiskLeverageRuleExcludeLoginSaveEntity> getRiskLeverageRuleExcludeLoginSaveEntity(String platform,List<Long> excludeLogins){
        // A null or empty input yields null rather than an empty list, and callers pass that null
        // straight to the setter.
        if(excludeLogins == null || excludeLogins.size() <= 0){
            return null;
        }
        // Presized to the input length because exactly one entity is added per element.
        List<RiskLeverageRuleExcludeLoginSaveEntity> excludeLoginSaveEntities = new ArrayList<>(excludeLogins.size());
        for(Long login : excludeLogins){
            RiskLeverageRuleExcludeLoginSaveEntity riskLeverageRuleExcludeLoginSaveEntity = new RiskLeverageRuleExcludeLoginSaveEntity();
            riskLeverageRuleExcludeLoginSaveEntity.setPlatform(platform);
            riskLeverageRuleExcludeLoginSaveEntity.setLogin(login);
            excludeLoginSaveEntities.add(riskLeverageRuleExcludeLoginSaveEntity);
        }
        return excludeLoginSaveEntities;
    }

}
