/*
 * Updates a partner agent. The id and a non-blank name are required and the rest is optional;
 * there is no type field, and the subset and us updates inherit these rules.
 */
package com.crm.rely.backend.core.entity.cooperative.partner.agent;

import java.util.Date;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CooperativePartnerAgentUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotBlank(message = "name_not_null")
    private String name;
    private String email;
    private String phone;
    private String country;
    private String company;
    private String remark;
    private Date modifyTime;
    private Long modifyUser;
}
