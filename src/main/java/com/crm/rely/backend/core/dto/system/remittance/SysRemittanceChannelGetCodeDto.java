/*
 * Holds just a channel code and name.
 */
package com.crm.rely.backend.core.dto.system.remittance;

import lombok.Data;


@Data
public class SysRemittanceChannelGetCodeDto {
    private String code;
    private String name;
}
