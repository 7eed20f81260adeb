/*
 * Unpaged remittance channel list filter that takes only valid.
 */
package com.crm.rely.backend.core.entity.system.remittance;

import lombok.Data;


@Data
public class SysRemittanceChannelListEntity {
    private Integer valid;
}
