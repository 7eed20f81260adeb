/*
 * Request to add a remit channel. Name and code must be non-blank, while enName, icon, valid and
 * subIndex are optional.
 */
package com.crm.rely.backend.core.entity.system.remit;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class SysRemitChannelAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    private String enName;
    @NotBlank(message = "code_not_null")
    private String code;
    private String icon;
    private Integer valid;
    private Integer subIndex;
    private String emailCode;
}
