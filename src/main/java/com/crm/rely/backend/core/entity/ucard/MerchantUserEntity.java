/*
 * Name, country, phone and email fields under a cId, a subset of CardMerchantUserEntity without
 * its NotNull check.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class MerchantUserEntity {
    private Long cId;
    private String firstName;
    private String lastName;
    private String country;
    private String areaCode;
    private String mobile;
    private String email;
}
