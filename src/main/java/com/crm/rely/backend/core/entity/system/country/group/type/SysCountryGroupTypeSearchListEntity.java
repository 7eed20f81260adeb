/*
 * Paged search by country and groupType.
 */
package com.crm.rely.backend.core.entity.system.country.group.type;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysCountryGroupTypeSearchListEntity extends BasePageEntity {
    private String country;
    private String groupType;
}
