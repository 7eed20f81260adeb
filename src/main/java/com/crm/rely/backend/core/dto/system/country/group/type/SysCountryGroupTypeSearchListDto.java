/*
 * Pairs a country String with a groupType String and remark.
 */
package com.crm.rely.backend.core.dto.system.country.group.type;

import lombok.Data;


@Data
public class SysCountryGroupTypeSearchListDto {
    private Long id;
    private String country;
    private String groupType;
    private String remark;
}
