/*
 * Paged search filter for group email entries by name and email.
 */
package com.crm.rely.backend.core.entity.system.google;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysGoogleGroupEmailSearchEntity extends BasePageEntity {
    private String name;
    private String email;
}
