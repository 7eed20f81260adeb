/*
 * Paged search by name, email, phone and idNumber, all optional.
 */
package com.crm.rely.backend.core.entity.system.blacklist;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysCustomBlacklistSearchListEntity extends BasePageEntity {
    private String name;
    private String email;
    private String phone;
    private String idNumber;
}
