/*
 * One integral rule row holding id, name, total, custom and the levelOne to levelThree values,
 * plus its own modify audit fields. No field is validated.
 */
package com.crm.rely.backend.core.entity.system.shop.integral;

import java.util.Date;
import lombok.Data;

@Data
public class SysIntegralRuleUpdateEntity {
    private Long id;
    private String name;
    private Integer total;
    private Integer custom;
    private Integer levelOne;
    private Integer levelTwo;
    private Integer levelThree;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
