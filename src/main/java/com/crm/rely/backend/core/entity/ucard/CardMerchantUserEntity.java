/*
 * Gathers name, contact and id-document fields; only cId carries a constraint, so every other
 * field may arrive null.
 */
package com.crm.rely.backend.core.entity.ucard;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class CardMerchantUserEntity {
    private Long id;
    @NotNull(message = "c_id_not_null")
    private Long cId;
    private String firstName;
    private String lastName;
    private String country;
    private String areaCode;
    private String mobile;
    private String email;
    private String gender;
    /**
     * birthday is kept as a String, so no date format is enforced here.
     */
    private String birthday;
    private Integer idType;
    private String idNumber;
}
