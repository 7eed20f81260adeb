/*
 * Optional filters over BasePageEntity; subscribe is an Integer that may be null, and equals and
 * hashCode ignore inherited fields.
 */
package com.crm.rely.backend.core.entity.custom.email.subscribe.record;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class CustomEmailSubscribeRecordSearchEntity extends BasePageEntity {
    private Long cId;
    private String email;
    private Integer subscribe;
}
