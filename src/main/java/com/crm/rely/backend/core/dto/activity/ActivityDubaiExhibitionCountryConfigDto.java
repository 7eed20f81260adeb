/*
 * A country of the Dubai exhibition activity, given as a code and a name.
 */
package com.crm.rely.backend.core.dto.activity;

import lombok.Data;

@Data
public class ActivityDubaiExhibitionCountryConfigDto {
    private String countryCode;
    private String countryName;
}
