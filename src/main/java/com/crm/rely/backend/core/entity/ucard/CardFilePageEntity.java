/*
 * Extends BasePageEntity with name and type; equals and hashCode also call BasePageEntity's own
 * versions.
 */
package com.crm.rely.backend.core.entity.ucard;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CardFilePageEntity extends BasePageEntity {
    private String name;
    private Integer type;
}
