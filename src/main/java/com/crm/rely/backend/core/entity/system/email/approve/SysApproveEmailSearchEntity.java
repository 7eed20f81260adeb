/*
 * Paged search by email.
 */
package com.crm.rely.backend.core.entity.system.email.approve;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysApproveEmailSearchEntity extends BasePageEntity {
    private String email;
}
