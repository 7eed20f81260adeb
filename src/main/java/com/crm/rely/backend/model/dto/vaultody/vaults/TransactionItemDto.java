/*
 * One vault transaction: direction, a String amount and unit, status, transaction id, recipient
 * and sender addresses, and a Long createdTimestamp.
 */
package com.crm.rely.backend.model.dto.vaultody.vaults;

import lombok.Data;

@Data
public class TransactionItemDto {
    private String id;
    private String direction;
    private String amount;
    private String unit;
    private String status;
    private String transactionId;
    private String recipientAddress;
    private String senderAddress;
    private Long createdTimestamp;
}
