/*
 * Paging filter by name; generated equals ignores the inherited paging fields.
 */
package com.crm.rely.backend.core.entity.ib.point;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysPointListEntity extends BasePageEntity {
    private String name;
}
