/*
 * Pairs a groupId with the Integer list stored as hides.
 */
package com.crm.rely.backend.core.dto.custom.group.hide;

import lombok.Data;

import java.util.List;

@Data
public class CustomGroupHideDto {
    private Long groupId;
    private List<Integer> hides;
}
