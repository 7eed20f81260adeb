/*
 * A custom's cId with its email, name and country.
 */
package com.crm.rely.backend.core.dto.custom;

import lombok.Data;

@Data
public class CustomGetEmailDto {
    private Long cId;
    private String email;
    private String name;
    private String country;
}
