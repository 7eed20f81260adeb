/*
 * Requires an activityId and a content string with at least one non-whitespace character; the
 * length of content is not limited here.
 */
package com.crm.rely.backend.core.entity.custom.activity.hundred.comment;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivityHundredCommentAddEntity {
    @NotNull(message = "activity_id_not_null")
    private Long activityId;
    @NotBlank(message = "content_not_null")
    private String content;
}
