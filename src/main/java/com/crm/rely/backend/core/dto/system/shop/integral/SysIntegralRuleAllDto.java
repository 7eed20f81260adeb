/*
 * Splits integral rule update entities into two lists, other and index, both null until set.
 */
package com.crm.rely.backend.core.dto.system.shop.integral;

import com.crm.rely.backend.core.entity.system.shop.integral.SysIntegralRuleUpdateEntity;
import java.util.List;
import lombok.Data;

@Data
public class SysIntegralRuleAllDto {
    private List<SysIntegralRuleUpdateEntity> other;
    private List<SysIntegralRuleUpdateEntity> index;
}
