/*
 * Pairs a groupId with its list of Integer leverages.
 */
package com.crm.rely.backend.core.dto.custom.group.leverage;

import lombok.Data;

import java.util.List;

@Data
public class CustomGroupLeverageDto {
    private Long groupId;
    private List<Integer> leverages;
}
