/*
 * Bundles a list of platform names with a list of CustomGroupTypeDto entries in one object.
 */
package com.crm.rely.backend.core.dto.custom.group;

import com.crm.rely.backend.core.dto.custom.group.type.CustomGroupTypeDto;
import lombok.Data;

import java.util.List;

@Data
public class CustomGroupStaticDto {
    private List<String> platforms;
    private List<CustomGroupTypeDto> types;
}
