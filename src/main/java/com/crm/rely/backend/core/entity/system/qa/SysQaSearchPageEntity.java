/*
 * Paged Qa search filter by title and a single roleId.
 */
package com.crm.rely.backend.core.entity.system.qa;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysQaSearchPageEntity extends BasePageEntity {
    private String title;
    private Long roleId;
}
