/*
 * Holds an id, name and remark, and is the element type of CustomGroupStaticDto's types list.
 */
package com.crm.rely.backend.core.dto.custom.group.type;

import lombok.Data;

@Data
public class CustomGroupTypeDto {
    private Long id;
    private String name;
    private String remark;
}
