/*
 * Adds a name field to BasePageEntity; equals and hashCode also call BasePageEntity's versions.
 */
package com.crm.rely.backend.core.entity.ucard;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CardTypePageEntity extends BasePageEntity {
    private String name;
}
