/*
 * Updates integral rules given as two lists, other and index, with one set of modify audit fields
 * at the top level. Neither list is validated.
 */
package com.crm.rely.backend.core.entity.system.shop.integral;

import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class SysIntegralRuleUpdateAllEntity {
    private List<SysIntegralRuleUpdateEntity> other;
    private List<SysIntegralRuleUpdateEntity> index;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
