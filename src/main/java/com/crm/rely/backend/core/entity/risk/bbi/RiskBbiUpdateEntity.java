/*
 * Update input that inherits platform, login and note and adds id; equality covers both.
 */
package com.crm.rely.backend.core.entity.risk.bbi;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskBbiUpdateEntity extends RiskBbiAddEntity {
    private Long id;
}
