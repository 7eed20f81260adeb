/*
 * Wraps a single currency string and is the element type of the currents list in
 * CustomDemoTypeSelectDto.
 */
package com.crm.rely.backend.core.dto.custom.group;

import lombok.Data;

@Data
public class CustomGroupCurrencySelectDto {
    private String currency;
}
