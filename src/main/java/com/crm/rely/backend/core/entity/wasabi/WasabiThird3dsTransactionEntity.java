/*
 * Holds one card number string, with Lombok-generated accessors, equality and toString.
 */
package com.crm.rely.backend.core.entity.wasabi;

import lombok.Data;

@Data
public class WasabiThird3dsTransactionEntity {
    private String cardNo;
}
