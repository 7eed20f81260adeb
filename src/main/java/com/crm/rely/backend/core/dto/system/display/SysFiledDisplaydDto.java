/*
 * Holds a userId's Integer displayType and its list of display content entity objects, which are
 * held directly rather than as DTOs.
 */
package com.crm.rely.backend.core.dto.system.display;

import com.crm.rely.backend.core.entity.system.display.SysFiledDisplayContentEntity;
import lombok.Data;

import java.util.List;

@Data
public class SysFiledDisplaydDto {
    private Long id;
    private Long userId;
    private Integer displayType;
    private List<SysFiledDisplayContentEntity> displayContent;
}
