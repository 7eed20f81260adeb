/*
 * Updates an exclusion record. Both id and cId are required, and a null fails validation with
 * id_not_null or cid_not_null respectively.
 */
package com.crm.rely.backend.core.entity.agent.exclude;

import java.util.Date;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class AgentCustomExcludeUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotNull(message = "cid_not_null")
    private Long cId;
    private String ibNo;
    private String remark;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
