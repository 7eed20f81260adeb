/*
 * Pairs a groupId with a list of Float points, the same element type as CustomGroupDto's points.
 */
package com.crm.rely.backend.core.dto.custom.group.print;

import lombok.Data;

import java.util.List;

@Data
public class CustomGroupPointDto {
    private Long groupId;
    private List<Float> points;
}
