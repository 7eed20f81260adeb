/*
 * Holds a receiver's bank account number and first and last names.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class GlobalPayeeEntity {
    private String receiverBankAccountNumber;
    private String receiverFirstName;
    private String receiverLastName;
}
