/*
 * Pairs a merchant order number with a free-form data string; Lombok generates the accessors.
 */
package com.crm.rely.backend.core.entity.wasabi;

import lombok.Data;

@Data
public class WasabiTransactionSubmitRfiEntity {
    private String merchantOrderNo;
    private String data;
}
