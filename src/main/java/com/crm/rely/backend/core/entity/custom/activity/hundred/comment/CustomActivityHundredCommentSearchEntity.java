/*
 * Search over BasePageEntity whose activityId is mandatory, so validation fails with
 * activity_id_not_null when it is missing; callSuper includes inherited fields in equals and
 * hashCode.
 */
package com.crm.rely.backend.core.entity.custom.activity.hundred.comment;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import javax.validation.constraints.NotNull;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomActivityHundredCommentSearchEntity extends BasePageEntity {
    @NotNull(message = "activity_id_not_null")
    private Long activityId;
}
