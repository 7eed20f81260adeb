/*
 * Adds an optional reason filter to BasePageEntity; callSuper brings inherited fields into equals
 * and hashCode.
 */
package com.crm.rely.backend.core.entity.custom.exceptional.manager.reason;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomActivityExceptionalManagerReasonSearchListEntity extends BasePageEntity {
    private String reason;
}
