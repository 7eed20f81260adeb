/*
 * Unvalidated snapshot of id, cId, email, name parts, phone and country.
 */
package com.crm.rely.backend.core.entity.custom.shop;

import lombok.Data;

@Data
public class CustomInfoSyncEntity {
    private Long id;
    private Long cId;
    private String email;
    private String firstName;
    private String lastName;
    private String phone;
    private String country;
}
