/*
 * Batch of remittance channel updates under one emailCode. The list has no @Valid, so rows are not
 * checked when this object is validated.
 */
package com.crm.rely.backend.core.entity.system.remittance;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class SysRemittanceChannelBatchUpdateEntity {
    private String emailCode;
    private List<SysRemittanceChannelUpdateEntity> data = new ArrayList<>();
}
