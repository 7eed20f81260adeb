/*
 * New partner agent. The name must be non-blank and everything else is optional; the us and subset
 * add requests inherit this unchanged.
 */
package com.crm.rely.backend.core.entity.cooperative.partner.agent;

import java.util.Date;
import javax.validation.constraints.NotBlank;
import lombok.Data;

@Data
public class CooperativePartnerAgentAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    private String email;
    private String phone;
    private String country;
    private String company;
    private String remark;
    private Integer type;
    private Date addTime;
    private Long addUser;
}
