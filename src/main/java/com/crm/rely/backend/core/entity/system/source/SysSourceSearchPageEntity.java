/*
 * Paged source search by name and code. The code filter has no matching field in the add request.
 */
package com.crm.rely.backend.core.entity.system.source;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysSourceSearchPageEntity extends BasePageEntity {
    private String name;
    private String code;
}
