/*
 * Input that pairs a country with a groupType; both must not be blank.
 */
package com.crm.rely.backend.core.entity.system.country.group.type;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class SysCountryGroupTypeAddEntity {
    @NotBlank(message = "country_not_null")
    private String country;
    @NotBlank(message = "group_type_not_null")
    private String groupType;
    private String remark;
}
