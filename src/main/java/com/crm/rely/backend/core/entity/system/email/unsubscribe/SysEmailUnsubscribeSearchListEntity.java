/*
 * Paged unsubscribe list filter by email. Because callSuper = true, equals and hashCode also
 * compare the inherited paging fields.
 */
package com.crm.rely.backend.core.entity.system.email.unsubscribe;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SysEmailUnsubscribeSearchListEntity extends BasePageEntity {
    private String email;
}
