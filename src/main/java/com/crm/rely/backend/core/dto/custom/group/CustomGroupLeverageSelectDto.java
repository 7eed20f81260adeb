/*
 * Wraps one Integer leverage and is the element type of the leverages list in
 * CustomDemoTypeSelectDto.
 */
package com.crm.rely.backend.core.dto.custom.group;

import lombok.Data;

@Data
public class CustomGroupLeverageSelectDto {
    private Integer leverage;
}
