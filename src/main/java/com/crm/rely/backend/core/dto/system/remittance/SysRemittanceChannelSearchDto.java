/*
 * Matches SysRemittanceChannelDto field for field but is a separate type, so Lombok equals never
 * treats one as equal to the other.
 */
package com.crm.rely.backend.core.dto.system.remittance;

import lombok.Data;


@Data
public class SysRemittanceChannelSearchDto {
    private Long id;
    private String name;
    private String enName;
    private String code;
    private String icon;
    private Integer valid;
    private Integer bankValid;
    private Integer subIndex;
}
