/*
 * Option entry with an id and name, holding a list of leverage wrappers and a list of currency
 * wrappers. The currency list is named currents, which gives it accessors getCurrents and
 * setCurrents.
 */
package com.crm.rely.backend.core.dto.custom.type;

import com.crm.rely.backend.core.dto.custom.group.CustomGroupCurrencySelectDto;
import com.crm.rely.backend.core.dto.custom.group.CustomGroupLeverageSelectDto;
import lombok.Data;

import java.util.List;

@Data
public class CustomDemoTypeSelectDto {
    private Long id;
    private String name;
    private List<CustomGroupLeverageSelectDto> leverages;
    private List<CustomGroupCurrencySelectDto> currents;
}
