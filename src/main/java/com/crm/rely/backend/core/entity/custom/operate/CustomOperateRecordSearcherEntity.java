/*
 * Paged filter of an optional customId and an optional Integer type.
 */
package com.crm.rely.backend.core.entity.custom.operate;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class CustomOperateRecordSearcherEntity extends BasePageEntity {
    private Long customId;
    private Integer type;
}
