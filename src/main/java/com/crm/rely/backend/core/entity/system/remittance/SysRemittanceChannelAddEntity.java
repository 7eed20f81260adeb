/*
 * Request to add a remittance channel, where name and code must be non-blank. It has the same
 * fields as the remit channel add request plus bankValid.
 */
package com.crm.rely.backend.core.entity.system.remittance;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class SysRemittanceChannelAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    private String enName;
    @NotBlank(message = "code_not_null")
    private String code;
    private String icon;
    private Integer valid;
    private Integer bankValid;
    private Integer subIndex;
    private String emailCode;
}
