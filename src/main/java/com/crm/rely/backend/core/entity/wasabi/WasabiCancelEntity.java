/*
 * Carries a single cardNo string; no constraint rejects a null or blank value.
 */
package com.crm.rely.backend.core.entity.wasabi;

import lombok.Data;

@Data
public class WasabiCancelEntity {
    private String cardNo;
}
