/*
 * Carries a pid for a country state lookup.
 */
package com.crm.rely.backend.core.entity.country;

import lombok.Data;


@Data
public class SysCountryStateEntity {
    private Long pid;
}
