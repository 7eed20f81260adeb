/*
 * Ids of the Bbi entries to delete, carried as one list.
 */
package com.crm.rely.backend.core.entity.risk.bbi;

import java.util.List;

import lombok.Data;

@Data
public class RiskBbiDeleteEntity {
    private List<Long> ids;
}
