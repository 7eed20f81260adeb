/*
 * Lombok @Data carrier of an id with name, phone, country and identity strings, none of them
 * constrained.
 */
package com.crm.rely.backend.core.entity.custom.info;

import lombok.Data;

@Data
public class CustomInfoUpdateAndApplyEntity {
    private Long id;
    private String firstName;
    private String lastName;
    private String phone;
    private String country;
    private String identity;
}
