/*
 * Lookup request holding only cId, which is unconstrained and may be null.
 */
package com.crm.rely.backend.core.entity.system.remittance;

import lombok.Data;


@Data
public class SysRemittanceChannelByCIdEntity {
    private Long cId;
}
