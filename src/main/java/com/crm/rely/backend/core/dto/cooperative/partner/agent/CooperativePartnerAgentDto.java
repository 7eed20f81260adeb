/*
 * One cooperative partner record: type, name, email, phone, country and company, a remark, the
 * approval status, remark and time, and the time added.
 */
package com.crm.rely.backend.core.dto.cooperative.partner.agent;

import java.util.Date;
import lombok.Data;

@Data
public class CooperativePartnerAgentDto {
    private Long id;
    private Integer type;
    private String name;
    private String email;
    private String phone;
    private String country;
    private String company;
    private String remark;
    private Integer status;
    private String approveRemark;
    private Date approveTime;
    private Date addTime;
}
