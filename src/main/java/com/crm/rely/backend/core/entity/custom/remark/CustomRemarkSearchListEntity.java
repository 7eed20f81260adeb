/*
 * Paged search that requires customId, unlike most of the filters here. Own and userId stay
 * optional.
 */
package com.crm.rely.backend.core.entity.custom.remark;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class CustomRemarkSearchListEntity extends BasePageEntity {
    @NotNull(message = "parameter_error")
    private Long customId;
    private Integer own;
    private Long userId;
}
