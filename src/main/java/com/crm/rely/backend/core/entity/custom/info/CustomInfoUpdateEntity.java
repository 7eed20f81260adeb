/*
 * Carries name, phone, country and address fields keyed by id. Only id is required, so any other
 * field may arrive null.
 */
package com.crm.rely.backend.core.entity.custom.info;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class CustomInfoUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private String firstName;
    private String lastName;
    private String phone;
    private String country;
    private String addressLine;
}
