/*
 * Input for adding an agent marketing link. Validation needs a non-blank name and link, while
 * ibNo, remark and the add ip, time and user are optional.
 */
package com.crm.rely.backend.core.entity.market.agent.link;

import java.util.Date;
import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class MarketAgentLinkAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    private String ibNo;
    @NotBlank(message = "link_not_null")
    private String link;
    private String remark;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
