/*
 * Non-empty id list. @NotEmpty fails on null or an empty list, but not on duplicate ids.
 */
package com.crm.rely.backend.core.entity.custom.login.completion;

import lombok.Data;

import java.util.List;
import javax.validation.constraints.NotEmpty;

@Data
public class CustomLoginCompletionDeleteEntitys {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
