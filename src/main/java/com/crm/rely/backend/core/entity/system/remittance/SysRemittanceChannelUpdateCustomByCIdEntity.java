/*
 * Pairs a cId with a list of channel codes. Neither field is validated.
 */
package com.crm.rely.backend.core.entity.system.remittance;

import lombok.Data;

import java.util.List;

@Data
public class SysRemittanceChannelUpdateCustomByCIdEntity {
    private Long cId;
    private List<String> codes;
}
