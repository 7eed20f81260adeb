/*
 * Pairs a card number with a pin string; Lombok generates the getters and setters.
 */
package com.crm.rely.backend.core.entity.wasabi;

import lombok.Data;

@Data
public class WasabiUpdatePinEntity {
    private String cardNo;
    private String pin;
}
