/*
 * Holds a channel's name, enName, code and icon Strings with Integer valid and subIndex.
 */
package com.crm.rely.backend.core.dto.system.remit;

import lombok.Data;


@Data
public class SysRemitChannelSearchDto {
    private Long id;
    private String name;
    private String enName;
    private String code;
    private String icon;
    private Integer valid;
    private Integer subIndex;
}
