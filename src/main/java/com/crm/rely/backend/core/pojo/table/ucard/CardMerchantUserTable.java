/*
 * JPA entity for card_merchant_user. It ties a customId to an identity-check record made of a
 * status code, a verification URL and an applicant id.
 */
package com.crm.rely.backend.core.pojo.table.ucard;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Entity
@Table(name = "card_merchant_user")
public class CardMerchantUserTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long customId;
    private Integer authStatus;
    private String kycVerifyUrl;
    private String applicantId;
}
