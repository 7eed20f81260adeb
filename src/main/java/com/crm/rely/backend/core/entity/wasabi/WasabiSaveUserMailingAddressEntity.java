/*
 * Carries a cId plus address, city and postCode strings for one mailing address; Lombok generates
 * the accessors.
 */
package com.crm.rely.backend.core.entity.wasabi;

import lombok.Data;

@Data
public class WasabiSaveUserMailingAddressEntity {
    private Long cId;
    private String address;
    private String city;
    private String postCode;
}
