/*
 * Carries a list of Long ids with no constraint, so a null or empty list is accepted.
 */
package com.crm.rely.backend.core.entity.ucard;

import java.util.List;

import lombok.Data;

@Data
public class CardPermissionDeleteEntity {
    private List<Long> ids;
}
