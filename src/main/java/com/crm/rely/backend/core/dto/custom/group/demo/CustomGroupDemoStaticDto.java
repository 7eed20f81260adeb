/*
 * Top of a nested structure: a list of CustomDemoTypeSelectDto, each carrying its own leverage and
 * currency option lists.
 */
package com.crm.rely.backend.core.dto.custom.group.demo;

import com.crm.rely.backend.core.dto.custom.type.CustomDemoTypeSelectDto;
import lombok.Data;

import java.util.List;

@Data
public class CustomGroupDemoStaticDto {
    private List<CustomDemoTypeSelectDto> types;
}
