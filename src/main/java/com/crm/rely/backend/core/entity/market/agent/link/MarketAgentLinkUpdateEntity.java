/*
 * Update input for an agent link; validation needs a non-null id plus a non-blank name and link.
 */
package com.crm.rely.backend.core.entity.market.agent.link;

import java.util.Date;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class MarketAgentLinkUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotBlank(message = "name_not_null")
    private String name;
    private String ibNo;
    @NotBlank(message = "link_not_null")
    private String link;
    private String remark;
    /**
     * modifyIp, modifyTime and modifyUser record the source of the change and carry no constraint.
     */
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
