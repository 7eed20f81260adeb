/*
 * Batch of remit channel updates sent with one emailCode.
 */
package com.crm.rely.backend.core.entity.system.remit;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class SysRemitChannelBatchUpdateEntity {
    private String emailCode;
    private List<SysRemitChannelUpdateEntity> data = new ArrayList<>();
}
