/*
 * Paged search filter for login day number entries by login.
 */
package com.crm.rely.backend.core.entity.system.interest;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysInterestLoginDayNumberSearchEntity extends BasePageEntity {
    private Long login;
}
