/*
 * Paged search by login and ibNo, both optional.
 */
package com.crm.rely.backend.core.entity.sys;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysSalesLoginSearchListEntity extends BasePageEntity {
    private Long login;
    private String ibNo;
}
