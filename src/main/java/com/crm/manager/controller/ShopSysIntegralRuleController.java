/*
 * Reads and updates points rules, which arrive as two lists named other and index. The update
 * handler first checks each list so that no rule's total is below the sum of its custom and three
 * level values. If either list fails, it throws ControllerException with the key parameter_error,
 * and nothing is forwarded. Only after both checks pass does it copy the request's modify time, IP
 * and user onto every rule in both lists and send the whole entity to the service. The search
 * handler takes no body and returns the service result directly.
 */
package com.crm.manager.controller;

import com.crm.manager.service.shop.ShopSysIntegralRuleFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.system.shop.integral.SysIntegralRuleAllDto;
import com.crm.rely.backend.core.entity.system.shop.integral.SysIntegralRuleUpdateAllEntity;
import com.crm.rely.backend.core.entity.system.shop.integral.SysIntegralRuleUpdateEntity;
import com.crm.rely.backend.exception.ControllerException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/shop/sys/integral/rule")
public class ShopSysIntegralRuleController {

    @Autowired
    private ShopSysIntegralRuleFeignService shopSysIntegralRuleFeignService;

    /**
     * 修改积分规则
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto<Object> updateForm(@RequestBody @Validated SysIntegralRuleUpdateAllEntity entity) throws Exception {
        // The other list is checked first, so a request that breaks both lists fails here.
        if (!validatePoint(entity.getOther())) {
            throw new ControllerException("parameter_error");
        }
        if (!validatePoint(entity.getIndex())) {
            throw new ControllerException("parameter_error");
        }
        // Stamping runs only after both checks pass, so a rejected request leaves its rule
        // entities untouched.
        setOperateInfo(entity);
        return shopSysIntegralRuleFeignService.updateForm(entity);
    }

    /**
     * 查询全部积分规则
     *
     * @return
     * @throws Exception
     */
    @PostMapping("/search/all")
    public BaseResultDto<SysIntegralRuleAllDto> searchAll() throws Exception {
        // No request body is read; all rules come from the service in one result.
        return shopSysIntegralRuleFeignService.searchAll();
    }

    /**
     * Returns true for a null or empty list, so either list may be left out. Otherwise it stops at
     * the first rule where total < custom + levelOne + levelTwo + levelThree. For example, total
     * 10 with custom 4 and levels 3, 2, 2 sums to 11 and fails, while total 11 passes because
     * equality is allowed.
     */
    private boolean validatePoint(List<SysIntegralRuleUpdateEntity> entities) throws Exception {
        if (CollectionUtils.isEmpty(entities)){
            return true;
        }
        boolean result = true;
        for (SysIntegralRuleUpdateEntity sysIntegralRuleUpdateEntity : entities){
            if (sysIntegralRuleUpdateEntity.getTotal() < sysIntegralRuleUpdateEntity.getCustom() +
                    sysIntegralRuleUpdateEntity.getLevelOne() +
                    sysIntegralRuleUpdateEntity.getLevelTwo() +
                    sysIntegralRuleUpdateEntity.getLevelThree()) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Copies the parent request's modify time, IP and user onto each child rule, so every rule in
     * both lists carries the same audit values; null or empty lists are skipped.
     */
    private void setOperateInfo(SysIntegralRuleUpdateAllEntity entity) throws Exception {
        if (!CollectionUtils.isEmpty(entity.getOther())) {
            for (SysIntegralRuleUpdateEntity sysIntegralRuleUpdateEntity : entity.getOther()) {
                sysIntegralRuleUpdateEntity.setModifyTime(entity.getModifyTime());
                sysIntegralRuleUpdateEntity.setModifyIp(entity.getModifyIp());
                sysIntegralRuleUpdateEntity.setModifyUser(entity.getModifyUser());
            }
        }
        // The index list gets the same three values as other, handled separately because the two
        // lists are independent.
        if (!CollectionUtils.isEmpty(entity.getIndex())) {
            for (SysIntegralRuleUpdateEntity sysIntegralRuleUpdateEntity : entity.getIndex()) {
                sysIntegralRuleUpdateEntity.setModifyTime(entity.getModifyTime());
                sysIntegralRuleUpdateEntity.setModifyIp(entity.getModifyIp());
                sysIntegralRuleUpdateEntity.setModifyUser(entity.getModifyUser());
            }
        }
    }


}
