/*
 * Display settings for one userId and displayType, given as a list of per-field entries.
 */
package com.crm.rely.backend.core.entity.system.display;

import lombok.Data;

import java.util.List;

@Data
public class SysFiledDisplayEntity {
    private Long userId;
    private Integer displayType;
    private List<SysFiledDisplayContentEntity> displayContent;
}
