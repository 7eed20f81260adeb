/*
 * Search filters for throw rules by name, platform and throwLogin.
 */
package com.crm.rely.backend.model.entity.thr;

import lombok.Data;

@Data
public class ThrowRulesSearchListEntity {
    private String name;
    private String platform;
    private Long throwLogin;
}
