/*
 * Adds googleEmail, name and an Integer delFlag to BasePageEntity; callSuper = true makes equals
 * and hashCode also call the superclass's.
 */
package com.crm.rely.backend.core.entity.user.google;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserGoogleEmailSearchEntity extends BasePageEntity {
    private String googleEmail;
    private String name;
    private Integer delFlag;
}
