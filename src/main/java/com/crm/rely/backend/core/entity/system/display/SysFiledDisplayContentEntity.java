/*
 * Display flag and sort position for one field named in filed.
 */
package com.crm.rely.backend.core.entity.system.display;

import lombok.Data;


@Data
public class SysFiledDisplayContentEntity {
    private String filed;
    private Integer display;
    private Integer sort;
}
