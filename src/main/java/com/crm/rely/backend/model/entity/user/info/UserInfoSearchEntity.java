/*
 * A paged search for manager accounts, with optional username, email, role id and stamp filters on
 * top of BasePageEntity's paging.
 */
package com.crm.rely.backend.model.entity.user.info;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserInfoSearchEntity extends BasePageEntity {
    private String username;
    private String email;
    private Long roleId;
    private String stamp;
}
