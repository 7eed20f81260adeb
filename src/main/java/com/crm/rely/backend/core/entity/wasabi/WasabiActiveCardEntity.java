/*
 * Requires a non-blank cardNo; activationCode is optional and may be null or empty.
 */
package com.crm.rely.backend.core.entity.wasabi;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class WasabiActiveCardEntity {
    @NotBlank(message = "card_no_not_null")
    private String cardNo;
    private String activationCode;
}
