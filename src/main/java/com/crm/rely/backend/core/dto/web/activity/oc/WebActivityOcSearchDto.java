/*
 * Holds one contact row with name, email, phone, country, remark, an Integer status,
 * allocationAgentId and addTime; @Data adds accessors and equality.
 */
package com.crm.rely.backend.core.dto.web.activity.oc;

import java.util.Date;
import lombok.Data;

@Data
public class WebActivityOcSearchDto {
    private Long id;
    private String name;
    private String email;
    private String phone;
    private String country;
    private String remark;
    private Integer status;
    private Long allocationAgentId;
    private Date addTime;
}
