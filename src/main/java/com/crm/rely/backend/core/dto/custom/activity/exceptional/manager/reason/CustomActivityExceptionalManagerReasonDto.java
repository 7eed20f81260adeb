/*
 * Minimal lookup row holding an id, its reason text and the time it was added.
 */
package com.crm.rely.backend.core.dto.custom.activity.exceptional.manager.reason;

import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityExceptionalManagerReasonDto {
    private Long id;
    private String reason;
    private Date addTime;
}
