/*
 * Optional status and country filters, with Lombok-generated accessors.
 */
package com.crm.rely.backend.core.entity.custom.info;

import lombok.Data;

@Data
public class CustomSearchGetEmailEntity {
    private Integer status;
    private String country;
}
